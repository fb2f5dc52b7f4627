package com.belmero.czb.hd.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.login.activity.AdminLoginActivity;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.util.AppHelper;

/**
 * 账套数据已被清空. Opened when the server reports that this shop's data was cleared
 * (account_clear error at login, or the CLEAR push). Callers set AppFlags.offlineMode first, so no
 * sync runs while this screen shows. The local data no longer matches the server, so the only way
 * on is to clear it and log in to the shop again; back does not leave this screen.
 */
public class ClearDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_data;
    }

    @Override
    protected void init() {
        TextView messageText = findViewById(R.id.tv_message);
        messageText.setText("账套数据已被清空，请清除本地数据后重新登录");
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
        // The local data is gone, so the next login syncs again.
        AppFlags.offlineMode = false;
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
