/*
 * Lists operation log entries page by page using the shared list activity base. initData creates
 * the presenter and starts the first reload. requestData asks the presenter for the current page
 * within the base class's date range, and resetSummary shows the record count.
 */
package com.belmero.czb.hd.employee.activity;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityOprLogBinding;
import com.belmero.czb.hd.employee.adapter.OprLogAdapter;
import com.belmero.czb.hd.employee.bean.OprLog;
import com.belmero.czb.hd.employee.remote.OperationLogPresenter;
import com.belmero.czb.hd.employee.view.EmployeeTreeView;

public class OprLogActivity extends SimpleListDataActivity<OprLog, OprLogAdapter, ActivityOprLogBinding> implements EmployeeTreeView {

    private OperationLogPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opr_log;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        bindAdapter(new OprLogAdapter(this, dataList));
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void requestData() {
        // startDate and endDate come from the base class and bound the logs fetched;
        // pendingRefresh is passed through from the base class.
        presenter.loadOperationLogs(pageIndex, startDate, endDate, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // summary is null when no result has arrived yet, and the label then reads 0.
        if (summary != null) {
            binding.statusText.setText("记录条目: " + summary.getRecordCount());
        } else {
            binding.statusText.setText("记录条目: 0");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before reload, because reload leads to requestData.
        presenter = new OperationLogPresenter(this, this);
        reload();
    }
}
