/*
 * Lists the types defined for one bill type, filtered by whether they are enabled. initData reads
 * the type, labels the screen, creates the presenter and reloads; requestData then queries with
 * the current page and enabled flag. The add button opens a dialog for a new type, a row's child
 * click opens the same dialog for editing, and the confirm button opens a popup that chooses
 * enabled or disabled. Each of these reloads from page one once the dialog closes or the choice
 * changes, and taps on the two buttons pass a FastClickAspect check first.
 */
package com.belmero.czb.hd.sz.activity.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.databinding.ActivitySzTypeBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.sz.adapter.SzTypeAdapter;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.fragment.SzTypeInfoDialogFragment;
import com.belmero.czb.hd.szorder.presenter.SzTypeListPresenter;
import com.belmero.czb.hd.sz.view.SzTypeListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SzTypeActivity extends SimpleListDataBaseActivity<SzType, SzTypeAdapter, ActivitySzTypeBinding> implements SzTypeListView {

    /**
     * Static descriptor of onViewClicked, built once and joined with the live view on each click.
     */
    private static JoinPoint.StaticPart viewClickedJoinPoint;

    private SzTypeListPresenter  presenter;

    /**
     * Starts true to match the 启用 (enable) text that init puts on the confirm button; the popup
     * changes the flag and the text together.
     */
    private boolean enabled = true;

    /**
     * Default used until initData replaces it from the DOCUMENT_TYPE intent extra.
     */
    private BillType documentType = BillType.ZC;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SzTypeActivity.java", SzTypeActivity.class);
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sz.activity.info.SzTypeActivity",
                        "android.view.View", "view", "", "void"), 61);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sz_type;
    }

    @Override
    protected void init () {
        super.init();

        // This label is the initial filter state shown before any popup choice.
        binding.confirmButton.setText("启用");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        documentType = BillType.of(getIntent().getStringExtra("DOCUMENT_TYPE"));

        binding.summaryText.setText(documentType.getShoreDesc() + "名称");
        binding.titleText.setText("新增" + documentType.getShoreDesc());

        binding.header.codeText.setText(documentType.getShoreDesc() + "编号");
        binding.header.nameText.setText(documentType.getShoreDesc() + "名称");

        presenter = new SzTypeListPresenter(this, this);

        reload();
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @OnClick({R.id.add_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Proceeds only when the clicked view is not flagged as a repeated fast click.
    private static final void onViewClickedAdvice(SzTypeActivity activity, View view, JoinPoint joinPoint,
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

    private static final void onViewClickedBody(SzTypeActivity activity, View view, JoinPoint joinPoint) {
        int askId = view.getId();

        switch (askId) {
            case R.id.add_button:
                // Whether or not the dialog saved anything, dismissing it restarts the list at
                // page 1, so a newly added type can appear.
                DialogUtils.showDialog(activity, SzTypeInfoDialogFragment.newInstance(activity.documentType).setOnDismissListener(dialog -> {
                    activity.pageIndex = 1;
                    activity.reload();
                }));
                break;
            case R.id.confirm_button:
                // Each popup item carries its state in the hint, 1 for enabled and any other
                // integer for disabled; a hint that is not an integer makes parseInt throw.
                EnablePopup.show(activity, activity.binding.confirmButton, item -> {
                    TextView themeItem = (TextView) item;
                    boolean enabled = Integer.parseInt(themeItem.getHint().toString()) == 1;

                    // Picking the state already in effect returns early, so the list is not
                    // reloaded.
                    if (activity.enabled == enabled) {
                        return;
                    }

                    // The button takes the chosen item's text, so its label names the active
                    // filter.
                    activity.binding.confirmButton.setText(themeItem.getText().toString());
                    activity.enabled = enabled;
                    activity.pageIndex = 1;
                    activity.reload();
                });
                break;
        }
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SzTypeAdapter(this, dataList));

        // The position indexes dataList directly to pick the type to edit; the dismiss handler
        // reloads from page 1, as the add path does.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            DialogUtils.showDialog(this, SzTypeInfoDialogFragment.newInstanceForEdit(documentType, dataList.get(position)).setOnDismissListener(dialog -> {
                this.pageIndex = 1;
                this.reload();
            }));
        });
    }

    @Override
    protected void requestData() {
        // The enabled flag chosen in the popup is what filters this query.
        presenter.queryTypes(pageIndex, documentType.name(), null, enabled, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // The record count is labelled with the type's short description followed by 名称 (name).
        binding.totalText.setText(documentType.getShoreDesc() + "名称: " + summary.getRecordCount());
    }

    @Override
    protected void initLoadingDialog() {

    }
}
