/*
 * Pops up a scrollable list of all Dg records, headed by a "全部导购" entry, attached to an anchor
 * view. show builds the XPopup options and a popup holding the caller's EmployeeSelectListener.
 * onCreate loads the records from DgDao, prepends the entry, binds them to a RecyclerView through
 * PopupDgAdapter, and on a tap dismisses the popup before passing the tapped Dg to the listener.
 * getPopupContentView caps the content height at 35% of the screen once the view has been laid
 * out.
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
import com.belmero.czb.hd.common.adapter.PopupDgAdapter;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.utils.recyclerview.RecyclerViewItemDecoration;
import com.belmero.czb.hd.data.dao.DgDao;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.shared.listener.EmployeeSelectListener;
import com.belmero.czb.hd.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * 导购员弹窗
 */
public class DgPopup extends AttachPopupView {

    private EmployeeSelectListener<Dg> selectListener;

    /**
     * Private, so instances come only from show, which sets the anchor, options and listener.
     */
    private DgPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_dg_pop_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    @Override
    public View getPopupContentView() {
        final View view = super.getPopupContentView();
        // The height is read inside post because it is only known after layout; reading it here
        // directly would see the unmeasured size.
        view.post(() -> {
            final int measuredHeight = view.getHeight();

            // With a 2000 px screen the cap is 700 px: a 900 px list is cut to 700, a 500 px one
            // keeps its size.
            final int maxHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.35F);
            if (measuredHeight > maxHeight) {
                final ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = maxHeight;

                view.setLayoutParams(params);
            }
        });

        return view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.pop_offset_x);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The list returned by findAll is changed below, so it must accept insertion.
        final List<Dg> dgList = DgDao.getInstance().findAll();

        // 添加全部导购
        final Dg allDg = new Dg();
        {
            // A null id and empty code mark this entry as standing for every Dg rather than a
            // single record.
            allDg.setId(null);
            allDg.setDgCode("");
            allDg.setDgName("全部导购");
        }
        // Inserting at index 0 keeps adapter positions equal to dgList indices, so position 0
        // selects this entry and position n selects record n-1 from the DAO.
        dgList.add(0, allDg);

        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Dividers are drawn from a rectangle 1 px wide whose height is the divider_line_size_1
        // dimension, filled with divider_line color.
        final RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(getContext(), 1);
        final GradientDrawable drawable = new GradientDrawable();
        {
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(getResources().getColor(R.color.divider_line));
            drawable.setSize(1, getResources().getDimensionPixelSize(R.dimen.divider_line_size_1));
        }
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

        // The cast requires the popup's context to be a BaseActivity.
        final PopupDgAdapter adapter = new PopupDgAdapter((BaseActivity) getContext(), dgList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener runs only after the popup has closed; dgList is the same list the
            // adapter shows, so the tapped position picks the matching Dg.
            dismissWith(() -> {
                if (null != selectListener) {
                    selectListener.onSelected(dgList.get(position));
                }
            });
        });
        adapter.bindToRecyclerView(recyclerView);
    }

    // 设置导购选择事件监听
    public DgPopup setSelectListener(EmployeeSelectListener<Dg> selectListener) {
        this.selectListener = selectListener;

        return this;
    }

    public static void show(Context context, View view, EmployeeSelectListener<Dg> listener) {
        final XPopup.Builder builder = new XPopup.Builder(context);
        {
            builder.isRequestFocus(false);
            builder.atView(view);
            builder.isCenterHorizontal(true);
            builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        }

        // Created through the private constructor and given the listener before asCustom and show,
        // so a tap never finds it unset when one was supplied.
        final BasePopupView basePopupView = new DgPopup(context)
                .setSelectListener(listener);
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

}
