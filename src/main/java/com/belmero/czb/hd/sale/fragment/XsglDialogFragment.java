/*
 * Shows a sales summary for the logged-in employee or for a chosen one, and can print it.
 * initViews selects the current employee and sets up pull-to-refresh. initData creates the
 * presenter and calls reload, which asks the presenter for the employee list and for that
 * employee's sales. The presenter replies through showEmployees, which fills the picker list, and
 * through showSummary, which fills the labels and keeps the data for printing. Choosing an
 * employee in the popup and pulling to refresh both go back through reload, so employeeId and
 * refreshRequested are the state those paths share.
 */
package com.belmero.czb.hd.sale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.Employee4XsglPopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.databinding.DialogXsglBinding;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.enums.DocMode;
import com.belmero.czb.hd.sale.presenter.SalesPresenter;
import com.belmero.czb.hd.sale.view.SaleStatisticsView;
import com.belmero.czb.hd.sale.bean.SaleStatistics;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SwipeRefreshUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Sales summary dialog for one employee, or for all of them. It implements SaleStatisticsView so the
 * presenter can push the employee list and the summary back.
 */
public class XsglDialogFragment extends BaseDialogFragment<DialogXsglBinding> implements SaleStatisticsView {

    /**
     * Created in initData and used by every reload.
     */
    private SalesPresenter presenter;

    /**
     * Id passed to loadSalesByUser; it becomes null when the all-employees entry is picked.
     */
    private String employeeId;

    /**
     * True only between a pull-to-refresh and the next reload, which passes it on and resets it to
     * false.
     */
    private boolean refreshRequested;

    /**
     * Last summary received from the presenter; it stays null until showSummary runs, and printing
     * is skipped while it is null.
     */
    private SaleStatistics saleSummary;

    private Employee currentEmployee;

    /**
     * Backs the employee popup: the presenter's list plus one all-employees entry at the end.
     */
    private List<Employee> employees = new ArrayList<>();


    public static XsglDialogFragment newInstance() {
        Bundle args = new Bundle();
        XsglDialogFragment fragment = new XsglDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle args, Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {

        // Starts with the logged-in employee; employeeId must be set here before reload reads it.
        currentEmployee = EmployeeDao.getInstance().findCurrent();
        employeeId = currentEmployee.getId();

        binding.c.setText(currentEmployee.getEmployeeName());

        SwipeRefreshUtils.setupDefault(binding.q);
        // The flag is set before reload so that only this request passes true to loadSalesByUser.
        binding.q.setOnRefreshListener(() -> {
            SwipeRefreshUtils.stopRefreshingAfterDefault(binding.q);
            refreshRequested = true;
            reload();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_xsgl;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogWidth() {
        return activity.getResources().getDimensionPixelSize(R.dimen.dialog_xsgl_width);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        presenter = new SalesPresenter(this, activity);

        reload();
    }

    /**
     * Requests both the employee list and the sales for employeeId, then clears refreshRequested,
     * so the initial load and employee switches always pass false.
     */
    private void reload() {

        // 加载员工
        presenter.loadEmployees();

        // 加载销售数据
        presenter.loadSalesByUser(employeeId, refreshRequested);

        refreshRequested = false;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void showEmployees(List<Employee> data) {

        // Clearing first stops repeated calls from piling up copies of the all-employees entry.
        // That entry is added last, with a null id and an empty code, so choosing it makes reload
        // request sales with a null employeeId.
        employees.clear();
        employees.addAll(data);
        Employee all = new Employee();
        all.setId(null);
        all.setEmployeeCode("");
        all.setEmployeeName("全部销售概览");
        employees.add(all);

    }

    @OnClick({R.id.btn_xz_employee, R.id.btn_print})
    public void onViewClicked(View view) {

        // 忽略过快的重复点击
        if (FastClickAspect.getInstance().isFastClick(view)) {
            return;
        }

        switch (view.getId()) {

            // 切换员工
            case R.id.btn_xz_employee:

                // The employee can be switched only when the stored employeeCode equals "0000";
                // otherwise the click does nothing.
                if (!TextUtils.equals(SpUtils.getString("employeeCode"), "0000")) {
                    return;
                }

                // The popup is anchored at the clicked button and does not take focus; it lists
                // whatever the employees field held after the last showEmployees.
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.isRequestFocus(false);
                builder.atView(view);
                builder.popupAnimation(PopupAnimation.ScaleAlphaFromRightTop);
                BasePopupView popupView = new Employee4XsglPopup(activity, employees)
                        .setOnSelectListener(e -> {

                            // The selection updates the employee, its id and the name label before
                            // reload, so the next summary and any later print use the chosen
                            // employee.
                            currentEmployee = e;
                            employeeId = currentEmployee.getId();
                            binding.c.setText(currentEmployee.getEmployeeName());

                            reload();
                        });
                builder.asCustom(popupView);
                popupView.show();
                break;

            // 打印
            case R.id.btn_print:

                // Printing needs a summary that has already arrived, so the button does nothing
                // until showSummary has run.
                if (saleSummary == null || currentEmployee == null) {
                    return;
                }

                PrinterFactory.create().queueSalesman(saleSummary, currentEmployee, DocMode.CUSTOM);

                break;
        }
    }

    @Override
    public void showSummary(SaleStatistics data) {

        // The summary is stored for printing before the labels are filled in.
        saleSummary = data;

        binding.s.setText(DecimalUtils.formatNumber(data.getTotalMoney()));
        binding.k.setText(DecimalUtils.formatNumber(data.getWzf()));
        binding.o.setText(DecimalUtils.formatNumber(data.getZfb()));
        binding.l.setText(DecimalUtils.formatNumber(data.getXj()));
        binding.m.setText(DecimalUtils.formatNumber(data.getYlk()));
        binding.a.setText(data.getFhyXsSl() + "单");
        binding.b.setText(data.getHyXsSl() + "单");
        // 客户销售
        binding.d.setText("客户销售(" + data.getXsHysl() + "人)");
        binding.n.setText(DecimalUtils.formatNumber(data.getZc()));
        binding.i.setText(DecimalUtils.formatNumber(data.getSr()));
        binding.j.setText(DecimalUtils.formatNumber(data.getSz()));
        binding.h.setText(DecimalUtils.formatNumber(data.getJs()));
        binding.f.setText(NullableValues.doubleToStringOrEmpty(data.getJsml()));

        // When jsHysl is nonzero, binding.e shows that count and binding.g shows jsdt plus the
        // rest of js + jsml; for example, js 100, jsml 20 and jsdt 50 give the parts 50 and 70.
        // When it is zero, both labels are cleared so values from an earlier employee do not
        // remain.
        if (data.getJsHysl() != 0) {
            // 还款人数
            binding.e.setText("还款" + data.getJsHysl() + "人");
            binding.g.setText("(" + DecimalUtils.formatNumber(data.getJsdt()) + "+"
                    + DecimalUtils.subtractFixed2String(DecimalUtils.add2(data.getJs(), data.getJsml()), data.getJsdt()) + ")");

        } else {
            binding.e.setText("");
            binding.g.setText("");
        }

        // Runs after every label is set, clearing the refreshing state that pull-to-refresh
        // started.
        binding.q.setRefreshing(false);
    }
}
