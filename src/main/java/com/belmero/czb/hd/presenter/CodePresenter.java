/*
 * Requests numbering codes from the tenant API and hands each result to the settings view. Each
 * load method issues a GET through ApiClient and subscribes its own callback. That callback shows
 * loading, then either passes the returned data with a module type to showSettingItem or reports
 * the error. The callbacks reach the view through getTypedView.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.view.SettingView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;

/**
 * Keeps its own typed view reference because the superclass stores it only as SettingView.
 * getTypedView returns the concrete V.
 */
public class CodePresenter <V extends SettingView> extends ViewPresenter<SettingView> {

    private V typedView;
    public CodePresenter(V view, BaseActivity activity) {
        super(view, activity);
        this.typedView = view;
    }

    public V getTypedView() {
        return typedView;
    }

    /**
     * --------------------------- 按类型拿对应的编号开始 ---------------------------
     */
    public void loadGdCode() {
        String url = "https://tenant-api.example/api/tenant/gd/gencode";
        ApiClient.createDefault().get(url)
                .subscribe(new GdCodeCallback(this));
    }

    public void loadPhCode() {
        String url = "https://tenant-api.example/api/tenant/ph/gencode";
        ApiClient.createDefault().get(url)
                .subscribe(new PhCodeCallback(this));
    }

    /**
     * Sends the constant's name() as the codeType query parameter and passes the same constant to
     * the callback. The view therefore receives the code tagged with the type that was asked for.
     */
    public void loadCodes(ModuleType codeType) {
        String url = "https://tenant-api.example/api/tenant/codes/gencode";
        ApiClient.createDefault().getWithParams(url, new String[]{"codeType"}, new String[]{codeType.name()})
                .subscribe(new GenCodeByTypeCallback(this, codeType));
    }

}
