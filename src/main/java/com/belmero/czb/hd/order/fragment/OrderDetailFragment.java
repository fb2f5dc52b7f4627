/*
 * Shows one NoticeOrder passed in the arguments under the key ORDER: a customer line, phone,
 * address, remark and product list, plus a print button that queues the order. initArguments
 * stores the order and initViews fills the binding from it, so the order must already be set when
 * the views are built.
 */
package com.belmero.czb.hd.order.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.BaseFragment;
import com.belmero.czb.hd.enums.PayChannel;
import com.belmero.czb.hd.databinding.FragmentOrderDetailBinding;
import com.belmero.czb.hd.order.adapter.OrderDetailAdapter;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.StringUtils;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> {

    private NoticeOrder order;

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A null vipCode or the code 0000 takes the first branch. That branch shows the pay
        // channel description for the order's device plus aliasName, with nickName passed as its
        // default, and an empty phone label. Any other code shows the vip's name and phone.
        if (order.getVipCode() == null || order.getVipCode().equals("0000")) {
            binding.totalTextView.setText(PayChannel.getDescOf(order.getDevice()) + "昵称: " + StringUtils.defaultIfEmpty(order.getAliasName(), StringUtils.nullToEmpty(order.getNickName())));
            binding.secondTextView.setText("手机: ");
        } else {
            binding.totalTextView.setText("客户: " + order.getVipName());
            binding.secondTextView.setText("手机: " + order.getVipMobilePhone());
        }
        binding.titleTextView.setText("收货地址: " + StringUtils.nullToEmpty(order.getAddress()));
        binding.firstTextView.setText("备注: " + StringUtils.nullToEmpty(order.getDescription()));
        new OrderDetailAdapter(order.getProductList()).bindToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null)
            order = (NoticeOrder) arguments.getSerializable("ORDER");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.printImageView)
    public void onViewClicked() {
        PrinterFactory.create().queueNotice(order);
    }
}
