/*
 * Handles the reply to a captcha login and shows loading when the request starts. On success it
 * records the device code, openId and user name through SpUtils, then sends the view to the main
 * screen. Both failure paths hide loading first, then either toast the exception message or hand
 * the response to the view's onBizError.
 */
package com.belmero.czb.hd.login.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

import java.util.Objects;

/**
 * 验证码登录返回回调
 */
class CaptchaLoginSuccessCallback extends HttpObserver {

    final CaptchaLoginPresenter presenter;
    /**
     * The account name saved under userName; CaptchaLoginPresenter passes the phone number here.
     */
    final String username;

    CaptchaLoginSuccessCallback(CaptchaLoginPresenter presenter, BaseActivity activity,
                                String username) {
        super(activity);
        this.presenter = presenter;
        this.username =username;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        // When the data does not convert to a JSON object, nothing is stored, but the view still
        // navigates to main.
        JSONObject result = JsonUtils.toJsonObject(response.getData());
        if (result != null) {
            String openId = SpUtils.getString("openId");
            String newOpenId = JsonUtils.getStringValue(result, "openId");
            // First login on this device: there is no stored openId, so the three values are
            // written without clearing anything.
            if (TextUtils.isEmpty( openId )) {
                SpUtils.put( "deviceCode", (Object) JsonUtils.getStringValue( result, "deviceCode" ) );
                SpUtils.put( "openId", (Object) newOpenId );
                SpUtils.put( "userName", (Object) username );
            } else if (!Objects.equals( openId, newOpenId )) {
                // 账号变更时清空本地缓存后重新写入
                SpUtils.clear();
                // A matching openId rewrites nothing, for example "a" stored and "a" returned. A
                // different one wipes every preference, so versionCode and requestUrl must be put
                // back before the account values.
                SpUtils.put("versionCode", Integer.valueOf(123));
                SpUtils.put( "requestUrl", (Object) "https://server.example/api/" );
                SpUtils.put( "deviceCode", (Object) JsonUtils.getStringValue( result, "deviceCode" ) );
                SpUtils.put( "openId", (Object) newOpenId );
                SpUtils.put( "userName", (Object) username );
            }

        }


        // Loading is hidden before navigation on every successful reply, including one whose data
        // was null.
        presenter.getView().hideLoading();
        presenter.getView().navigateToMain();
    }

    @Override
    protected void onApiError(ApiException exp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage( exp.getMsg() );
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }

}
