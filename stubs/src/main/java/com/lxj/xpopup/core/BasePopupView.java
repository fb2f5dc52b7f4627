// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served by any registry): a popup laid over the activity's window.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup: a full-window layer added over the activity's views (to its decor view), holding the
 * content inflated from {@link #getImplLayoutId()}. {@code show()} adds it, calling
 * {@link #initPopupContent()} and then {@link #onCreate()} the first time; once laid out the
 * content is placed and animated in. {@code dismiss()} takes the layer away, then calls
 * {@link #onDismiss()} and the Runnable given to {@link #dismissWith(Runnable)}. A touch outside
 * the content, or the back key while the popup has the focus, dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = Color.parseColor("#7F000000");

    public PopupInfo popupInfo;

    private View contentView;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    private PopupAnimator popupContentAnimator;
    private final List<Runnable> afterDismiss = new ArrayList<>();

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** The layout of the popup's content; every popup that is shown gives one. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Sets up the content; called once, on the first show, before {@link #onCreate()}. */
    protected void initPopupContent() {
    }

    /** The content is in place and can be filled in; called once, on the first show. */
    protected void onCreate() {
    }

    /** The popup was taken away. */
    protected void onDismiss() {
    }

    /** The animator of the content; null picks one from the builder's popupAnimation. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The content's width in px; 0 leaves the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    /** The view of the popup's content (inflated from {@link #getImplLayoutId()}). */
    public View getPopupContentView() {
        return contentView;
    }

    public int getAnimationDuration() {
        return popupInfo != null ? popupInfo.animationDuration : new PopupInfo().animationDuration;
    }

    /** The window the popup shows in: the activity's. */
    public Window getHostWindow() {
        Activity activity = findActivity(getContext());
        return activity != null ? activity.getWindow() : null;
    }

    /** The left edge, on screen, of the activity's content view. */
    public int getActivityContentLeft() {
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return 0;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return 0;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        return location[0];
    }

    /** The animator for the builder's popupAnimation, or null when none was chosen. */
    protected PopupAnimator genAnimatorByPopupType() {
        if (popupInfo == null || popupInfo.popupAnimation == null || getPopupContentView() == null) {
            return null;
        }
        return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), popupInfo.popupAnimation);
    }

    /** How the content is laid in the layer; subclasses change the size and gravity. */
    protected FrameLayout.LayoutParams contentLayoutParams(View content) {
        ViewGroup.LayoutParams own = content.getLayoutParams();
        FrameLayout.LayoutParams params = own != null
                ? new FrameLayout.LayoutParams(own.width, own.height)
                : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        return params;
    }

    /** Places the content once laid out; then animates it in. */
    protected void doAfterLayout() {
        initAndStartAnimation();
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (!created) {
            if (getImplLayoutId() == 0) {
                throw new IllegalStateException(getClass().getName() + " gives no getImplLayoutId()");
            }
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = contentLayoutParams(contentView);
            int width = getPopupWidth();
            if (width > 0) {
                params.width = width;
            }
            addView(contentView, params);
            initPopupContent();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
        showing = true;
        dismissing = false;
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        post(() -> {
            ensureLaidOut();
            doAfterLayout();
        });
        return this;
    }

    /** Lays the layer out over its parent if no layout pass has reached it yet. */
    private void ensureLaidOut() {
        if (getMeasuredWidth() != 0 || !(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width > 0 && height > 0) {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            layout(0, 0, width, height);
        }
    }

    /** Starts the show animation; the popup is then fully shown. */
    public void initAndStartAnimation() {
        popupContentAnimator = getPopupAnimator();
        if (popupContentAnimator == null) {
            popupContentAnimator = genAnimatorByPopupType();
        }
        if (popupContentAnimator != null) {
            popupContentAnimator.initAnimator();
            popupContentAnimator.animateShow();
        }
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText editText = firstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // Taken away on the next message, after the click (or whatever called this) has finished.
        post(this::doAfterDismiss);
    }

    /** Dismisses, then runs {@code runnable}. */
    public void dismissWith(Runnable runnable) {
        if (runnable != null) {
            afterDismiss.add(runnable);
        }
        dismiss();
    }

    private void doAfterDismiss() {
        if (popupContentAnimator != null && popupContentAnimator.targetView != null) {
            popupContentAnimator.targetView.animate().cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
        dismissing = false;
        onDismiss();
        List<Runnable> runnables = new ArrayList<>(afterDismiss);
        afterDismiss.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentView != null) {
            Rect rect = new Rect();
            contentView.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())
                    && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && showing && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The popup animation the builder chose, or {@code fallback}. */
    PopupAnimation popupAnimationOr(PopupAnimation fallback) {
        return popupInfo != null && popupInfo.popupAnimation != null ? popupInfo.popupAnimation : fallback;
    }
}
