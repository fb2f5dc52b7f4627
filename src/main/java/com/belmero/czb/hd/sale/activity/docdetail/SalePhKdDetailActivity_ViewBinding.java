/*
 * Wires the four tappable views of the distribution document detail layout to
 * SalePhKdDetailActivity. Each view gets its own listener object built from this binding and the
 * activity. The constructor looks each view up by id through Utils.findRequiredView and keeps the
 * reference so that unbind can detach its listener. unbind may run once: it clears the target
 * first, then removes every listener and drops each view reference.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmero.czb.hd.R;

public class SalePhKdDetailActivity_ViewBinding implements Unbinder {

    private SalePhKdDetailActivity target;

    private View llBack;
    /**
     * Holds the tv_custom view, whatever the name says.
     */
    private View llCustom;
    /**
     * Holds the ll_anti view.
     */
    private View llVoid;
    private View llEdit;

    @UiThread
    public SalePhKdDetailActivity_ViewBinding(SalePhKdDetailActivity target, View source) {
        this.target = target;

        View view;
        // 返回
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view.setOnClickListener(new KdDetailBackClickListener(this, target));
        llBack = view;

        // 自定义打印
        view = Utils.findRequiredView(source, R.id.tv_custom, "method 'onViewClicked'");
        view.setOnClickListener(new KdDetailCustomClickListener(this, target));
        llCustom = view;

        // 作废单据
        view = Utils.findRequiredView(source, R.id.ll_anti, "method 'onViewClicked'");
        view.setOnClickListener(new KdDetailAntiClickListener(this, target));
        llVoid = view;

        // 编辑
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
        view.setOnClickListener(new KdDetailEditClickListener(this, target));
        llEdit = view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Because target is cleared on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llBack.setOnClickListener(null);
        llBack = null;

        llCustom.setOnClickListener(null);
        llCustom = null;

        llVoid.setOnClickListener(null);
        llVoid = null;

        llEdit.setOnClickListener(null);
        llEdit = null;
    }
}
