/*
 * Shows a DialogFragment only when the instance is not already added and no fragment with the same
 * tag is in the activity's or parent fragment's manager. The default tag is the dialog's simple
 * class name, so a second instance of the same class is skipped while one is showing.
 */
package com.belmero.czb.hd.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belmero.czb.hd.core.base.BaseActivity;

/**
 * 弹窗工具类
 */
public class DialogUtils {
    
    public static void showDialog(BaseActivity activity, DialogFragment dialog) {
        showDialogWithTag(activity, dialog, dialog.getClass().getSimpleName());
    }

    public static void showDialogWithTag(BaseActivity activity, DialogFragment dialog, String tag) {
        if (!dialog.isAdded() && activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            // showNow commits at once, so a call made right after this one already finds the tag.
            dialog.showNow(activity.getSupportFragmentManager(), tag);
        }
    }

    public static void showChildDialog(Fragment parent, DialogFragment dialog) {
        showChildDialogWithTag(parent, dialog, dialog.getClass().getSimpleName());
    }

    public static void showChildDialogWithTag(Fragment parent, DialogFragment dialog, String tag) {
        if (!dialog.isAdded() && parent.getChildFragmentManager().findFragmentByTag(tag) == null) {
            dialog.showNow(parent.getChildFragmentManager(), tag);
        }
    }

}
