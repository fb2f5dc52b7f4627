/*
 * Shows the user agreement as a dialog whose three text blocks are parsed as HTML so each link
 * opens an agreement page. onStart makes it non-cancellable and sizes its window to the screen,
 * leaving the two buttons as the only way out. Clicks reach onViewClicked, which builds an AspectJ
 * join point and lets FastClickAspect drop fast repeats before handleButtonClick acts: agreeing
 * stores a flag, notifies the listener and closes, while exiting ends the process.
 */
package com.belmero.czb.hd.login.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DownloadReceiverManager;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogUserAgreementBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserAgreementDialogFragment extends BaseDialogFragment<DialogUserAgreementBinding> {
    /**
     * Static part for onViewClicked's join point; every click builds its join point from it, so it
     * must be set before the first click.
     */
    private static JoinPoint.StaticPart joinPointFactory = null;

    /**
     * Optional callback run only on agreement, before the dialog closes; it may stay null.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public static UserAgreementDialogFragment newInstance() {
        Bundle args = new Bundle();

        UserAgreementDialogFragment fragment = new UserAgreementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserAgreementDialogFragment.java", UserAgreementDialogFragment.class);
        joinPointFactory = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.login.fragment.UserAgreementDialogFragment", "android.view.View", "view", "", "void"), 106);
    }

    /**
     * Parses the text as HTML and lays an AgreementLinkSpan over every URLSpan found; text without
     * links only goes through the parse.
     */
    private CharSequence linkifyHtml(String html) {
        Spanned text = Html.fromHtml(html);
        SpannableStringBuilder sBuilder = new SpannableStringBuilder(text);
        URLSpan[] urls = sBuilder.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urls) {
            addClickableSpan(sBuilder, span);
        }
        return sBuilder;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {

    }

    @Override
    public void initViews() {
        // Each block's layout text is rebuilt with clickable spans, and LinkMovementMethod is
        // needed for those spans to receive taps at all.
        binding.tvContentTop.setText(linkifyHtml(binding.tvContentTop.getText().toString()));
        binding.tvContentTop.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvContentMiddle.setText(linkifyHtml(binding.tvContentMiddle.getText().toString()));
        binding.tvContentMiddle.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvContentBottom.setText(linkifyHtml(binding.tvContentBottom.getText().toString()));
        binding.tvContentBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // With both kinds of cancel turned off, back presses and outside taps leave the dialog
        // open; each null check skips its step.
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            window = dialog.getWindow();
        }
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window is 80% of screen width and 95% of height, truncated: a 1920 x 1080 screen
            // gives 1536 x 1026 pixels.
            layoutParams.width = (int) (((double) ScreenUtils.getScreenWidth(activity)) * 0.8d);
            layoutParams.height = (int) (((double) ScreenUtils.getScreenHeight(activity)) * 0.95d);
            window.setAttributes(layoutParams);
        }
    }

    @OnClick({R.id.btnExit, R.id.btnAgree})
    public void onViewClicked(View view) {
        // Woven click handling: the aspect drops repeated fast clicks before the handler runs
        JoinPoint makeJP = Factory.makeJP(joinPointFactory, this, this, view);
        checkClickAndDispatch(this, view, makeJP, FastClickAspect.getInstance(), (ProceedingJoinPoint) makeJP);
    }

    private static final void checkClickAndDispatch(UserAgreementDialogFragment fragment, View view, JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickView = null;
        // Takes the first View among the join point's arguments; if none is found, clickView stays
        // null and goes to isFastClick as is.
        Object[] joinPointArgs = proceedingJoinPoint.getArgs();
        int argsLength = joinPointArgs.length;
        int i = 0;
        while (true) {
            if (i >= argsLength) {
                break;
            }
            Object arg = joinPointArgs[i];
            if (arg instanceof View) {
                clickView = (View) arg;
                break;
            }
            i++;
        }
        // A click the aspect reports as fast is dropped with no other effect.
        if (!aspect.isFastClick(clickView)) {
            handleButtonClick(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void handleButtonClick(UserAgreementDialogFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btnAgree:
                // The flag is stored before the listener is called, so agreement is recorded even
                // when no listener is set.
                SpUtils.put("isAgreePrivacy", Boolean.valueOf(true));
                if (fragment.dismissListener != null) {
                    // The listener runs before dismissAllowingStateLoss, which closes the dialog
                    // even after the host's state has been saved.
                    fragment.dismissListener.onDismiss(fragment.getDialog());
                }
                fragment.dismissAllowingStateLoss();
                return;
            case R.id.btnExit:
                // Declining the agreement ends the app
                DownloadReceiverManager.getInstance().unregister(fragment.activity);
                Process.killProcess(Process.myPid());
                System.exit(0);
                return;
            default:
                return;
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener2) {
        this.dismissListener = dismissListener2;
    }

    /**
     * Copies the URLSpan's start, end and flags so the new span covers exactly the same link text.
     */
    private void addClickableSpan(SpannableStringBuilder style, URLSpan urlSpan) {
        int start = style.getSpanStart(urlSpan);
        int end = style.getSpanEnd(urlSpan);
        int flags = style.getSpanFlags(urlSpan);
        style.setSpan(new AgreementLinkSpan(this, urlSpan), start, end, flags);
    }

    static {
        // Runs at class load, so joinPointFactory exists before any instance can be clicked.
        initJoinPoints();
    }
}
