package com.belmero.czb.hd.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.util.AppHelper;

/**
 * 账号不存在. Opened when the server no longer knows this shop account (login.000010 at login, the
 * DELETE push, or after the account was deleted in the settings). The local data belongs to that
 * account, so it is cleared before the shop login opens; back does not leave this screen.
 */
public class NoAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_account;
    }

    @Override
    protected void init() {
        TextView messageText = findViewById(R.id.tv_message);
        messageText.setText("当前账号已不存在，请清除本地数据后重新登录");
        findViewById(R.id.confirm_button).setOnClickListener(v -> clearAndLogin());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 清空本地数据并重新登录店铺
     */
    private void clearAndLogin() {
        AppHelper.clearAppCache();
        Intent intent = new Intent(this, AdminLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        moveTaskToBack(false);
    }
}
