/*
 * Lists SzType records of one BillType in a dialog sized to 80% of the screen, with search, and
 * passes the chosen record to the rest of the app through EventBus. Typing triggers a search after
 * a 500 ms pause, and the keyboard search action searches at once; both reset paging to page 1 and
 * call refreshData. fetchData sends the page, the document type name, the keyword and the
 * refreshing and loadingMore flags to SzTypeListPresenter. Focus on the search field turns
 * load-more off, and a fling on the list clears that focus. The close button passes through
 * FastClickAspect before the dialog is dismissed.
 */
package com.belmero.czb.hd.sz.fragment;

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
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.core.base.SimpleListDataBaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSzTypeSelectBinding;
import com.belmero.czb.hd.aspect.FastClickAspect;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.sz.adapter.SzTypeSelectedAdapter;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.szorder.presenter.SzTypeListPresenter;
import com.belmero.czb.hd.sz.view.SzTypeListView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class SzTypeSelectDialogFragment
        extends SimpleListDataBaseDialogFragment<SzType, SzTypeSelectedAdapter, DialogSzTypeSelectBinding>
        implements SzTypeListView {

    /**
     * Static description of the parameterless onViewClicked, built once in the static block.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Current trimmed search text, set by typing or by the search action and read by fetchData;
     * null until either of those sets it.
     */
    private String searchKeyword;
    private BillType documentType;
    private SzTypeListPresenter presenter;
    /**
     * Delayed search posted by onSearchEtTextChanged; when it runs it restarts from page 1 with
     * whatever searchKeyword holds at that moment.
     */
    private Runnable searchRunnable = () -> {
        page = 1;
        refreshData();
    };

    static {
        initJoinPoints();
    }

    // join point used to route clicks through the fast-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("SzTypeSelectDialogFragment.java", SzTypeSelectDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.belmero.czb.hd.sz.fragment.SzTypeSelectDialogFragment",
                        "", "", "", "void"), 98);
    }

    @Override
    protected int getDialogHeight() {
        // Truncated to an int: on a 1920 px tall screen, 1920 × 0.8 gives 1536.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.8);
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.titleText.setText("选择" + documentType.getShoreDesc() + "名称");
        binding.searchEdit.setCustomHint("输入" + documentType.getShoreDesc() + "名称/编号/拼音");
        binding.headerBinding.codeText.setText(documentType.getShoreDesc() + "编号");
        binding.headerBinding.nameText.setText(documentType.getShoreDesc() + "名称");

        // The keyboard search key queries at once and consumes the action by returning true; any
        // other action returns false so default handling continues.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                searchKeyword = binding.searchEdit.getText().toString().trim();
                refreshData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // The adapter is built over dataList, the same list onItemClick indexes by position.
        setupAdapter(new SzTypeSelectedAdapter(activity, dataList));
    }

    @Override
    protected void fetchData() {
        presenter.queryTypes(page, documentType.name(), searchKeyword, true, refreshing, loadingMore);
    }

    @Override
    protected void onSummaryUpdated() {
        binding.confirmText.setText("名称: " + summary.getRecordCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sz_type_select;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before this first refreshData, since fetchData calls it.
        presenter = new SzTypeListPresenter(this, activity);
        // first load
        refreshData();
    }

    @OnFocusChange(R.id.searchEdit)
    public void onSearchEtFocusChanged(boolean hasFocus) {
        // Load-more stays off while the search field has focus and comes back once focus leaves,
        // for example after a fling clears it.
        loadMoreEnabled = !hasFocus;
    }

    @OnTextChanged(value = R.id.searchEdit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchEtTextChanged(Editable s) {
        // Debounce: each change cancels the pending search and posts a new one 500 ms later, so
        // typing "a" then "b" within 500 ms queries once with "ab". The keyword is stored
        // immediately, so any fetch in between already uses it.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        this.searchKeyword = s.toString().trim();
        handler.postDelayed(searchRunnable, 500);
    }

    @OnClick(R.id.closeButton)
    public void onViewClicked() {
        // The method has no parameters, so the join point carries none; the loop in the advice
        // finds no View and isFastClick receives null.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this);
        onViewClickedAdvice(this, joinPoint, FastClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // skips the click when the aspect reports a repeated fast click
    private static final void onViewClickedAdvice(SzTypeSelectDialogFragment fragment, JoinPoint joinPoint,
            FastClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (!aspect.isFastClick(clickedView)) {
            onViewClickedBody(fragment, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SzTypeSelectDialogFragment fragment, JoinPoint joinPoint) {
        fragment.dismissAllowingStateLoss();
    }

    public static SzTypeSelectDialogFragment newInstance(BillType documentType) {
        Bundle args = new Bundle();
        args.putSerializable("DOCUMENT_TYPE", documentType);

        SzTypeSelectDialogFragment fragment = new SzTypeSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike the info dialog, this one does not call setCancelable(false), so back presses and
     * outside touches can close it.
     */
    @Override
    protected void initArguments(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            this.documentType = (BillType) arguments.getSerializable("DOCUMENT_TYPE");
        }
    }

    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);

        // Adds a fling listener that hides the keyboard and drops search focus while leaving the
        // fling itself to RecyclerView.
        binding.recyclerView.setOnFlingListener(new SzTypeSelectFlingListener(this));
    }

    @Override
    protected void onItemClick(int position) {
        // Posts the SzType at the tapped position under EVENT_SELECT_SZ_TYPE to the default
        // EventBus, then closes the dialog.
        EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SELECT_SZ_TYPE, dataList.get(position)));
        dismissAllowingStateLoss();
    }

    @Override
    protected void afterDataSet() {}

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

}
