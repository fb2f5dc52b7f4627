/*
 * Dialog that lists the income and expense types of the HYXSZC bill type, flags those whose ids
 * were passed to newInstance, and reports the type that is tapped. initData creates the presenter
 * and calls refreshData, and fetchData asks the presenter for up to 1000 types per page. Results
 * arriving through showOrdersWithResult get their selection flags set. A tap posts an
 * EVENT_HANDLE_SALE_SZ EventMessage carrying that type and closes the dialog.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.databinding.DialogSaleSzSelectedBinding;
import com.belmero.czb.hd.sale.adapter.sz.SaleSzSelectedAdapter;
import com.belmero.czb.hd.szorder.presenter.SzTypeListPresenter;
import com.belmero.czb.hd.sz.view.SzTypeListView;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.fragment.SzTypeInfoDialogFragment;
import com.belmero.czb.hd.util.DialogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 收支选择界面
 */
public class SaleSzSelectedDialogFragment extends SimpleListDataBaseDialogFragment<SzType, SaleSzSelectedAdapter, DialogSaleSzSelectedBinding> implements SzTypeListView {
    /**
     * Ids to show as selected, taken from the SELECTED_DATA argument in initArguments.
     */
    private Set<String> selectedIds = new HashSet<>(); // 已选中ID集合

    private SzTypeListPresenter presenter;

    public static SaleSzSelectedDialogFragment newInstance(@NonNull Set<String> selectedDataList) {
        Bundle args = new Bundle();

        // Stores a HashSet copy, so later changes to the caller's set do not affect the flags, and
        // the stored value is Serializable.
        HashSet<String> copySet = new HashSet<>(selectedDataList);
        args.putSerializable("SELECTED_DATA", copySet);

        SaleSzSelectedDialogFragment instance = new SaleSzSelectedDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.x80);
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.x530);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sale_sz_selected;
    }

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initData() {
        setupAdapter(new SaleSzSelectedAdapter(activity, dataList));
        adapter.setOnLoadMoreListener(null, binding.recyclerView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter = new SzTypeListPresenter(this, activity);
        refreshData();
    }

    @Override
    protected void fetchData() {
        // Requests the current page with page size 1000 for the HYXSZC bill type; the refreshing
        // and loadingMore state is passed through unchanged.
        presenter.queryTypesPaged(page, 1000, BillType.HYXSZC.name(), null, true, refreshing, loadingMore);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_info, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Cancel and confirm both only close the dialog, because the selection is posted from
        // onItemClick.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_confirm:
                dismissAllowingStateLoss();
                break;

            case R.id.btn_info:
                // 打开收支类型框, 关闭后刷新列表
                DialogUtils.showChildDialog(this, SzTypeInfoDialogFragment.newInstance(BillType.HYXSZC)
                        .setOnDismissListener(dialog -> {
                            // Resets to the first page before reloading, so the list is fetched
                            // again from its start after the info dialog closes.
                            page = 1;
                            refreshData();
                        }));
                break;

            default: break;
        }
    }

    @Override
    protected void onItemClick(int position) {
        SzType item = dataList.get(position);
        // The item is flagged before it is posted, so subscribers receive it already marked as
        // selected.
        item.setSel(true);

        EventMessage message = new EventMessage();
        message.eventCode = BusEvent.EVENT_HANDLE_SALE_SZ;
        message.object = item;
        EventBus.getDefault().post(message);

        // Only one type is chosen per opening; the dialog closes right after posting.
        dismissAllowingStateLoss();
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void onSummaryUpdated() {

    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (null != arguments) {
            // newInstance stores a HashSet under this key, so the cast back to Set holds for
            // instances it creates.
            selectedIds = (Set<String>) arguments.getSerializable("SELECTED_DATA");
        }
    }

    @Override
    public void showOrdersWithResult(List<SzType> dataBeans, SummaryData summaryData) {
        super.showOrdersWithResult(dataBeans, summaryData);

        for (SzType szType : dataBeans) {
            // Only the newly delivered items are updated. An id in selectedIds turns sel on, and
            // any other id turns it off.
            szType.setSel(selectedIds.contains(szType.getId()));
        }

        // A full refresh redraws the flags set after the base class has already taken the data.
        adapter.notifyDataSetChanged();
    }
}
