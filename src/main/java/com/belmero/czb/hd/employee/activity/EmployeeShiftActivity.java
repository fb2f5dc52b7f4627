/*
 * Shows a paged list of employee shifts for a date range, with a record count in the empty view.
 * requestData sends pageIndex, startDate, endDate and pendingRefresh, all base-class fields, to
 * shiftRequest. initData creates shiftRequest before the first reload().
 */
package com.belmero.czb.hd.employee.activity;

import android.os.Bundle;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivityEmployeeShiftBinding;
import com.belmero.czb.hd.employee.adapter.EmployeeShiftAdapter;
import com.belmero.czb.hd.employee.bean.EmployeeShift;
import com.belmero.czb.hd.employee.remote.ShiftPresenter;
import com.belmero.czb.hd.employee.view.EmployeeShiftView;

public class EmployeeShiftActivity extends SimpleListDataActivity<EmployeeShift,
        EmployeeShiftAdapter, ActivityEmployeeShiftBinding> implements EmployeeShiftView {

    private ShiftPresenter shiftRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_shift;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new EmployeeShiftAdapter(this, dataList));
    }

    @Override
    protected void requestData() {
        // No load-more flag is passed here, unlike the employee list request.
        shiftRequest.loadShifts(pageIndex, startDate, endDate, pendingRefresh);
    }

    @Override
    protected void resetSummary() {
        // A null summary is shown as a count of 0 rather than being dereferenced.
        if (summary != null) {
            binding.emptyView.setText("记录数: " + summary.getRecordCount());
        }
        else {
            binding.emptyView.setText("记录数: " + 0);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        shiftRequest = new ShiftPresenter(this, this);

        reload();
    }

    @Override
    protected void initLoadingDialog() { }

    @Override
    protected void onItemClicked(int position) {

    }
}
