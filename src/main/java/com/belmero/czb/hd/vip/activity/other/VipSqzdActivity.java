/*
 * Shows one member's document list for a date range and lets the user tick documents, keeping
 * running totals of the ticked ones for printing, sharing and settlement. The presenter loads
 * pages into the superclass lists and summary, and resetSummary redraws the footer from that
 * summary. While autoLoad is true, that redraw also takes the date range the server returns.
 * Ticking one row, selectAll and refreshSummary share the selected map and the running totals, and
 * these must stay in step with the flags on each row. Button clicks pass a fast-click check before
 * onViewClickedBody runs.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.DetailTarget;
import com.belmero.czb.hd.enums.OrderKind;
import com.belmero.czb.hd.enums.Permission;
import com.belmero.czb.hd.basket.fragment.BasketDocDetailDialogFragment;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SimpleListDataActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.ui.AmountDialogBuilder;
import com.belmero.czb.hd.databinding.ActivityVipSqzdBinding;
import com.belmero.czb.hd.presenter4.VipDzSaleListPresenter;
import com.belmero.czb.hd.mvp.view.BillListView;
import com.belmero.czb.hd.sale.activity.doc.SaleDocNetDetailActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.print.PrinterFactory;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.PermissionUtils;
import com.belmero.czb.hd.util.ToastUtils;
import com.belmero.czb.hd.util.WeChatShareUtils;
import com.belmero.czb.hd.vip.adapter.VipSqzdAdapter;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.fragment.VipHistoryDebtDocNetDetailDialogFragment;
import com.belmero.czb.hd.vip.fragment.VipSettlementDocNetDetailDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipSqzdActivity extends SimpleListDataActivity<Sale, VipSqzdAdapter, ActivityVipSqzdBinding> implements BillListView {

   /**
    * Built once in the static initializer and reused for every click, so each click only creates a
    * new join point around it.
    */
   private static JoinPoint.StaticPart onViewClickedStaticPart;

   private Vip vip;
   private String startTime, endTime;
   private boolean autoLoad = true;
   private VipDzSaleListPresenter presenter;
   /**
    * Paging cursor sent to the presenter: the created timestamp of the last loaded record, or null
    * when nothing is loaded yet.
    */
   private Long lastTimestamp;
   /**
    * Selected documents keyed by document id, so ticking the same row twice cannot add it twice;
    * print and settle read only this map.
    */
   private Map<String, Sale> selectedSales = new HashMap<>();
   private boolean allSelected = false;
   /**
    * Running totals of the ticked rows. They are raised or lowered one row at a time and copied
    * whole from the summary when every row is selected.
    */
   private double qkMoney = 0;
   private long selectedCount = 0;
   private double saleCount = 0, unpackSaleCount = 0, saleWeight = 0, unpackSaleWeight = 0;
   /**
    * Copy of the running totals in summary form, given to the printer.
    */
   private SummaryData selectionSummary = new SummaryData();

   static {
      initStaticParts();
   }

   private static void initStaticParts() {
      Factory factory = new Factory("VipSqzdActivity.java", VipSqzdActivity.class);
      onViewClickedStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.vip.activity.other.VipSqzdActivity",
                  "android.view.View", "view", "", "void"), 142);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_vip_sqzd;
   }

   @Override
   protected void initLoadingDialog() {
      // Sets the paging cursor from the current list: for example, a list whose last record has
      // timestamp 1700 gives 1700, and an empty list gives null, which asks for the first page.
      lastTimestamp = dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).getCreatedTimestamp();
   }

   @Override
   protected void setupViews() {
      bindAdapter(new VipSqzdAdapter(this, groupList));

      adapter.setOnItemChildClickListener((adapter, view, position) -> {
         // Only the tick icon changes the selection; a tap elsewhere on the row goes to
         // onItemClicked.
         if (view.getId() == R.id.iv_select) {
            DocumentRecord data = (DocumentRecord) groupList.get(position).getData();
            Sale sale = data.getSale();
            // The flag flips first, so the branch below sees the new state. For example, ticking a
            // row with total count 3 when saleCount is 10 makes it 13, and unticking that row
            // brings it back to 10.
            data.setChoose(!data.isChoose());
            adapter.notifyItemChanged(position);
            if (data.isChoose()) {
               selectedCount++;
               saleCount = DecimalUtils.add2(saleCount, sale.getTotalCount());
               unpackSaleCount = DecimalUtils.add2(unpackSaleCount, sale.getUnpackTotalCount());
               saleWeight = DecimalUtils.add2(saleWeight, sale.getTotalWeight());
               unpackSaleWeight = DecimalUtils.add2(unpackSaleWeight, sale.getUnpackTotalWeight());
               // The row adds its unpaid part, qkMoney minus qkPaidMoney: for example, 100 minus
               // 40 adds 60.
               qkMoney = DecimalUtils.sum(new Double[]{qkMoney, data.getQkMoney(), -data.getQkPaidMoney()});
               selectedSales.put(data.getId(), data.getSale());
               selectionSummary.setRecordCount(selectedCount);
               selectionSummary.setSaleCount(saleCount);
               selectionSummary.setUnpackSaleCount(unpackSaleCount);
               selectionSummary.setUnpackSaleWeight(unpackSaleWeight);
               selectionSummary.setSaleWeight(saleWeight);
               selectionSummary.setQkMoney(qkMoney);
            } else {
               selectedCount--;
               saleCount = DecimalUtils.subtract2(saleCount, sale.getTotalCount());
               unpackSaleCount = DecimalUtils.subtract2(unpackSaleCount, sale.getUnpackTotalCount());
               saleWeight = DecimalUtils.subtract2(saleWeight, sale.getTotalWeight());
               unpackSaleWeight = DecimalUtils.subtract2(unpackSaleWeight, sale.getUnpackTotalWeight());
               qkMoney = DecimalUtils.subtractAll(qkMoney, data.getQkMoney(), -data.getQkPaidMoney());
               selectedSales.remove(data.getId());
               selectionSummary.setRecordCount(selectedCount);
               selectionSummary.setSaleCount(saleCount);
               selectionSummary.setUnpackSaleCount(unpackSaleCount);
               selectionSummary.setUnpackSaleWeight(unpackSaleWeight);
               selectionSummary.setSaleWeight(saleWeight);
               selectionSummary.setQkMoney(qkMoney);
            }
            // Redraws the footer from the totals just changed and updates the select-all label.
            refreshSummary();
         }
      });
   }

   @Override
   protected void requestData() {
      // The autoLoad flag tells the presenter whether the user set the dates or the server's
      // billing period applies.
      presenter.loadSales(
            lastTimestamp,
            vip.getId(),
            startDate,
            endDate,
            startTime,
            endTime,
            pendingRefresh,
            autoLoad,
            loadingMore
      );
   }

   @Override
   protected void resetSummary() {
      // Nothing to draw before the first summary arrives.
      if (summary == null) {
         return;
      }
      // Cast to DateRangeFilter for the period and the extra fields; the shared summary getters
      // are used for counts and weights.
      DateRangeFilter filter = (DateRangeFilter) summary;
      binding.recordCountTv.setText("单数: " + filter.getRecordCount());
      binding.saleCountTv.setText(
            "件数: " + DecimalUtils.formatPlain(summary.getSaleCount())
                  + (NullableValues.getDoubleOrDefault(summary.getUnpackSaleCount(), 0D) == 0 ? "" :
                  "(" + DecimalUtils.formatPlain(summary.getUnpackSaleCount()) + ")")
      );
      binding.saleWeightTv.setText("重量: " + DecimalUtils.sumText(new Double[]{summary.getSaleWeight(),
            summary.getUnpackSaleWeight()}));
      binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(filter.getQkMoney()));
      // The server's period is adopted only while autoLoad is true, so a range the user picked is
      // not overwritten. Each pair is applied only when both ends are present.
      if (autoLoad) {
         if (filter.getSt() != null && filter.getEt() != null) {
            startTime = filter.getSt();
            endTime = filter.getEt();
         }
         if (filter.getStartTime() != null && filter.getEndTime() != null) {
            startDate = DateUtils.formatDate(DateUtils.parse(filter.getStartTime()));
            endDate = DateUtils.formatDayEnd(DateUtils.parse(filter.getEndTime()));
            startDateView.setText(DateUtils.formatDate(startDate));
            endDateView.setText(DateUtils.formatDate(endDate));
         }
      }
      if (filter.getOthers() != null && filter.getOthers().get("accountBalance") != null) {
         try {
            // The balance arrives as a loose value, so it is parsed. It is stored on the member
            // for the settle check and shown negated: for example, -250 shows as 250. A value that
            // cannot be parsed shows a toast and leaves the member unchanged.
            double accountBalance = Double.parseDouble(filter.getOthers().get("accountBalance").toString());
            vip.setAccountBalance(accountBalance);
            binding.accountBalanceTv.setText("应收欠款: " + DecimalUtils.formatNumber(-accountBalance));
         } catch (Exception e) {
            ToastUtils.showCentered("数据异常");
         }
      }
   }

   @Override
   protected void onItemClicked(int position) {
      // Guards against a stale position from a click that arrives after the list has changed.
      if (position < 0 || position >= groupList.size()) {
         return;
      }
      MultiTypeItem item = groupList.get(position);
      Sale sale = null;
      if (item.getData() instanceof DocumentRecord) {
         sale = ((DocumentRecord) item.getData()).getSale();
      }
      if (sale == null) {
         return;
      }

      // The document type picks the detail screen: sale types open a full activity, and member,
      // debt and basket types open a dialog; other types do nothing.
      BillType billType = BillType.of(sale.getDocumentType());
      switch (billType) {
         case XS:
         case XT:
         case XSFJ:
         case XTFJ: {
            ActivityNavigator.start(this, SaleDocNetDetailActivity.class,
                  new String[]{"ID", "SKIP_MODE"},
                  new Object[]{sale.getId(), DetailTarget.SQZD_TO_DETAIL.ordinal()},
                  false);
            break;
         }
         case HYTK:
         case HYCZ:
         case HYCZFJ:
         case HYJS:
         case HYJSFJ:
         case HYXDJS:
         case HYXDJSFJ:
            DialogUtils.showDialog(this, VipSettlementDocNetDetailDialogFragment.newInstance(sale));
            break;
         case HYQK:
         case HYQKFJ:
            DialogUtils.showDialog(this, VipHistoryDebtDocNetDetailDialogFragment.newInstanceDefault(sale));
            break;
         case SY:
         case TY:
         case SYFJ:
         case TYFJ:
            DialogUtils.showDialog(this, BasketDocDetailDialogFragment.newInstance(sale.getId()));
            break;
         default:
            break;
      }
   }

   @Override
   public void showShareUrl(String path) {
      WeChatShareUtils.shareMiniProgram(
            this,
            new AmountDialogBuilder(this, summary.getQkMoney()).build(),
            path,
            OrderKind.DZ.getDesc(vip.getVipName()));
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      // Registered before the member check, so onDestroy always has a registration to remove.
      EventBus.getDefault().register(this);
      vip = (Vip) getIntent().getSerializableExtra("VIP");
      // Without a member nothing else can load, so the method stops before the presenter is
      // created or a load starts.
      if (vip == null) {
         AppHelper.showDataErrorDialog(this);
         return;
      }
      binding.vipNameTv.setText(vip.getVipName());

      presenter = new VipDzSaleListPresenter(this, this);
      reload();
   }

   @Override
   protected void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   protected void onDateRangeSelected(int process, int year, int month, String startDate, String endDate) {
      // 重新选择时间 不在使用 服务器的账单时段
      autoLoad = false;
      super.onDateRangeSelected(process, year, month, startDate, endDate);
   }

   @Override
   public void showStats(List<MultiTypeItem> data, List<Sale> allData, SummaryData summary) {
      // Each new result turns off load-more and clears every tick, which also redraws the footer
      // from the new summary.
      super.showStats(data, allData, summary);
      adapter.setEnableLoadMore(false);
      selectAll(false);
   }

   @OnClick({R.id.tb_reset, R.id.settle, R.id.print, R.id.select_all, R.id.export})
   public void onViewClicked(View view) {
      // Wraps the click in a join point holding the clicked view and passes it, with the shared
      // FastClickAspect instance, to the around handler.
      JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
      onViewClickedAround(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
   }

   // 快速重复点击时不执行点击处理
   private static final void onViewClickedAround(VipSqzdActivity activity, View view, JoinPoint joinPoint,
         FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
      Object[] args = proceedingJoinPoint.getArgs();
      View clickedView = null;
      // Uses the first View argument as the key for the repeated-click check; the body runs only
      // when isFastClick returns false.
      for (Object arg : args) {
         if (arg instanceof View) {
            clickedView = (View) arg;
            break;
         }
      }
      if (!aspect.isFastClick(clickedView)) {
         onViewClickedBody(activity, view, proceedingJoinPoint);
      }
   }

   private static final void onViewClickedBody(VipSqzdActivity activity, View view, JoinPoint joinPoint) {
      switch (view.getId()) {
         case R.id.tb_reset:
            // Resetting drops the server period as well as reloading.
            activity.autoLoad = false;
            activity.reload();
            break;
         case R.id.select_all:
            if (activity.summary == null) {
               activity.showAlertDialog("数据有误 请重试后操作");
               return;
            }
            if (activity.dataList == null || activity.dataList.isEmpty()) {
               return;
            }
            // Toggles between all and none, using the flag that refreshSummary keeps in step with
            // the row ticks.
            activity.selectAll(!activity.allSelected);
            break;
         case R.id.print:
            if (activity.selectedSales.isEmpty()) {
               activity.showAlertDialog("请勾选需要打印的账单");
               return;
            }

            List<Sale> sales = new ArrayList<>(activity.selectedSales.values());
            // Sorted by created time, oldest first, so the first and last entries give the printed
            // date range.
            Collections.sort(sales, (o1, o2) -> o1.getCreatedTimestamp().compareTo(o2.getCreatedTimestamp()));

            PrinterFactory.create().queueVipSummaryBrief(activity.vip, sales,
                  activity.selectedSales.size() == 0 ? activity.summary : activity.selectionSummary, activity.qkMoney,
                  DateUtils.formatDateTime(sales.get(0).getCreatedTime()),
                  DateUtils.formatDateTime(sales.get(sales.size() - 1).getCreatedTime()));
            break;
         case R.id.export: {
            activity.presenter.loadShareUrl(activity.vip.getId(), activity.startDate, activity.endDate, activity.autoLoad);
            break;
         }
         case R.id.settle: { // 结算
            if (!PermissionUtils.hasPermission(new Permission[]{Permission.VIP_SETTLEMENT})) {
               // 判断是否有结算权限
               return;
            }
            if (activity.dataList == null || activity.dataList.isEmpty()) {
               activity.showToastMessage2("暂无数据");
               return;
            }
            if (activity.selectedSales.isEmpty()) {
               activity.showAlertDialog("请勾选需要结算的单据");
               return;
            }
            // A member balance of zero or above means there is no debt to settle.
            if (activity.vip.getAccountBalance() >= 0) {
               // 客户无欠款不可结算
               activity.showAlertDialog("客户无【欠款】 无需结算");
               return;
            }
            if (activity.qkMoney <= 0) {
               activity.showAlertDialog("勾取【全选】结算或减少勾选单据结算");
               return;
            }

            // For example, with a balance of -500, a selected amount of 300 may be settled, but
            // 600 exceeds the debt and is refused.
            if (activity.vip.getAccountBalance() < 0 && activity.qkMoney > -activity.vip.getAccountBalance()) {
               // 所选赊欠金额大于客户欠款金额时不可结算
               activity.showAlertDialog("勾取【全选】结算或减少勾选单据结算");
               return;
            }
            // The selected documents go out as a sticky event before the submit screen starts, so
            // that screen can collect them after it subscribes.
            EventBus.getDefault().postSticky(new ArrayList<>(activity.selectedSales.values()));

            ActivityNavigator.start(activity, VipSqzdSubmitActivity.class,
                  new String[]{"VIP", "DATA", "IS_TRY", "START_TIME", "END_TIME"},
                  new Object[]{activity.vip, activity.qkMoney, activity.allSelected, activity.startDate, activity.endDate},
                  false);
            break;
         }
         default:
            break;
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMessage(BusEvent busEvent) {
      // Closes this list once a settlement made from it reports back.
      if (busEvent == BusEvent.EVENT_HANDLE_SELECT_SETTLEMENT) {
         finish();
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onEventMessage(EventMessage em) {
      BusEvent be = em.eventCode;
      if (be == BusEvent.EVENT_HANDLE_VIP_PAY_DOC
            || be == BusEvent.EVENT_HANDLE_DOC
            || be == BusEvent.EVENT_HANDLE_BASKET_DOC) {
         // 刷新
         autoLoad = true;
         reload();
      }
   }

   private void refreshSummary() {
      // When the last tick is removed, the footer goes back to the full summary instead of showing
      // zeros.
      if (selectedCount == 0) {
         allSelected = false;
         binding.bottomLayout.chooseAllTv.setText("全选");
         resetSummary();
      } else {
         // Needs a loaded summary: when the ticked count equals the summary's record count, the
         // button switches to deselect all.
         if (selectedCount == summary.getRecordCount()) {
            // 全部选中
            allSelected = true;
            binding.bottomLayout.chooseAllTv.setText("全不选");
         } else {
            allSelected = false;
            binding.bottomLayout.chooseAllTv.setText("全选");
         }

         binding.recordCountTv.setText("选中单数: " + selectedCount);
         binding.saleCountTv.setText(
               "件数: " + DecimalUtils.formatPlain(saleCount) +
                     (unpackSaleCount == 0 ? "" :
                           ("(" + DecimalUtils.formatPlain(unpackSaleCount) + ")"))
         );
         binding.saleWeightTv.setText("重量: " + DecimalUtils.sumText(new Double[]{saleWeight, unpackSaleWeight}));
         binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(qkMoney));
      }
   }

   private void selectAll(boolean all) {
      allSelected = all;
      if (all) {
         binding.bottomLayout.chooseAllTv.setText("全不选");
         // Selecting all copies the server totals rather than adding up the rows, because rows not
         // yet loaded are counted too.
         selectedCount = summary.getRecordCount();
         saleCount = summary.getSaleCount();
         unpackSaleCount = summary.getUnpackSaleCount();
         saleWeight = summary.getSaleWeight();
         unpackSaleWeight = summary.getUnpackSaleWeight();
         qkMoney = summary.getQkMoney();

         binding.recordCountTv.setText("选中单数: " + selectedCount);
         binding.saleCountTv.setText(
               "件数: " + DecimalUtils.formatPlain(saleCount) +
                     (unpackSaleCount == 0 ? "" :
                           ("(" + DecimalUtils.formatPlain(unpackSaleCount) + ")"))
         );
         binding.saleWeightTv.setText("重量: " + DecimalUtils.sumText(new Double[]{saleWeight, unpackSaleWeight}));
         binding.qkMoneyTv.setText("赊欠金额: " + DecimalUtils.formatNumber(qkMoney));

         selectionSummary.setRecordCount(selectedCount);
         selectionSummary.setSaleCount(saleCount);
         selectionSummary.setUnpackSaleCount(unpackSaleCount);
         selectionSummary.setSaleWeight(saleWeight);
         selectionSummary.setUnpackSaleWeight(unpackSaleWeight);
         selectionSummary.setQkMoney(qkMoney);
      } else {
         binding.bottomLayout.chooseAllTv.setText("全选");
         selectedCount = 0;
         saleCount = 0;
         unpackSaleCount = 0;
         saleWeight = 0;
         unpackSaleWeight = 0;
         qkMoney = 0;

         resetSummary();
      }
      // The map is rebuilt from the rows: it is emptied, and if selecting all it is refilled from
      // every document row (item type 2) that is loaded.
      selectedSales.clear();
      for (MultiTypeItem item : groupList) {
         if (item.getItemType() == 2) {
            DocumentRecord data = (DocumentRecord) item.getData();
            data.setChoose(all);
            if (all) {
               selectedSales.put(data.getId(), data.getSale());
            }
         }
      }
      // The adapter may not exist yet when this runs before setupViews.
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }
}
