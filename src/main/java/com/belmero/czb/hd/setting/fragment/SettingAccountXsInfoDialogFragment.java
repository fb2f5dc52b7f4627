/*
 * Shows one invite's sales-order counts for each day of its period. initArguments reads the invite
 * from the arguments. initData then titles the dialog with the day count from the start to today
 * and rebuilds the invite's xsInfo list so that every date from start to end has exactly one row.
 * It also adds a footer with the total. Days missing from the server list are filled in, with 0 up
 * to today and no count after it.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingAccountXsInfoBinding;
import com.belmero.czb.hd.setting.adapter.SettingAccountXsInfoAdapter;
import com.belmero.czb.hd.tenant.bean.DailySalesCount;
import com.belmero.czb.hd.tenant.bean.FreeAccountInfo;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀约销售单数量弹出层
 */
public class SettingAccountXsInfoDialogFragment extends BaseDialogFragment<DialogSettingAccountXsInfoBinding> {

    public static SettingAccountXsInfoDialogFragment newInstance(FreeAccountInfo tenantFree) {

        Bundle args = new Bundle();
        // The invite is stored as a Serializable under this key, which initArguments reads back.
        args.putSerializable("KEY_TENANT_FREE", tenantFree);
        SettingAccountXsInfoDialogFragment fragment = new SettingAccountXsInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 邀约对象
    private FreeAccountInfo tenantFree;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_account_xs_info;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        // 40% of the screen height: a 1000 px screen gives 400.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.4);
    }

    @Override
    protected Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initViews() {
        // 设置布局
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 添加分隔符
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initArguments(Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Without arguments tenantFree stays null, and initData returns early, leaving the list
        // empty.
        if (null == arguments) return;
        // 初始化邀约对象
        tenantFree = (FreeAccountInfo)arguments.getSerializable("KEY_TENANT_FREE");
    }

    /**
     * Relies on initArguments having already set tenantFree.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // 如果邀约对象为空，则直接退出
        if (null == tenantFree) return;

        // 获取当天时间，清零时分秒
        Calendar calendar = Calendar.getInstance();
        // Today at midnight is the end point for the title's day count; milliseconds are not
        // cleared here.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // 设置试用第x天
        String title = "第" + DateUtils.daysBetween(tenantFree.getStartTime(), calendar.getTime()) + "天";
        binding.textView.setText(title);

        // 获取邀约列表，防止数据重复，仅缓存临时数据
        Map<String, DailySalesCount> cacheDailySalesCounts = new LinkedHashMap<>();
        // Keyed by the date text, so if a date appears twice the later entry wins; keys must match
        // the ONLY_DAY format used below, or those counts are not found.
        for (DailySalesCount salesCount : tenantFree.getXsInfo()) {
            cacheDailySalesCounts.put(salesCount.getDate(), salesCount);
        }
        // 清空列表
        List<DailySalesCount> xsInfo = tenantFree.getXsInfo();
        // Safe to clear only because the map already holds the server entries for lookup during
        // the rebuild.
        xsInfo.clear();
        // 判断邀约开始日期与结束日期差距
        int freeDays = DateUtils.daysBetween(tenantFree.getStartTime(), tenantFree.getEndTime());
        // 初始化临时时间对象
        Calendar cacheCalendar = Calendar.getInstance();
        // The walk starts at the start date's midnight, and the loop runs freeDays + 1 times: with
        // freeDays 6 it builds seven rows, from the start day through six days later.
        cacheCalendar.setTime(tenantFree.getStartTime());
        // 设置时分秒为0
        cacheCalendar.set(Calendar.HOUR_OF_DAY, 0);
        cacheCalendar.set(Calendar.MINUTE, 0);
        cacheCalendar.set(Calendar.SECOND, 0);
        cacheCalendar.set(Calendar.MILLISECOND, 0);
        // 按日循环赛选缺失的列表项，填补列表，判断联条件：判断日期是否存在，不存在则填补上，表示那一天没有任何销售单
        for (int i = 0; i <= freeDays; i++) {
            // 缓存日期
            String cacheDate = DateUtils.format(cacheCalendar.getTime(), DateUtils.DateFormatType.ONLY_DAY);
            // 创建虚拟实体
            DailySalesCount sc = new DailySalesCount();
            // 当前时间对象
            Calendar now = Calendar.getInstance();
            // now keeps its current milliseconds while each row's are zero, so today's row
            // compares as not later than now and gets 0; tomorrow's row is later and gets no count
            // here.
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            // 如果缓存日期小于等于现在的日期（表示过去的日期,或者当前日期）
            if (cacheCalendar.getTimeInMillis() <= now.getTimeInMillis()) {
                // 显示销售单数为0
                sc.setXsCount(0);
            }
            // 根据日期去判断具体实体存在提取
            DailySalesCount data = cacheDailySalesCounts.get(cacheDate);
            // A server entry for the date overrides the 0, for future dates too.
            if (null != data) sc.setXsCount(data.getXsCount());
            // 设置日期与添加到列表
            sc.setDate(cacheDate);
            // Rows go in date order from the start, whatever order the server list had.
            xsInfo.add(sc);
            // 向后推移一天
            cacheCalendar.add(Calendar.DATE, 1);
        }
        // 初始化适配器
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_ceil_grey_btn, binding.recyclerView, false);
        // The grey button layout is reused as a footer that only shows the total.
        BaseQuickAdapter<DailySalesCount, BaseViewHolder> adapter = new SettingAccountXsInfoAdapter(activity, xsInfo);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.addFooterView(view);
        // 总销售单共计
        int total = 0;
        for (DailySalesCount salesCount : tenantFree.getXsInfo()) {
            // Counts of 3, 0 and 5 add up to a footer of "共计8单".
            total += NullableValues.intValueOrZero(salesCount.getXsCount());
        }
        view.setText("共计" + total + "单");
        view.setTextColor(getResources().getColor(R.color.grey_600));
    }

    // 公共按钮单机事件
    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
