/*
 * Shows a searchable, paged list of basket types in a dialog sized to 80 percent of the screen,
 * and lets the user pick several, starting from the items passed in. initArguments seeds
 * selectedTypes from those items, and showOrdersWithResult marks loaded rows whose ids are already
 * selected. Row clicks and the select-all toggle keep the row flags and the map in step. Typing
 * with a debounce, or pressing the keyboard search key, resets to page 1 and reloads through
 * BasketTypeListPresenter. Confirm posts the selected types on the EventBus as
 * EVENT_SELECT_BASKET_TYPE and closes the dialog.
 */
package com.belmero.czb.hd.basket.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.basket.presenter.BasketTypeListPresenter;
import com.belmero.czb.hd.shared.callback.BasketTypesListener;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.basket.adapter.BasketTypeSelectAdapter;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewUtils;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.databinding.DialogBasketTypeSelectBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BasketTypeSelectDialogFragment extends SimpleListDataBaseDialogFragment
        <BasketType, BasketTypeSelectAdapter, DialogBasketTypeSelectBinding>
        implements BasketTypesListener {

    // Join point of onViewClicked, used by the click aspect
    private static JoinPoint.StaticPart onViewClickedPart = null;

    private BillType documentType;
    private BasketTypeListPresenter presenter;
    /**
     * Selected types keyed by id, kept across pages and searches. LinkedHashMap keeps insertion
     * order, and a put on an existing id keeps its place, so the confirmed list follows the order
     * of first selection.
     */
    private HashMap<String, BasketType> selectedTypes = new LinkedHashMap<>();

    /**
     * Null until the user searches; passed as it is to queryBasketTypes.
     */
    private String searchKeyword;

    /**
     * Drives the select-all toggle: the next click selects every loaded row when this is false and
     * clears them when it is true.
     */
    private boolean allSelected = false;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BasketTypeSelectDialogFragment.java", BasketTypeSelectDialogFragment.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.basket.fragment.BasketTypeSelectDialogFragment",
                        "android.view.View", "view", "", "void"), 120);
    }

    @Override
    public void showOrdersWithResult(List<BasketType> data, SummaryData summaryData) {
        // 检查是否已经选择了，如果选择了需要将状态进行修改
        int matched = 0;
        // Example: 3 rows loaded with 2 of their ids selected gives matched 2, so allSelected is
        // false; an empty page gives 0 >= 0, so it is true.
        for (BasketType type : data) {
            // Matching rows are marked selected, and the loaded object replaces the stored value,
            // including the stand-ins from initArguments.
            if (selectedTypes.containsKey(type.getId())) {
                type.setSel(true);
                selectedTypes.put(type.getId(), type);
                matched++;
            }
        }

        // True only when every loaded row is selected; ids kept from other pages or searches do
        // not count.
        allSelected = matched >= data.size();
        // Flags are set before the rows go to the base class, so the rows arrive already marked as
        // selected.
        super.showOrdersWithResult(data, summaryData);
    }

    @Override
    protected int getDialogHeight() {
        // 80 percent of the screen height, truncated: a 1920-pixel screen gives 1536.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 修改文字
        binding.cancelText.setText("添加" + documentType.getShoreDesc());
        // Every label depends on documentType from initArguments, so the arguments must have been
        // read before initViews.
        binding.searchEditText.setCustomHint(documentType.getShoreDesc() + "名称/编号/拼音");
        binding.typeSelectHeader.codeHeaderText.setText(documentType.getShoreDesc() + "编号");
        binding.typeSelectHeader.nameHeaderText.setText(documentType.getShoreDesc() + "名称");
        // 设置软键盘事件
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search key searches at once from page 1, without the 500 ms wait
                // used while typing.
                page = 1;
                searchKeyword = binding.searchEditText.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        setupAdapter(new BasketTypeSelectAdapter(activity, dataList));
        adapter.setOnLoadMoreListener(null, binding.typeList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_basket_type_select;
    }

    @Override
    protected void afterDataSet() {

    }

    @Override
    protected void fetchData() {
        presenter.queryBasketTypes(searchKeyword, true, refreshing);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before refreshData, since fetchData calls it.
        presenter = new BasketTypeListPresenter(this, activity);

        refreshData();
    }

    @OnFocusChange(R.id.search_edit_text)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more is turned off while the search box has focus.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.search_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable content) {
        // Each edit cancels the pending search and schedules a new one, so typing "abc" quickly
        // runs one query 500 ms after the last key. searchKeyword is updated right away, so any
        // load that starts in the meantime already uses the new text.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchKeyword = content.toString().trim();
        handler.postDelayed(searchRunnable, 500L);
    }

    /**
     * As a field it exists from construction, before any text change can post it.
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    @OnClick({R.id.closeDialogImageButton, R.id.selectAllButton, R.id.confirmButton})
    public void onViewClicked(View view) {
        // Builds the join point with the clicked view as the only argument, so the advice can pass
        // it to the aspect.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click handling only when the aspect does not reject the clicked view
    private static final void onViewClickedAdvice(BasketTypeSelectDialogFragment fragment, View view,
            JoinPoint joinPoint, FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        // A click the aspect reports as fast is dropped.
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(BasketTypeSelectDialogFragment fragment, View view,
            JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.confirmButton:// 确认
                // An empty selection shows an alert naming the document type and keeps the dialog
                // open.
                if (fragment.selectedTypes.isEmpty()) {
                    fragment.showAlertDialog("请选择" + fragment.documentType.getShoreDesc() + "名称");
                    return;
                }
                // The values are copied into a new list before posting, so later changes to the
                // map do not alter the posted list.
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SELECT_BASKET_TYPE,
                        new ArrayList<>(fragment.selectedTypes.values())));
                fragment.dismissAllowingStateLoss();
                break;

            case R.id.selectAllButton:// 全选
                // An empty page returns here. Otherwise selectAll would set allSelected with
                // nothing to select.
                if (fragment.dataList.isEmpty()) {
                    return;
                }
                // Selects all loaded rows when allSelected is false, otherwise clears them.
                fragment.selectAll(!fragment.allSelected);
                fragment.adapter.notifyDataSetChanged();
                fragment.onSummaryUpdated();
                break;

            case R.id.closeDialogImageButton:
                fragment.dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Only rows in dataList change, and ids selected on other pages or in other searches stay in
     * the map. Example: with 5 selected ids, 2 of them on the 3 loaded rows, selectAll(false)
     * leaves 3 ids.
     */
    private void selectAll(boolean select) {
        for (BasketType model : dataList) {
            model.setSel(select);
            if (model.isSel()) {
                selectedTypes.put(model.getId(), model);
            } else {
                selectedTypes.remove(model.getId());
            }
        }

        allSelected = select;
    }

    @Override
    protected void onItemClick(int position) {
        BasketType model = dataList.get(position);
        // Deselecting a row clears allSelected so the next select-all click selects again;
        // selecting a row leaves the flag as it was.
        model.setSel(!model.isSel());
        if (model.isSel()) {
            selectedTypes.put(model.getId(), model);
        } else {
            selectedTypes.remove(model.getId());
            allSelected = false;
        }
        // Only this row is redrawn.
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void onSummaryUpdated() {

    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    /**
     * The list is cast to Serializable, so callers must pass a list type that implements it, such
     * as ArrayList, or the cast throws.
     */
    public static BasketTypeSelectDialogFragment createWithData(BillType documentType, List<BasketItem> basketTypeList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DOCUMENT_TYPE", documentType);
        bundle.putSerializable("DATA", (Serializable) basketTypeList);
        BasketTypeSelectDialogFragment fragment = new BasketTypeSelectDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments == null) {
            return;
        }
        // documentType is read before the list check, so the labels work even with nothing
        // preselected.
        documentType = (BillType) arguments.getSerializable("DOCUMENT_TYPE");
        List<BasketItem> data = (List<BasketItem>) arguments.getSerializable("DATA");
        // Null or empty data leaves the selection empty.
        if (data == null || data.isEmpty()) {
            return;
        }

        for (BasketItem item : data) {
            // Duplicate items collapse to one id. The type built from the item stands in until
            // showOrdersWithResult supplies the loaded object, and goes out as it is when its row
            // never loads (a type disabled or deleted since).
            if (!selectedTypes.containsKey(item.getBasketTypeId())) {
                BasketType type = new BasketType();
                type.setId(item.getBasketTypeId());
                type.setBasketTypeName(item.getBasketTypeName());
                type.setBasketTypeCode(item.getBasketTypeCode());
                selectedTypes.put(item.getBasketTypeId(), type);
            }
        }
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        // After the base setup, the type list gets the RecyclerViewUtils setup and a fling
        // listener that holds this fragment.
        super.setupRecyclerView(recyclerView);
        RecyclerViewUtils.setup(binding.typeList);
        binding.typeList.setOnFlingListener(new BasketTypeSelectFlingListener(this));
    }
}
