/*
 * Shows a paged, searchable list of Dg records in a dialog sized to 80% of the screen each way,
 * and tells the rest of the app which one the user tapped over EventBus before it closes. A
 * DgListPresenter loads the data and calls back into this fragment as its DgSelectView. The base
 * list fragment supplies the page counter, the refresh and load-more flags, the handler and the
 * dataList that these methods share. A search starts either at once from the keyboard's search
 * action or after a half-second pause in typing, and both paths restart at page one.
 */
package com.belmero.czb.hd.dg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.databinding.DialogDgSelectBinding;
import com.belmero.czb.hd.dg.adapter.DgSelectAdapter;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.dgmanage.DgListPresenter;
import com.belmero.czb.hd.callback.DgSelectView;

import org.greenrobot.eventbus.EventBus;

public class DgSelectDialogFragment extends SimpleListDataBaseDialogFragment<Dg, DgSelectAdapter, DialogDgSelectBinding> implements DgSelectView {

    private DgListPresenter presenter;

    private String searchText;

    public static DgSelectDialogFragment newInstance() {
        Bundle args = new Bundle();
        DgSelectDialogFragment fragment = new DgSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initArguments(Bundle argument, Bundle savedInstanceState) {}

    @Override protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getDialogHeight() {
        // For example, a 2000 px tall screen gives 1600 px, and the cast drops any fraction; the
        // width below works the same way.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_dg_select;
    }

    @Override protected void initViews() {
        super.initViews();

        // The search key applies the trimmed text at once and returns true, so the action counts
        // as handled. Any other action returns false and gets the default handling.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchText = binding.searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override protected void afterDataSet() {

    }

    @Override protected void initData() {
        setupAdapter(new DgSelectAdapter(activity, dataList));
    }

    @Override protected void fetchData() {
        // Passes the current page and search text along with the base class's refresh and
        // load-more flags. searchText stays null until the user has searched or typed.
        presenter.loadData(page, true, searchText, refreshing, loadingMore);
    }

    @Override protected void onSummaryUpdated() {
        binding.titleText.setText("导购:" + summary.getRecordCount());
    }

    @Override protected void initData(Bundle savedInstanceState) {
        // fetchData dereferences the presenter, so it is created here before the first refresh is
        // requested.
        presenter = new DgListPresenter(this, activity);
        refreshData();
    }

    // Reloads from the first page with the current search text
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    @OnFocusChange(R.id.search_edit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search field has focus and comes back on when focus leaves
        // it.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Debounce the search while typing
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        // For example, typing "a" then "b" quickly: "a" posts the runnable, "b" cancels it and
        // posts it again, so one refresh runs 500 ms after the last keystroke with "ab".
        searchText = s.toString().trim();
        handler.postDelayed(searchRunnable, 500L);
    }

    @OnClick(R.id.close_image_view)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    @Override protected void onItemClick(int position) {
        // The position indexes dataList directly. Tagging the item with EVENT_SELECT_DG lets
        // subscribers tell this selection apart from other bus messages.
        EventMessage message = new EventMessage(BusEvent.EVENT_SELECT_DG, dataList.get(position));
        EventBus.getDefault().post(message);

        dismissAllowingStateLoss();
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // Runs after the base class has set up the list, then attaches a fling listener built
        // around this fragment.
        binding.recyclerView.setOnFlingListener(new DgSelectFlingListener(this));
    }
}
