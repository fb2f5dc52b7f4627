/*
 * Lists the employees given to the constructor in a RecyclerView. A tapped row dismisses the popup
 * and then reports the Employee at that position. After layout, the content view's height is
 * capped at 35% of the screen height. There is no static show() here, so callers have to build and
 * show the popup themselves, and they must call setOnSelectListener() before the user taps for the
 * tap to be reported.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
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
import com.belmero.czb.hd.util.ScreenUtils;

import java.util.List;

public class Employee4XsglPopup extends DialogAttachPopupWindow {

    /**
     * Supplied only by the two-argument constructor; the same list feeds the adapter and the click
     * lookup, so row positions match list indices.
     */
    private List<Employee> employees;
    private EmployeeSelectListener<Employee> itemSelectListener;

    @Override
    public View getPopupContentView() {
        View view = super.getPopupContentView();
        // Posted so it runs after layout, when getHeight() is measured; on a 2000 px screen the
        // cap is 700, so a 900 px list shrinks to 700 and a 500 px list is left as is.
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

    public Employee4XsglPopup(@NonNull Context context) {
        super(context);
    }

    public Employee4XsglPopup(@NonNull Context context, List<Employee> employees) {
        super(context);
        this.employees = employees;
    }

    public Employee4XsglPopup setOnSelectListener(EmployeeSelectListener<Employee> listener) {
        itemSelectListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_employee_4xsgl;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Both default offsets come straight from the builder's settings.
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.employee_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(getContext(), LinearLayout.VERTICAL));
        // The context is cast to BaseActivity, so the popup must be created with a BaseActivity
        // context.
        BaseQuickAdapter adapter = new PopupEmployeeAdapter((BaseActivity) getContext(), employees, true);
        adapter.setOnItemClickListener((ad, v, pos) -> {
            // The selection is reported inside dismissWith, which runs it only once the popup has
            // been dismissed.
            dismissWith(() -> {
                if (itemSelectListener != null) {
                    itemSelectListener.onSelected(employees.get(pos));
                }
            });
        });
        adapter.bindToRecyclerView(recyclerView);
    }
}
