/*
 * Shows a paged list of Dg records that can be searched, filtered by a flag, edited, added and
 * deleted. Every change of search text, filter or page goes through reload, which ends in
 * requestData passing pageIndex, selectedFlag and searchKeyword to listPresenter; results come
 * back through showOrdersWithResult. EventBus is registered in initData and unregistered in
 * onDestroy, so the two onEventMessage handlers only run while the activity is alive. showDg
 * replaces a matching row in place. showDgDetail removes a matching row and lowers the shown
 * total.
 */
package com.belmero.czb.hd.dg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.IndexedItem;
import com.belmero.czb.hd.common.popup.EnablePopup;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.ui.EmptyView;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityGuideBinding;
import com.belmero.czb.hd.dg.adapter.DgInfoAdapter;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dg.fragment.DgAddDialogFragment;
import com.belmero.czb.hd.dg.fragment.DgEditDialogFragment;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.dgmanage.DgListPresenter;
import com.belmero.czb.hd.dgmanage.DgOperatePresenter;
import com.belmero.czb.hd.callback.DgListView;
import com.belmero.czb.hd.callback.DgSelectView;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ActivityNavigator;
import com.belmero.czb.hd.util.DialogUtils;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DgInfoActivity extends SimpleListDataBaseActivity<Dg, DgInfoAdapter, ActivityGuideBinding> implements DgSelectView, DgListView {
    /**
     * Created in initData before the first reload, and requestData uses it, so loading must not
     * start before initData.
     */
    private DgListPresenter listPresenter;
    private DgOperatePresenter operatePresenter;
    /**
     * The filter sent to loadData. It starts true and changes only through the action popup.
     */
    private boolean selectedFlag = true;
    /**
     * Null until the first search and always stored trimmed. showOrdersWithResult also uses it to
     * choose the empty-view type.
     */
    private String searchKeyword;
    /**
     * True while the search input is not focused: an edit then searches at once instead of after 500 ms.
     */
    private boolean searchFocusLost = true;

    /**
     * Posted by the text watcher, which has already set searchKeyword. It resets to the first page
     * so a new keyword never continues an old page.
     */
    private Runnable searchRunnable = () -> {
        pageIndex = 1;
        reload();
    };

    /**
     * Scans linearly and returns the first match with its index. Objects.equals lets a null id
     * match an item whose id is null. Returns null for a null or empty list, or when nothing
     * matches.
     */
    private IndexedItem<Dg> findPositionById(String id) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        for (int index=0; index < dataList.size(); index++) {
            Dg dg = dataList.get(index);
            if (Objects.equals(dg.getId(), id)) {
                return new IndexedItem<>(index, dg);
            }
        }

        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    protected void setupViews() {
        // The adapter gets dataList, and the listeners below index dataList by adapter position,
        // so the two must stay in step.
        bindAdapter(new DgInfoAdapter(this, dataList));

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btnEdit:
                    // Opens the edit dialog for the record at the tapped row.
                    DialogUtils.showDialog(this, DgEditDialogFragment.newInstance(dataList.get(position)));
                    break;
            }
        });

        // Deletes only after the dialog's positive button. Returning true marks the long press as
        // handled.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Dg dg = dataList.get(position);
            new MaterialDialog.Builder(this)
                    .title("系统提示")
                    .content("确认删除[" + dg.getDgName() + "(" + dg.getDgCode() + ")]的导购？")
                    .positiveText("确定")
                    .onPositive((dialog, which) -> operatePresenter.delete(dg))
                    .negativeText("取消").show();
            return true;
        });
    }

    @Override
    protected void requestData() {
        // pendingRefresh and loadingMore come from the base class and tell the presenter whether
        // this is a refresh or a next-page load.
        listPresenter.loadData(pageIndex, selectedFlag, searchKeyword, pendingRefresh, loadingMore);
    }

    @Override
    protected void resetSummary() {
        // Shows the record count from the current summary. showDgDetail calls it again after
        // changing that count.
        binding.totalText.setText("导购: " + summary.getRecordCount());
    }

    @OnClick({R.id.view_back, R.id.add_btn, R.id.search_btn, R.id.action_button, R.id.tc_setting_iv, R.id.wechat_iv})
    public void onViewClicked(View view) {
        // Repeated taps that the fast-click check flags are dropped before any branch runs.
        if (FastClickAspect.aspectOf().isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.action_button:
                EnablePopup.show(this, binding.actionButton, view1 -> {
                    TextView tv = (TextView) view1;
                    // The popup item's hint holds an integer: "1" gives true and any other number
                    // gives false, so a hint of "0" selects false. A hint that is not a number
                    // throws NumberFormatException.
                    boolean flag = Integer.parseInt(tv.getHint().toString()) == 1;
                    // Picking the filter that is already active returns early, so the label does
                    // not change and no reload happens.
                    if (selectedFlag == flag) {
                        return;
                    }

                    binding.actionButton.setText(tv.getText().toString());

                    pageIndex = 1;
                    selectedFlag = flag;
                    reload();
                });
                break;
            case R.id.tc_setting_iv:
                ActivityNavigator.start(this, DgTcSettingActivity.class, false);
                break;
            case R.id.wechat_iv:
                ActivityNavigator.start(this, DgWeChatActivity.class, false);
                break;
            case R.id.search_btn:
                // Reads the input directly and reloads at once, without the watcher's delay.
                pageIndex = 1;
                searchKeyword = binding.searchInput.getText().toString().trim();
                reload();
                break;
            case R.id.add_btn:
                DialogUtils.showDialog(this, DgAddDialogFragment.newInstance());
                break;
        }
    }

    @OnFocusChange(R.id.search_input)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // The text watcher reads this to choose between an immediate search and a delayed one.
        searchFocusLost = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Removing the pending runnable restarts the window on each edit. Typing "a" then "b"
        // within 500 ms while focused gives a single reload with "ab".
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        // The keyword is stored now, not when the runnable runs, so any reload in between already
        // uses the new text.
        searchKeyword = s.toString().trim();
        handler.postDelayed(searchRunnable, searchFocusLost ? 0 : 500);
    }

    @Override
    protected void init() {
        super.init();

        RecyclerViewUtils.setup(binding.recyclerView);
        // Replaces the RecyclerView's fling handling with the activity's own listener.
        binding.recyclerView.setOnFlingListener(new DgInfoFlingListener(this));

        // The keyboard search action does the same as the search button. Other actions return
        // false so the default handling still runs.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                searchKeyword = binding.searchInput.getText().toString().trim();
                reload();
                return true;
            }

            return false;
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registered before the first reload so events can arrive during loading. onDestroy
        // removes the registration.
        EventBus.getDefault().register(this);

        listPresenter = new DgListPresenter(this, this);
        operatePresenter = new DgOperatePresenter(this, this);

        // First load, run only after both presenters exist.
        reload();
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(BusEvent eventCode) {
        if (eventCode == BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT) {
            // Clearing the input fires onSearchEtTextChanged, which empties the keyword and
            // schedules a reload, immediately if the field is unfocused.
            binding.searchInput.setText("");
        }
    }

    @Override
    public void showOrdersWithResult(List<Dg> list, SummaryData summary) {
        // Set before super fills the list, so an empty result shows the search placeholder when a
        // keyword is active and the plain one otherwise.
        if (TextUtils.isEmpty(searchKeyword)) {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.DG).getView());
        } else {
            adapter.setEmptyView(new EmptyView(this, EmptyView.EmptyViewType.DG_SEARCH).getView());
        }
        super.showOrdersWithResult(list, summary);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.eventCode == BusEvent.EVENT_EMPLOYEE_ADD_OR_EDIT) {
            // Passes the event's msg to operatePresenter.load. Other event codes are ignored.
            operatePresenter.load(eventMessage.msg);
        }
    }

    @Override
    public void showDg(Dg dg) {
        // Ignores a callback that arrives before the list or adapter exists.
        if (dataList == null || adapter == null) return;

        IndexedItem<Dg> existItem = findPositionById(dg.getId());

        // Records that are not on the loaded page are skipped, not inserted.
        if (existItem == null) return;

        DgInfoAdapter dgInfoAdapter = (DgInfoAdapter) adapter;
        // The cast is needed because setData(int, Dg) is declared on DgInfoAdapter.
        dgInfoAdapter.setData(existItem.getIndex(), dg);
    }

    @Override
    public void showDgDetail(Dg dg, ChangeType type) {
        IndexedItem<Dg> existItem = findPositionById(dg.getId());

        if (existItem != null) {
            adapter.remove(existItem.getIndex());
        }

        // The total drops by one even when no row matched, so a total of 10 becomes 9.
        summary.setRecordCount(summary.getRecordCount() - 1);
        resetSummary();
    }
}
