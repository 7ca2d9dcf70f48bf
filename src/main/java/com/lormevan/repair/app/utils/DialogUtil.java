/*
 * Supplies a shared, pre-coloured MaterialDialog builder and a visibility check that accepts null.
 */
package com.lormevan.repair.app.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevan.repair.R;

public class DialogUtil {
    /**
     * 公共dialog初始化
     */
    public static MaterialDialog.Builder init(Context context) {
        // Only colours are set here, so callers add title, content and buttons and call show
        // themselves. Each colour is read from app resources on every call.
        return new MaterialDialog.Builder(context)
                .titleColor(context.getResources().getColor(R.color.text_color_666))
                .backgroundColor(context.getResources().getColor(R.color.white))
                .negativeColor(context.getResources().getColor(R.color.public_colorNegative))
                .positiveColor(context.getResources().getColor(R.color.public_colorPositive))
                .contentColor(context.getResources().getColor(R.color.text_color_666))
                ;
    }

    public static boolean isShowing(MaterialDialog dialog) {
        // Lets callers pass a dialog that was never created.
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

}
