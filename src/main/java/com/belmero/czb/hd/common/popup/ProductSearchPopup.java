/*
 * Shows a search box placed near the top of the screen, centered horizontally and nearly as wide
 * as the screen. The box is prefilled with the given keyword. The keyboard's search action and the
 * close icon both dismiss the popup. Text changes go to a SearchTextWatcher that receives this
 * popup. The static show method is the only way to build it, because the constructor is private.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PositionPopupView;

/**
 *  商品搜索弹窗
 */
public class ProductSearchPopup extends PositionPopupView {

    private String sourceContent;
    /**
     * Kept package-private, so code in the same package, such as the watcher given this popup, can
     * read it.
     */
    SearchListener searchListener;

    private ProductSearchPopup(@NonNull Context context, String sourceContent) {
        super(context);
        this.sourceContent = sourceContent;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_common_pop_produc_search;
    }

    @Override
    protected int getPopupWidth() {
        // For example, a 1280 px wide screen where dimen_52_dip resolves to 104 px gives a popup
        // 1176 px wide.
        return ScreenUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelSize(R.dimen.dimen_52_dip);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText editText = findViewById(R.id.search_tv);
        editText.setText(sourceContent);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Other actions return false, so the edit text
            // handles them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                dismiss();
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.close_iv).setOnClickListener( v -> dismiss());
    }

    public ProductSearchPopup setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
        return this;
    }

    /**
     * Sets a 16 dip top offset, horizontal centering, focus and keyboard auto-open on the builder.
     * asCustom passes these settings to the view, and show is then called on the view itself.
     */
    public static void show(Context context, String keyword, SearchListener searchListener) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.offsetY(context.getResources().getDimensionPixelSize(R.dimen.dimen_16_dip));
        builder.isCenterHorizontal(true);
        builder.isRequestFocus(true);
        builder.autoOpenSoftInput(Boolean.valueOf(true));

        BasePopupView popupView = new ProductSearchPopup(context, keyword).setSearchListener(searchListener);
        builder.asCustom(popupView);

        popupView.show();
    }

    public interface SearchListener {

        void onSearch(String keyword);

    }
}
