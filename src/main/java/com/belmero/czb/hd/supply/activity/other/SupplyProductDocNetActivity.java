/*
 * Loads supply orders from the network, shows them as grouped mixed-type rows with a totals
 * footer, and opens an order's detail page when a row is tapped. Each load goes through
 * SupplyListPresenter with the doc type, state filter, bill-type codes, date range and a time
 * cursor. Each result ends in showItems, which moves the cursor forward and redraws the list.
 * EventBus messages about a handled order update the footer totals and the matching order in
 * place, then pass both lists back to the presenter to rebuild the rows. The doc type popup
 * rewrites the three filter fields and reloads.
 */
package com.belmero.czb.hd.supply.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.support.aspect.SingleClick;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.basket.presenter2.SupplyListPresenter;
import com.belmero.czb.hd.basket.view.SupplyPagedView;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.SupplyDocTypePopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySupplyProductDocNetBinding;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.enums.StockDetailTarget;
import com.belmero.czb.hd.supply.activity.doc.SupplyDocNetDetailActivity;
import com.belmero.czb.hd.supply.adapter.other.SupplyProductDocNetAdapter;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.ProductCopier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 商品入单(网络)
 */
public class SupplyProductDocNetActivity extends
        SimpleListDataActivity<SupplyOrder, SupplyProductDocNetAdapter, ActivitySupplyProductDocNetBinding>
        implements SupplyPagedView {

    /**
     * Sent with every load and parsed with Integer.parseInt when a detail page opens, so it must
     * stay a decimal integer string. The popup replaces it with the chosen option's hint.
     */
    private String docTypeCode = String.valueOf(OrderState.NORMAL.code());
    private String stateCodes;
    private String stateFilter;
    private SupplyListPresenter presenter;

    {
        // These are the starting filters: both JH and JT bill types, with state filter "0". The
        // popup restores the same values before it applies a choice, so the two places must change
        // together.
        stateCodes = BillType.JH.name() + "," + BillType.JT.name();
        stateFilter = "0";
    }

    @Override
    protected void initLoadingDialog() {
        // the creation time of the last loaded order is the cursor for the next page
        if (this.dataList.isEmpty()) {
            // With no orders loaded there is no cursor, so the request starts from the beginning.
            errorMessage = null;
        } else {
            errorMessage = dataList.get(dataList.size() - 1).getCreatedTimestamp().toString();
        }
    }

    @Override
    protected void setupViews() {
        // The adapter is bound to groupList, not dataList, so click positions index the grouped
        // rows.
        bindAdapter(new SupplyProductDocNetAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // Filter fields are read only here, so a changed filter takes effect only on the next
        // request; that is why the popup calls reload.
        presenter.loadSupplies(
                null, null, docTypeCode, stateFilter, stateCodes,
                startDate, endDate, errorMessage, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.bottomLeftView.setText("单数: " + summary.getRecordCount());
        binding.footerLabel.setText("件数: " + DecimalUtils.formatPlain(summary.getSupplyCount()));
        binding.tvWeightTotal.setText("重量: " + DecimalUtils.formatPlain(summary.getSupplyWeight()));
        binding.footerValue.setText("金额: " + DecimalUtils.formatNumber(summary.getSupplyMoney()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. Events that arrive in between update the
        // loaded list.
        EventBus.getDefault().register(this);

        presenter = new SupplyListPresenter(this, this);
        reload();
    }

    @Override
    public void showItems(List<MultiTypeItem> groupList) {
        // The cursor is recomputed from the updated dataList before redrawing, so the next page
        // request starts after the last order received.
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @SingleClick
    @Override
    protected void onItemClicked(int position) {
        // A grouped row can hold an order or one of its items, and both resolve to the owning
        // supply id. Any other row type leaves the id null.
        Object item = groupList.get(position).getData();
        String supplyId = null;
        if (item instanceof SupplyOrder) {
            supplyId = ((SupplyOrder) item).getId();
        } else if (item instanceof SupplyOrderItem) {
            supplyId = ((SupplyOrderItem) item).getSupplyId();
        }

        String[] keys = {"ID", "SKIP_MODE", "STATE"};
        // Integer.parseInt throws NumberFormatException if docTypeCode is not a decimal integer
        // string.
        Object[] values = {supplyId, StockDetailTarget.PRODUCT_TO_DETAIL.ordinal(), Integer.parseInt(docTypeCode)};
        ActivityNavigator.start(this, SupplyDocNetDetailActivity.class, keys, values, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.eventCode != BusEvent.EVENT_HANDLE_SUPPLY_DOC) {
            return;
        }
        // Messages with this event code must carry a SupplyOrder, or the cast throws
        // ClassCastException.
        SupplyOrder order = (SupplyOrder) eventMessage.object;
        if (order == null) {
            return;
        }
        // Orders are matched by supply code, not id. An order that is not in the loaded pages is
        // ignored.
        final SupplyOrder doneItem = findBySupplyCode(order.getSupplyCode());
        if (doneItem == null) {
            return;
        }
        // an updated order replaces its totals in the summary, a rejected one leaves the list
        if (NullableValues.getIntOrDefault(order.getState(), 0) != OrderState.REJECTED.code()) {
            // A null state counts as 0. This branch runs before doneItem is overwritten, because
            // it subtracts doneItem's old totals. For example, a count of 10 with old 3 and new 5
            // gives 10 - 3 + 5 = 12. If summary is null, only the footer update is skipped.
            if (summary != null) {
                summary.setSupplyCount(summary.getSupplyCount() - doneItem.getTotalCount() + order.getTotalCount());
                summary.setSupplyWeight(DecimalUtils.roundTwoDecimals(summary.getSupplyWeight() - doneItem.getTotalWeight() + order.getTotalWeight()));
                summary.setSupplyMoney(DecimalUtils.roundTwoDecimals(summary.getSupplyMoney() - doneItem.getTotalMoney() + order.getTotalMoney()));
                resetSummary();
            }
            doneItem.setProductList(order.getProductList());
            ProductCopier.copy(doneItem, order);
        } else {
            if (summary != null) {
                // A rejected order also takes one off the record count. For example, 4 orders
                // totalling 10 pieces, after removing one of 3 pieces, leave 3 orders and 7
                // pieces.
                summary.setRecordCount(summary.getRecordCount() - 1);
                summary.setSupplyCount(summary.getSupplyCount() - doneItem.getTotalCount());
                summary.setSupplyWeight(DecimalUtils.subtract2(summary.getSupplyWeight(), doneItem.getTotalWeight()));
                summary.setSupplyMoney(DecimalUtils.subtract2(summary.getSupplyMoney(), doneItem.getTotalMoney()));
                resetSummary();
            }
            // Removal uses the same instance found above, so only that one entry goes.
            dataList.remove(doneItem);
        }

        // Runs after either branch so the grouped rows match dataList again.
        presenter.buildItems(groupList, dataList);
    }

    @SingleClick
    @OnClick(R.id.rb_doc_type)
    public void onViewClick(View view) {
        SupplyDocTypePopup.show(this, binding.tvDocType, option -> {
            TextView textView = (TextView) option;
            // The option's hint carries the doc type code, and its visible text becomes the button
            // label.
            docTypeCode = textView.getHint().toString();
            // Resetting to defaults first stops an earlier choice's filter from carrying over.
            // Only pre order changes the state filter, and only not pay narrows the bill types to
            // JT.
            stateCodes = BillType.JH.name() + "," + BillType.JT.name();
            stateFilter = "0";
            if (option.getId() == R.id.rb_pre_order) {
                stateFilter = "1";
            } else if (option.getId() == R.id.rb_not_pay) {
                stateCodes = BillType.JT.name();
            }
            binding.tvDocType.setText(textView.getText().toString());
            reload();
        });
    }

    private SupplyOrder findBySupplyCode(String supplyCode) {
        // A null or empty list returns null. Otherwise the first order with an equal code is
        // returned, and TextUtils.equals lets a null code match an order whose code is also null.
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        for (SupplyOrder order : dataList) {
            if (TextUtils.equals(order.getSupplyCode(), supplyCode)) {
                return order;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_product_doc_net;
    }
}
