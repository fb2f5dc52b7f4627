/*
 * Lists every employee from EmployeeDao, with one synthetic entry inserted first whose label
 * depends on mode. A tapped row dismisses the popup and then reports the Employee at that
 * position, and the synthetic entry has a null id and an empty code. The two show() overloads
 * differ only in passing a mode. After layout, getPopupContentView() caps the list at 35% of the
 * screen height.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.shared.listener.EmployeeSelectListener;
import com.belmero.czb.hd.common.adapter.PopupEmployeeAdapter;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * 职员弹窗
 */
public class EmployeePopup extends AttachPopupView {

    private String selectedCode;
    /**
     * A value outside 0 to 2 leaves the synthetic entry's name unset.
     */
    private int mode = 0; // 0 全部职员，1 开单职员，2 配货职员
    private EmployeeSelectListener<Employee> selectListener;

    private EmployeePopup(@NonNull Context context) {
        super(context);
    }

    private EmployeePopup(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public EmployeePopup setOnSelectListener(EmployeeSelectListener<Employee> listener) {
        selectListener = listener;
        return this;
    }

    /**
     * Uses the one-argument constructor, so mode stays 0.
     */
    public static void show(Context context, View corView, EmployeeSelectListener<Employee> listener) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(corView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new EmployeePopup(context).setOnSelectListener(listener);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * mode picks the synthetic first entry's label in onCreate(): 0, 1 or 2 selects one of three
     * labels.
     */
    public static void show(Context context, View corView, int mode, EmployeeSelectListener<Employee> listener) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(corView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new EmployeePopup(context, mode).setOnSelectListener(listener);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_employee;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    @Override
    public View getPopupContentView() {
        View view = super.getPopupContentView();
        // Runs after layout so the measured height is known; with a 2400 px screen the cap is 840
        // px, and only taller lists are shrunk.
        view.post(() -> {
            int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.35f);
            int actualHeight = view.getHeight();
            if (actualHeight > maxHeight) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = maxHeight;
                view.setLayoutParams(layoutParams);
            }
        });
        return view;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The Y offset is a dimension resource; the X offset is the builder's.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_item_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // add(0, …) below changes this list in place, so findAll() must return a list that accepts
        // insertion.
        List<Employee> employees = EmployeeDao.getInstance().findAll();

        // Only this entry has a null id, which lets a listener tell it apart from DAO rows.
        Employee allSelectedEmployee = new Employee();
        allSelectedEmployee.setId(null);
        allSelectedEmployee.setEmployeeCode("");
        if (mode == 0) {
            allSelectedEmployee.setEmployeeName("全部职员");
        } else if (mode == 1) {
            allSelectedEmployee.setEmployeeName("开单职员");
        } else if (mode == 2) {
            allSelectedEmployee.setEmployeeName("配货职员");
        }

        // Putting it at index 0 shifts the DAO rows down one place: position 0 is the synthetic
        // entry and position 3 is the third employee from findAll().
        employees.add(0, allSelectedEmployee);

        RecyclerView recyclerView = findViewById(R.id.employee_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(getContext(), LinearLayout.VERTICAL);
        // A 1 px wide rectangle that is divide_size tall and filled with line_color, set as the
        // decoration's divider drawable.
        GradientDrawable divider = new GradientDrawable();
        divider.setShape(GradientDrawable.RECTANGLE);
        divider.setColor(getResources().getColor(R.color.line_color));
        divider.setSize(1, getResources().getDimensionPixelSize(R.dimen.divide_size));
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        // The cast requires a BaseActivity context.
        BaseQuickAdapter adapter = new PopupEmployeeAdapter((BaseActivity) getContext(), employees, selectedCode);
        adapter.setOnItemClickListener((ad, v, pos) -> {
            dismissWith(() -> {
                if (selectListener != null) {
                    // The lookup uses the list with the synthetic entry in it, so it matches the
                    // adapter's positions.
                    selectListener.onSelected(employees.get(pos));
                }
            });
        });
        adapter.bindToRecyclerView(recyclerView);
    }
}
