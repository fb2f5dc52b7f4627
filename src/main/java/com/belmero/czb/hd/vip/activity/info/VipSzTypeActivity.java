/*
 * Lists SzType entries for the HYXSZC bill type page by page and lets the user add them, edit them
 * and toggle their default flag. A row's button opens SzTypeInfoDialogFragment for editing, and
 * its cb_enable toggles defaultFlag and sends the change through SzTypeOperatePresenter. Closing
 * either dialog, and the onTypeOperated callback, both go back to page 1 and reload. The centre
 * text opens EnablePopup, which switches the enabled filter passed to queryTypes. Taps on the add
 * button and on that text first pass through FastClickAspect.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityVipSzTypeBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.fragment.SzTypeInfoDialogFragment;
import com.belmero.czb.hd.szorder.presenter.SzTypeOperatePresenter;
import com.belmero.czb.hd.szorder.presenter.SzTypeListPresenter;
import com.belmero.czb.hd.sz.view.SzTypeListView;
import com.belmero.czb.hd.sz.view.SzTypeOperateView;
import com.belmero.czb.hd.vip.adapter.VipSzTypeAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VipSzTypeActivity extends SimpleListDataActivity<SzType, VipSzTypeAdapter, ActivityVipSzTypeBinding> implements SzTypeListView, SzTypeOperateView {

    // 点击防抖切面的连接点
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;

    static {
        Factory factory = new Factory("VipSzTypeActivity.java", VipSzTypeActivity.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.activity.info.VipSzTypeActivity",
                        "android.view.View", "view", "", "void"), 66);
    }

    private SzTypeListPresenter presenter;
    private SzTypeOperatePresenter typePresenter;

    /**
     * Enabled filter sent to queryTypes; it starts true and only the popup changes it.
     */
    private boolean enabledFilter = true;

    /**
     * Fixed bill type: name() becomes the type string for queryTypes, and the same value labels
     * the header and is given to the dialogs.
     */
    private BillType szType = BillType.HYXSZC;

    @Override
    protected void setupViews() {
        bindAdapter(new VipSzTypeAdapter(this, dataList));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.button) {
                DialogUtils.showDialog(this,
                        SzTypeInfoDialogFragment.newInstanceForEdit(szType, dataList.get(position))
                        .setOnDismissListener(dialog -> {
                            // Any dismissal, whether anything was saved or not, resets to the
                            // first page and reloads.
                            pageIndex = 1;
                            reload();
                        })
                );
            } else if (view.getId() == R.id.cb_enable) {     // 设置默认
                final SzType type = dataList.get(position);
                // A null defaultFlag counts as false, so the first tap sets it to true; the row's
                // own object is changed in place and then sent.
                type.setDefaultFlag(!NullableValues.getBooleanOrDefault(type.getDefaultFlag(), false));

                typePresenter.updateType(type);
            }
        });
    }

    @Override
    protected void requestData() {
        // pageIndex selects the page, and szType.name() is the enum constant's name.
        presenter.queryTypes(
                pageIndex,
                szType.name(),
                null,
                enabledFilter,
                pendingRefresh,
                loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Requires summary; the header reads the type's short description, then "名称: ", then the
        // record count.
        binding.hintText.setText(szType.getShoreDesc() + "名称: " + summary.getRecordCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_sz_type;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void onItemClicked(int position) {

    }

    @OnClick({R.id.add_view, R.id.drawable_center_text})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击
    private static final void onViewClickedAdvice(VipSzTypeActivity activity, View view, JoinPoint joinPoint,
                                                  FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(VipSzTypeActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.add_view:
                DialogUtils.showDialog(activity,
                        SzTypeInfoDialogFragment.newInstance(activity.szType)
                                .setOnDismissListener(dialog -> {
                                    // Same as the edit dialog: closing the add dialog goes back to
                                    // page 1 and reloads.
                                    activity.pageIndex = 1;
                                    activity.reload();
                                })
                );
                break;

            case R.id.drawable_center_text:
                EnablePopup.show(activity, activity.binding.drawableCenterText, v -> {
                    final TextView option = (TextView) v;
                    // The option's hint holds the filter value as text: "1" means enabled and any
                    // other integer means disabled, while a non-numeric hint throws
                    // NumberFormatException.
                    final boolean enable = Integer.parseInt(option.getHint().toString()) == 1;
                    // Choosing the filter already in effect does nothing, so no reload happens.
                    if (activity.enabledFilter == enable) {
                        return;
                    }

                    activity.binding.drawableCenterText.setText(option.getText().toString());
                    activity.enabledFilter = enable;
                    activity.reload();
                });
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SzTypeListPresenter(this, this);
        typePresenter = new SzTypeOperatePresenter(this, this);

        reload();
    }

    @Override
    public void onTypeOperated(SzType type, ChangeType operate) {
        // Any operation reported here restarts from page 1.
        pageIndex = 1;
        reload();
    }
}
