/*
 * Decides whether a document date falls outside the back-fill day stored under insertDate. When it
 * does, a dialog asks the user to change that day. Dismissing the dialog removes insertDate and
 * insertState and posts EVENT_CHANGE_INSERT_DATE on EventBus. The method returns true as soon as
 * the dialog is shown, before that cleanup runs.
 */
package com.belmero.czb.hd.util;

import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.core.base.BaseActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InsertDateGuard {

    public static boolean checkInsertDate(BaseActivity activity, Date fDate) {

        String insertDate = SpUtils.getString("insertDate");

        // With no stored day or no document date, there is nothing to check, so the result is
        // false.
        if (TextUtils.isEmpty(insertDate) || fDate == null) {
            return false;
        }

        // Appending 23:59:59 gives the last second of the stored day. A document one minute past
        // midnight on the next day is later than that and is blocked.
        long previousDayTime = DateUtils.toMillis(insertDate + " 23:59:59");

        // 单据日期晚于补单日期当天结束时 提示调整补单日期
        if (previousDayTime < fDate.getTime()) {

            new MaterialDialog.Builder(activity)
                    .title("系统提示")
                    .content("请调整补单日期")
                    .positiveText("确定")
                    .dismissListener(dialog -> {
                        SpUtils.remove("insertDate");
                        SpUtils.remove("insertState");

                        EventBus.getDefault().post(BusEvent.EVENT_CHANGE_INSERT_DATE);
                    })
                    .build().show();
            return true;
        }

        return false;
    }
}
