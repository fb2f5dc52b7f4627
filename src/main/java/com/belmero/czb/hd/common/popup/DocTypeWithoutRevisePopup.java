/*
 * Offers two menu items attached under a view, horizontally centred and without a shadow
 * background. show() creates the popup with the caller's listener. onCreate() binds doc_type_tv0
 * and doc_type_tv1 to onClick(). That method dismisses the popup and then forwards the clicked
 * view. Unlike the sibling menus, it does not override getPopupAnimator().
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

public class DocTypeWithoutRevisePopup extends AttachPopupView {

    /**
     * Assigned by setListener() from show(); it may be null.
     */
    private View.OnClickListener l;

    /**
     * Private, so only show() creates instances.
     */
    private DocTypeWithoutRevisePopup(@NonNull Context context) {
        super(context);
    }

    public DocTypeWithoutRevisePopup setListener(View.OnClickListener l) {
        this.l = l;
        return this;
    }

    public static void show(Context context, View attachView, View.OnClickListener l) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(false));
        builder.atView(attachView);
        builder.isCenterHorizontal(true);
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        BasePopupView popupView = new DocTypeWithoutRevisePopup(context).setListener(l);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_doc_type_without_revise;
    }

    /**
     * The clicked item view is forwarded, so callers tell the two items apart by its id. A null
     * listener makes the click do nothing beyond dismissWith().
     */
    public void onClick(View v) {
        dismissWith(() -> {
            if (l != null) l.onClick(v);
        });
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The Y offset is taken from a dimension resource, while the X offset comes from the
        // builder's popupInfo.
        defaultOffsetY = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_item_width);
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Two iterations, for ids doc_type_tv0 and doc_type_tv1; both must exist in the layout,
        // since the lookup result is dereferenced directly.
        for (int i = 0; i <= 1; i++) {
            findViewById(getContext().getResources().getIdentifier("doc_type_tv" + i, "id", getContext().getPackageName())).setOnClickListener(this::onClick);
        }
    }
}
