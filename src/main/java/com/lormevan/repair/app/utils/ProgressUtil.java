/*
 * Shows indeterminate progress dialogs built on DialogUtil's shared styling, and closes them while
 * tolerating null. The private helper and the three-argument overloads give a dialog without a
 * title. The five-argument form adds a title and a rule for touches outside the dialog.
 * dialogCancle or dialogDestory closes whatever any of them returned.
 */
package com.lormevan.repair.app.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class ProgressUtil {

    /**
     * progress(true, 0) makes the progress indeterminate. The boolean passed to
     * progressIndeterminateStyle picks a horizontal bar when true and a circle when false. show()
     * displays the dialog at once.
     */
    private static MaterialDialog showDialog(Context context,
                                             String title,
                                             String content,
                                             boolean indeterminateShow) {
        //style 0 圆形加载
        //style 1 水平加载
        return DialogUtil.init(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(indeterminateShow)
                .show();
    }

    public static MaterialDialog showHorizontalDialog(Context context,
                                                      String title,
                                                      String content) {
        return showDialog(context, title, content, true);

    }

    public static MaterialDialog showDialog(Context context,
                                            String title,
                                            String content) {
        return showDialog(context, title, content, false);

    }

    public static MaterialDialog showDialog(Context context,
                                            String title,
                                            String content,
                                            boolean indeterminateShow,
                                            boolean canceledOnTouchOutside) {
        //style 0 圆形加载
        //style 1 水平加载
        return DialogUtil.init(context)
                .title(title)
                .canceledOnTouchOutside(canceledOnTouchOutside)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(indeterminateShow)
                .show();
    }

    public static void dialogCancle(MaterialDialog dialog) {
        if (dialog == null)
            return;
        // Cancelling, unlike dismissing, also runs any cancel listener set on the dialog.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public static void dialogDestory(MaterialDialog dialog) {
        dialogCancle(dialog);
    }
}
