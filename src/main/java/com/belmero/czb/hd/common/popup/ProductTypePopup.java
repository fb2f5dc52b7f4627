/*
 * Shows an attached list of product types read from ProductTypeDao, with an extra 全部分类 entry with
 * an empty id added in front. A tap dismisses the popup, and the listener then receives the
 * ProductType at that position. The content height is capped at 35% of the screen height. The
 * default Y offset is fixed at dialog_margin, and X comes from the builder. It reuses the
 * employee-selection layout and listener type.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.shared.listener.EmployeeSelectListener;
import com.belmero.czb.hd.util.ScreenUtils;
import com.belmero.czb.hd.common.adapter.PopupProductTypeAdapter;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.product.bean.ProductType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * 商品分类选择框
 */
public class ProductTypePopup extends AttachPopupView {

    private String selectedId;              // 默认选中类型Id
    /**
     * Checked for null at selection time, so a popup without a listener simply closes on a tap.
     */
    private EmployeeSelectListener<ProductType> listener;   // 选择监听

    private ProductTypePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_employee;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.genAnimatorByPopupType();
    }

    /**
     * Each call posts a fresh height check. When the check runs, the content is shrunk to 35% of
     * the screen height if it is taller. For example, on a 1920 px screen the cap is 672, so a 900
     * px list becomes 672 px and a 500 px list is left alone.
     */
    @Override
    public View getPopupContentView() {

        View contentView = super.getPopupContentView();

        // post runs the check later on the view's message queue, so getHeight can reflect a
        // finished layout instead of a not-yet-measured view.
        contentView.post( () -> {
                    int height = contentView.getHeight();
                    int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.35f);
                    if (height > maxHeight) {
                        ViewGroup.LayoutParams params = contentView.getLayoutParams();
                        params.height = maxHeight;
                        contentView.setLayoutParams(params);
                    }
        });

        return contentView;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The vertical gap is the fixed dialog_margin, while the horizontal offset keeps the
        // builder's value.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The list from findAll must allow add, because the synthetic entry is inserted at index
        // 0.
        List<ProductType> productTypes = ProductTypeDao.create().findAll();
        // The empty id marks the entry that selects all categories. Because it sits at index 0,
        // every real type moves down one position.
        ProductType productType = new ProductType();
        productType.setId("");
        productType.setProductTypeName("全部分类");
        productTypes.add(0, productType);

        RecyclerView recyclerView = findViewById(R.id.employee_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The dividers are drawn with a rectangle one pixel wide and basic_line_size tall, colored
        // B0EDCBB.
        RecyclerViewItemDecoration dividerItemDecoration = new RecyclerViewItemDecoration(getContext(), 1);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(R.color.B0EDCBB));
        drawable.setSize(1, getResources().getDimensionPixelSize(R.dimen.basic_line_size));
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        PopupProductTypeAdapter adapter = new PopupProductTypeAdapter(getContext(), productTypes, selectedId);
        // position indexes the same list the adapter shows, so position 0 delivers the synthetic
        // all-categories entry.
        adapter.setOnItemClickListener( (adapter1, view, position) -> dismissWith(() -> {
            if (listener != null) listener.onSelected(productTypes.get(position));
        }));
        adapter.bindToRecyclerView(recyclerView);

    }

    public ProductTypePopup setListener(EmployeeSelectListener<ProductType> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Anchors the popup under atView with no shadow background, centered horizontally and
     * scrolling in from the top. The private constructor means callers go through this method.
     */
    public static void show(Context context, View atView, EmployeeSelectListener<ProductType> selectListener) {

        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(atView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);

        BasePopupView popupView = new ProductTypePopup(context).setListener(selectListener);
        builder.asCustom(popupView);
        popupView.show();

    }

}
