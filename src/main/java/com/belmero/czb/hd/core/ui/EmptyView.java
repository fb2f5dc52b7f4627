package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The view a list shows while it has no rows: a centred message that names what is missing.
 */
public class EmptyView {

    public enum EmptyViewType {
        DATA("暂无数据"),
        DG("暂无代购"),
        DG_SEARCH("未搜索到相关代购"),
        EMPLOYEE("暂无员工"),
        EMPLOYEE_SEARCH("未搜索到相关员工"),
        INVENTORY("暂无库存数据"),
        NOTIFICATION("暂无消息"),
        PRINT("暂无打印设备"),
        PRODUCT("暂无商品"),
        PRODUCT_SEARCH("未搜索到相关商品"),
        SUPPLIER("暂无供应商"),
        SUPPLIER_SEARCH("未搜索到相关供应商"),
        TRANSFER("暂无数据"),
        VIP("暂无客户"),
        VIP_BILL("暂无账单"),
        VIP_SEARCH("未搜索到相关客户");

        private final String message;

        EmptyViewType(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Context context;
    private final EmptyViewType type;
    private View view;

    public EmptyView(Context context) {
        this(context, EmptyViewType.DATA);
    }

    public EmptyView(Context context, EmptyViewType type) {
        this.context = context;
        this.type = type == null ? EmptyViewType.DATA : type;
    }

    public View getView() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText(type.getMessage());
            text.setTextColor(Color.GRAY);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 48, 0, 48);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view = text;
        }
        return view;
    }
}
