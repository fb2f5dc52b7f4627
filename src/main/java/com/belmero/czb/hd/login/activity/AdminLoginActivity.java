/*
 * Hosts the admin login screen, which swaps between a phone-login fragment and a password-login
 * fragment in one container. Tapping loginText toggles between them: from the phone fragment it
 * pushes the password fragment, and from the password fragment it pops back. Through
 * LoginStateListener, onStateChanged lets the fragments drive the loginText label. Back press
 * sends the task to the background rather than finishing the screen.
 */
package com.belmero.czb.hd.login.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.login.listener.LoginStateListener;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.databinding.ActivityAdminLoginBinding;
import com.belmero.czb.hd.util.SpanUtils;
import com.belmero.czb.hd.login.fragment.AdminPasswordLoginFragment;
import com.belmero.czb.hd.login.fragment.AdminPhoneLoginFragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class AdminLoginActivity extends BaseActivity<ActivityAdminLoginBinding> implements LoginStateListener {

    /**
     * AdminLoginActivity_ViewBinding binds this to loginText, and clicks reach it through
     * AdminLoginClickListener.
     */
    @OnClick(R.id.loginText)
    public void onViewClicked() {
        switchLoginFragment();
    }

    // 1: show the trial hint, 2: show "cancel", 3: hide the text
    @Override
    public void onStateChanged(int state) {
        // Builds the same styled hint that init shows, so state 1 brings back the starting label.
        if (state == 1) {
            SpanUtils.Builder spanUtils = SpanUtils.empty();
            spanUtils.appendLine("试用");
            spanUtils.append2("戳这里");
            spanUtils.absoluteSize(getResources().getDimensionPixelSize(R.dimen.text_size_login_hint));
            spanUtils.foreground(getResources().getColor(R.color.text_dark));
            binding.loginText.setText(spanUtils.build());
        } else if (state == 2) {
            binding.loginText.setText("取消");
        } else if (state == 3) {
            binding.loginText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Moves the whole task to the background instead of finishing, so back does not close this
        // screen.
        moveTaskToBack(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_login;
    }

    @Override
    protected void initData(Bundle bundle) {}

    @Override
    protected void init() {
        // Starting label is a two-part hint whose size and colour come from resources.
        SpanUtils.Builder spanUtils = SpanUtils.empty();
        spanUtils.appendLine("试用");
        spanUtils.append2("戳这里");
        spanUtils.absoluteSize(getResources().getDimensionPixelSize(R.dimen.text_size_login_hint));
        spanUtils.foreground(getResources().getColor(R.color.text_dark));
        binding.loginText.setText(spanUtils.build());

        {
            // Loads the phone fragment only when none exists yet, so a recreated activity does not
            // stack a second copy.
            SupportFragment fragment = findFragment(AdminPhoneLoginFragment.class);
            if (null == fragment) {
                loadRootFragment(R.id.container, AdminPhoneLoginFragment.newInstance());
            }
        }
    }

    private void switchLoginFragment() {
        // Chooses by the fragment on top of the stack; if the top is neither login fragment, the
        // click does nothing.
        ISupportFragment fragment = getTopFragment();
        if (fragment instanceof AdminPhoneLoginFragment) {
            start(AdminPasswordLoginFragment.newInstanceWithFlag(true));
        } else if (fragment instanceof AdminPasswordLoginFragment) {
            pop();
        }
    }

}
