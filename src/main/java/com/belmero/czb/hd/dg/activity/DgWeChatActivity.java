/*
 * Lists WeChatUser rows page by page with a search box and lets the user bind, rebind or unbind a
 * WeChat account on a row. A child click stores selectedPosition; picking an account in the
 * selection dialog comes back as an EVENT_HANDLE_WE_CHAT bus message, which calls bindWechat or
 * updateWechat. The repository answers through addOrder, removeOrder or clearOrders, which edit
 * the row at selectedPosition and, for bind and unbind, adjust the bound count in the summary.
 * requestData passes the current page, keyword and refresh flag to the repository.
 */
package com.belmero.czb.hd.dg.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.DialogUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.popup.TipPopup;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.databinding.ActivityDgWechatBinding;
import com.belmero.czb.hd.dg.adapter.DgWeChatAdapter;
import com.belmero.czb.hd.dg.fragment.DgMiniProgramFragment;
import com.belmero.czb.hd.dg.fragment.DgWeChatSelectedDialogFragment;
import com.belmero.czb.hd.dgmanage.DgWechatRepository;
import com.belmero.czb.hd.callback.WeChatBindView;
import com.belmero.czb.hd.order.bean.WeChatUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定导购微信
 */
public class DgWeChatActivity extends SimpleListDataBaseActivity<WeChatUser, DgWeChatAdapter, ActivityDgWechatBinding>
        implements WeChatBindView {

    /**
     * Created in initData with this activity as its callback view.
     */
    private DgWechatRepository wechatPresenter;

    private String searchKeyword;
    /**
     * -1 until a row's child view is tapped; the bus handler and repository callbacks read the row
     * at this index.
     */
    private int selectedPosition = -1;

    @Override
    protected void setupViews() {
        // 创建适配器
        bindAdapter(new DgWeChatAdapter(this, dataList));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            WeChatUser user = dataList.get(position);
            // Stored before the switch so the dialog result and later callbacks act on this row.
            selectedPosition = position;
            switch (view.getId()) {
                case R.id.tvWechatName: // 选择微信
                    // The chosen account comes back through onEventMessage, not as a return value.
                    DialogUtils.showDialog(this, DgWeChatSelectedDialogFragment.newInstance());
                    break;
                case R.id.btnUnBindDg: // 解除绑定
                    wechatPresenter.unbindWechat(user.getDgWechatId(), user.getId());
                    break;
            }
        });
    }

    @Override
    protected void resetSummary() {
        // textView3 shows the record count and textView2 the bound count from the base summary.
        binding.textView3.setText("导购:" + NullableValues.longToStringOrEmpty(summary.getRecordCount()));
        binding.textView2.setText("绑定:" + NullableValues.intToStringOrEmpty(summary.getTotalCount()));
    }

    @Override
    public void clearOrders() {
        showToastMessage("解除绑定");
        // Clears the id, redraws only this row, and lowers the bound count by one, e.g. 5 to 4.
        dataList.get(selectedPosition).setDgWechatId(null);
        adapter.notifyItemChanged(selectedPosition);
        summary.setTotalCount(summary.getTotalCount() - 1);
        resetSummary();
    }

    @Override
    protected void init() {
        super.init();
        RecyclerViewUtils.setup(binding.listView);
        binding.listView.setOnFlingListener(new DgWeChatFlingListener(this));

        // The keyboard search action reloads page 1 at once, without the delay in
        // onSearchEtTextChanged.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 1;
                reload();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        if (msg.eventCode == BusEvent.EVENT_HANDLE_WE_CHAT) {
            WeChatUser u = (WeChatUser) msg.object;
            // A message without a user is ignored.
            if (u == null) return;
            // Copies the picked account onto the selected row before sending; a row with no
            // DgWechatId yet is bound, otherwise its binding is updated.
            WeChatUser user = dataList.get(selectedPosition);
            user.setWechatId(u.getWechatId());
            user.setNickName(u.getNickName());
            if (user.getDgWechatId() == null) {
                wechatPresenter.bindWechat(user);
            } else {
                wechatPresenter.updateWechat(user);
            }
        }
    }

    @OnFocusChange(R.id.search_et)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is off while the search field has focus.
        loadMoreEnabled = !hasFocus;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard and drops focus when the screen leaves the foreground.
        WindowUtils.hideKeyboard(binding.listView);
        binding.searchInput.clearFocus();
    }

    // 由点击切面检查通过后执行
    @OnClick({R.id.view_back, R.id.button, R.id.button3, R.id.button4, R.id.button2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.view_back: // 关闭页面
                finish();
                break;
            case R.id.button: // 搜索导购微信
                pageIndex = 1;
                reload();
                break;
            case R.id.button3: // 小程序
                DialogUtils.showDialog(this, DgMiniProgramFragment.newInstance());
                break;
            case R.id.button4: // 扫码提示
                TipPopup.show(this, "导购扫码【小程序码】。\n成功扫码后管理员操作(导购—导购微信—导购名称行关联导购微信)", true);
                break;
            case R.id.button2: // 提示
                TipPopup.show(this, "成功关联导购微信、导购微信小程序上操作导购开单数据同步到收款软件、\n职员查看导购开单单据销售操作。",true);
                break;
        }
    }

    @Override
    protected void requestData() {
        wechatPresenter.loadOrders(pageIndex, searchKeyword, pendingRefresh);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        wechatPresenter = new DgWechatRepository(this, this);
        // The first load runs only after the repository exists.
        reload();
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void initLoadingDialog() {

    }

    @Override
    public void addOrder(WeChatUser user) {
        showToastMessage("绑定成功");
        WeChatUser ur = dataList.get(selectedPosition);
        // The row takes the returned id and nickname and the bound count rises by one; a null user
        // only redraws the row.
        if (user != null) {
            ur.setDgWechatId(user.getDgWechatId());
            ur.setNickName(user.getNickName());
            summary.setTotalCount(summary.getTotalCount() + 1);
            resetSummary();
        }
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dg_wechat;
    }

    // 作用：搜索的文本改变时，自动搜索
    private Runnable reloadTask = () -> {
        pageIndex = 1;
        reload();
    };

    @OnTextChanged(value = {R.id.search_et}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable editable) {
        if (reloadTask != null) {
            handler.removeCallbacks(reloadTask);
        }

        searchKeyword = editable.toString().trim();
        // The delay is 0 while load-more is enabled (field not focused, e.g. text set in code) and
        // 500 ms while it has focus, so fast keystrokes merge into one load after the last one.
        handler.postDelayed(reloadTask, loadMoreEnabled ? 0 : 500);
    }

    @Override
    public void removeOrder(WeChatUser user) {
        showToastMessage("绑定成功");
        WeChatUser ur = dataList.get(selectedPosition);
        // Copies the returned id and nickname without changing the bound count.
        if (user != null) {
            ur.setDgWechatId(user.getDgWechatId());
            ur.setNickName(user.getNickName());
        }
        adapter.notifyItemChanged(selectedPosition);
    }
}
