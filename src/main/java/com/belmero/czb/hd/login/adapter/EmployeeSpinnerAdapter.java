/*
 * Adapts a list of employees to a spinner, showing each name in a row inflated from
 * simple_spinner_item_user_head. It behaves like ChangeEmployeeSpinnerAdapter apart from that
 * layout. Recycled rows keep their ViewHolder in the view tag, so only the text is rebound on
 * reuse. The list is read live on every call.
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

public class EmployeeSpinnerAdapter extends BaseAdapter {

    private List<Employee> employees;
    private BaseActivity activity;

    public EmployeeSpinnerAdapter(BaseActivity activity, List<Employee> employees) {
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
        // The position is the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null) {
            convertView  = LayoutInflater.from(activity).inflate(R.layout.simple_spinner_item_user_head, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is indexed directly, so a position past its end throws
        // IndexOutOfBoundsException, and a null entry fails when its name is read.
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
