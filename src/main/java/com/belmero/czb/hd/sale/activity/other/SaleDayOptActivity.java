/*
 * Lists the day's sale-related documents for a chosen state and opens a matching detail screen
 * when a row is tapped. initData creates the presenter and calls reload, and requestData passes
 * the current page, the docState code, a fixed document-type filter and the date range to the
 * presenter. onDataLoaded then refreshes the adapter over groupList. Tapping the type label opens
 * a popup, and the hint of the chosen view becomes docState before paging restarts. The same
 * docState is passed as an integer to whichever detail screen handles the tapped document's type.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.popup.DocTypeDayOptPopup;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.databinding.ActivitySaleDayOptBinding;
import com.belmero.czb.hd.sale.presenter.SaleOptListPresenter;
import com.belmero.czb.hd.sale.view.SaleDocListView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.adapter.doc.SaleDocNetAdapter;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;

import java.util.List;

public class SaleDayOptActivity extends SimpleListDataActivity<Sale, SaleDocNetAdapter, ActivitySaleDayOptBinding> implements SaleDocListView {

    private SaleOptListPresenter presenter;
    /**
     * State code sent with every request and to every detail screen. It starts at "1" and must
     * stay an integer string, because onItemClicked parses it with Integer.parseInt.
     */
    private String docState = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_day_opt;
    }

    @Override
    protected void setupViews() {
        bindAdapter(new SaleDocNetAdapter(this, groupList));
    }

    @Override
    protected void requestData() {
        // The type filter is one fixed comma-separated string and does not change with docState.
        presenter.loadSales(pageIndex, docState, "XS,XT,SY,TY,HYQK", startDate, endDate, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        binding.tvCount.setText("单数: " + summary.getRecordCount());
    }

    @Override
    public void initLoadingDialog() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SaleOptListPresenter(this, this);
        reload();
    }

    @Override
    public void onDataLoaded(List<MultiTypeItem> dataList) {
        initLoadingDialog();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_type)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_type) {
            // 点击类型
            DocTypeDayOptPopup.show(this, binding.tvType, v -> {
                TextView tvType = (TextView) v;
                // The popup item's hint carries the state code and its text carries the label, so
                // the hint becomes docState and the text is what the user sees.
                docState = tvType.getHint().toString();
                binding.tvType.setText(tvType.getText().toString());
                // Back to the first page, so the new state is not fetched from the old page
                // offset.
                pageIndex = 1;
                reload();
            });
        }
    }

    /**
     * 打开详情
     * @param index index
     */
    @Override
    protected void onItemClicked(int index) {
        MultiTypeItem item = groupList.get(index);
        // Rows whose data is not a DocumentRecord, and records without a Sale, end in the early
        // return below.
        DocumentRecord record = (item.getData() instanceof DocumentRecord ?
                (DocumentRecord) item.getData() : null);
        Sale sale = (record != null ? record.getSale() : null);
        if (sale == null) {
            return;
        }

        // Types are routed in three groups. XS/XT types open a detail activity, HYQK types open a
        // debt detail dialog, and SY/TY types open a basket dialog. Any other type does nothing.
        BillType billType = BillType.of(sale.getDocumentType());
        switch (billType) {
            case XS:
            case XT:
            case XSFJ:
            case XTFJ: {
                // 新打开详情页面
                String[] paramNames = new String[] {
                        "ID", "STATE",
                        "SKIP_MODE", "IS_SHOW_ANTI" };
                // Values pair with paramNames by position, so both arrays must keep the same order
                // and length. SKIP_MODE is sent as the ordinal of DAY_OPT_TO_DETAIL, and
                // IS_SHOW_ANTI as false.
                Object[] paramValues = new Object[] {
                        sale.getId(), Integer.parseInt(docState),
                        DetailTarget.DAY_OPT_TO_DETAIL.ordinal(), false };
                ActivityNavigator.start(this, SaleDocNetDetailActivity.class, paramNames, paramValues, false);
                break;
            }
            case HYQK:
            case HYQKFJ: {
                VipHistoryDebtDocNetDetailDialogFragment f = VipHistoryDebtDocNetDetailDialogFragment
                        .newInstance(sale, Integer.parseInt(docState), false);
                DialogUtils.showDialog(this, f);
                break;
            }
            case SY:
            case TY:
            case SYFJ:
            case TYFJ: {
                BasketDocDetailDialogFragment f = BasketDocDetailDialogFragment
                        .newInstance(sale.getId(), Integer.parseInt(docState), false);
                DialogUtils.showDialog(this, f);
                break;
            }
            default: {
                break;
            }
        }
    }
}
