/*
 * Shows a popup anchored to a view with the current tenant's name and account, a list of enabled
 * employees to choose from, and a notice row. The static show method builds the XPopup settings,
 * creates the popup with the notice state, and attaches the listener and callback. onCreate then
 * fills the views from the stored tenant and employee data. Every click first dismisses the popup,
 * and the listener or callback runs only once the dismissal completes.
 */
package com.belmero.czb.hd.main.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.enums.BuildType;
import com.belmero.czb.hd.common.adapter.MenuEmployeeAdapter;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.shared.listener.EmployeeSelectListener;
import com.belmero.czb.hd.util.DrawableTinter;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.notice.bean.Notice;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class TenantInfoPopup extends AttachPopupView {

    /**
     * A value above zero together with a non-null notice switches the notice row to its
     * highlighted red form; zero or below shows the plain row.
     */
    private int noticeMode = 0;
    private Notice notice;

    private EmployeeSelectListener<Employee> listener;
    private Callback callback;

    private TenantInfoPopup(@NonNull Context context, int noticeMode, Notice notice) {
        super(context);
        this.noticeMode = noticeMode;
        this.notice = notice;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Keeps the vertical offset given to the builder but uses the popup_menu_margin dimension
        // as the horizontal offset from the anchor.
        this.defaultOffsetY = popupInfo.offsetY;
        this.defaultOffsetX = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_margin);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_tenant_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Reads the first stored tenant record; a missing name or account shows as empty text
        // after the label.
        TenantInfo info = TenantInfoDao.getInstance().findFirst();
        TextView tenantName = findViewById(R.id.popupTenantName);
        TextView tenantUser = findViewById(R.id.popupTenantUser);
        tenantName.setText("名称:" + StringUtils.nullToEmpty(info.getTenantName()));
        tenantUser.setText("账号:" + StringUtils.nullToEmpty(info.getUsername()));

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration it = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(R.color.divider));
        // The divider is a 1 px wide rectangle; a vertical DividerItemDecoration uses its height,
        // divider_height, as the line thickness and stretches it across the row.
        drawable.setSize(1, getResources().getDimensionPixelSize(R.dimen.divider_height));
        it.setDrawable(drawable);
        mRecyclerView.addItemDecoration(it);

        List<Employee> list = EmployeeDao.getInstance().findEnabled();
        // The popup's context must be a BaseActivity, since the adapter receives it through this
        // cast.
        MenuEmployeeAdapter adapter = new MenuEmployeeAdapter((BaseActivity) getContext(), list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dismissWith(() -> {
                // in release builds, employee selection is ignored for this account
                if (BuildType.RELEASE.name().equalsIgnoreCase("release")) {
                    if ("demo_user".equals(info.getUsername())) {
                        return;
                    }
                }
                if (listener != null) {
                    // position indexes the same list that was given to the adapter, so the
                    // employee passed on is the one on the clicked row.
                    listener.onSelected(list.get(position));
                }
            });
        });
        adapter.bindToRecyclerView(mRecyclerView);

        TextView title = findViewById(R.id.noticeTitleText);
        TextView content = findViewById(R.id.noticeContentText);
        Drawable drawable1 = getResources().getDrawable(R.drawable.notice);
        // For example, noticeMode 1 with a notice gives a red "新通知" title, a red-tinted icon and
        // the notice text; noticeMode 0, or a null notice, gives the plain "通知" title in the
        // primary text colour with empty content.
        if (noticeMode > 0 && notice != null) {
            title.setText("新通知");
            title.setTextColor(getContext().getResources().getColor(R.color.iron_red));
            drawable1 = DrawableTinter.tintDrawable(drawable1, getResources().getColor(R.color.iron_red));
            content.setText(notice.getContent());
            content.setTextColor(getContext().getResources().getColor(R.color.iron_red));
        } else {
            title.setText("通知");
            title.setTextColor(getContext().getResources().getColor(R.color.text_primary));
            drawable1 = DrawableTinter.tintDrawable(drawable1, getResources().getColor(R.color.text_primary));
            content.setText("");
            content.setTextColor(getContext().getResources().getColor(R.color.text_primary));
        }
        // The tinted icon goes on the right of the title at its intrinsic size.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
        // Title and content act as one target: both close the popup and then invoke the callback,
        // if one is set.
        title.setOnClickListener((v) -> {
            dismissWith(() -> {
                if (callback != null) callback.onClick();
            });
        });
        content.setOnClickListener((v) -> {
            dismissWith(() -> {
                if (callback != null) callback.onClick();
            });
        });
    }

    /**
     * Returns this for chaining; the listener is read only at click time, so it can be replaced
     * while the popup is open.
     */
    public TenantInfoPopup setListener(EmployeeSelectListener<Employee> listener) {
        this.listener = listener;
        return this;
    }

    public TenantInfoPopup setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The only way to create the popup, because the constructor is private. atView anchors it to
     * source, and asCustom passes the builder settings that initPopupContent reads through
     * popupInfo, so asCustom has to run before menu.show().
     */
    public static void show(Context context, View source, int noticeMode, Notice notice, EmployeeSelectListener<Employee> listener, Callback callback) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isRequestFocus(true);
        builder.atView(source);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        TenantInfoPopup menu = new TenantInfoPopup(context, noticeMode, notice);
        menu.setListener(listener)
                .setCallback(callback);
        builder.asCustom(menu);
        menu.show();
    }

    /**
     * Fired after the popup has closed when the notice title or content is tapped.
     */
    public interface Callback {
        void onClick();
    }

}
