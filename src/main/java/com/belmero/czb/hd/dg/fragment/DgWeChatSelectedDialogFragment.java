/*
 * Lists WeChatUser entries page by page in a dialog with search, refresh and close controls, and
 * reports one picked entry over EventBus before closing. WechatRepository loads the pages and
 * calls back into this fragment as its DgWeChatView. The base list fragment holds the page, the
 * flags, the handler and the dataList used here. Taps are handled by a listener set on the adapter
 * in initData, and onItemClick is left empty. The keyboard search action restarts from page one,
 * while edits to the text schedule a refresh whose delay depends on loadMoreEnabled.
 */
package com.belmero.czb.hd.dg.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.databinding.DialogOrderDgSelectedBinding;
import com.belmero.czb.hd.dg.adapter.OrderDgAdapter;
import com.belmero.czb.hd.dgmanage.WechatRepository;
import com.belmero.czb.hd.callback.DgWeChatView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import org.greenrobot.eventbus.EventBus;

public class DgWeChatSelectedDialogFragment extends SimpleListDataBaseDialogFragment<WeChatUser, OrderDgAdapter, DialogOrderDgSelectedBinding> implements DgWeChatView {

    private String searchText;

    private WechatRepository presenter;

    public static DgWeChatSelectedDialogFragment newInstance() {
        Bundle args = new Bundle();
        DgWeChatSelectedDialogFragment fragment = new DgWeChatSelectedDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initArguments(Bundle argument, Bundle savedInstanceState) {}

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_dg_selected;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.recyclerView.setOnFlingListener(new DgWeChatSelectedFlingListener(this));

        // The search key resets page to 1, applies the trimmed text and returns true to consume
        // the action; other actions return false.
        binding.editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchText = binding.editText.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void initData() {
        setupAdapter(new OrderDgAdapter(activity, dataList));
        // Taps on entries are handled by this adapter listener; the onItemClick override below
        // does nothing.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            WeChatUser weChatUser = dataList.get(position);
            // Entries that already have a guide code can't be picked
            if (weChatUser.getDgCode() != null) return;

            // Only entries with a null code reach this point, so subscribers to
            // EVENT_HANDLE_WE_CHAT always receive an entry without one.
            EventMessage message = new EventMessage(BusEvent.EVENT_HANDLE_WE_CHAT, weChatUser);
            EventBus.getDefault().post(message);

            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void onItemClick(int position) { }

    @Override
    protected void fetchData() {
        // searchText stays null until the user searches or types.
        presenter.loadWechats(page, true, searchText, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        binding.secondTextView.setText("微信:" + summary.getRecordCount());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created before the first refresh because fetchData dereferences it.
        presenter = new WechatRepository(this, activity);
        refreshData();
    }

    @OnClick({R.id.refresh_image_view, R.id.close_image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refresh_image_view:
                // Reloads with the current searchText; this path does not set page itself.
                refreshData();
                break;
            case R.id.close_image_view:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Runs refreshData only and leaves page as it is, unlike the search-key path in initViews,
     * which sets page to 1 first.
     */
    private Runnable searchRunnable = this::refreshData;

    @OnFocusChange(R.id.search_edit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Besides turning load-more off while focused, this flag sets the search delay in
        // onSearchEtTextChanged.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Debounce while the search field has focus, search at once otherwise
        if (searchRunnable != null) handler.removeCallbacks(searchRunnable);
        searchText = s.toString().trim();
        // With focus, each keystroke pushes the refresh back by 500 ms. When loadMoreEnabled is
        // true the delay is 0, but the refresh still goes through the handler, so it runs after
        // the current callback returns.
        handler.postDelayed(searchRunnable, loadMoreEnabled ? 0 : 500L);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            // The width comes from the x560 dimension resource, and the height is 80% of the
            // screen: for example, a 2000 px tall screen gives 1600 px.
            int width = activity.getResources().getDimensionPixelSize(R.dimen.x560);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
            window.setAttributes(params);
        }
    }
}
