/*
 * Adapts a list of employees to a spinner-style widget, showing each employee's name in a row
 * inflated from simple_spinner_item_user. getView reuses recycled rows. A new row gets a
 * ViewHolder whose constructor binds the name view, and the holder is stored as the row's tag, so
 * later passes only update the text. The list is held by reference, so its size and contents at
 * the time of each call decide what is shown.
 */
package com.belmero.czb.hd.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;

import java.util.List;

public class ChangeEmployeeSpinnerAdapter extends BaseAdapter {

    private BaseActivity activity;
    private List<Employee> employees;

    public ChangeEmployeeSpinnerAdapter(BaseActivity activity, List<Employee> employees) {
        this.activity = activity;
        this.employees = employees;
    }

    @Override
    public int getCount() {
        return employees.size();
    }

    @Override
    public Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes and are not
        // stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.simple_spinner_item_user, parent, false);
            holder = new ViewHolder(convertView);
            // This tag is what the else branch reads back; a recycled view without it would leave
            // holder null and fail on the next line.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Employee user = (Employee) getItem(position);
        holder.userName.setText(user.getEmployeeName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.user_name)
        TextView userName;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
