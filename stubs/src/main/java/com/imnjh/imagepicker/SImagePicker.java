// Stand-in for the unserved imnjh imagepicker library: opens PhotoPickerActivity for a result with the picked file paths.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class SImagePicker {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent = new Intent();

    private SImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The PickerConfig is ignored because the body is empty, unlike the library, whose init keeps
     * the config for its picker screens.
     */
    public static void init(PickerConfig pickerConfig) {
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity, null);
    }

    public static SImagePicker from(Fragment fragment) {
        return new SImagePicker(null, fragment);
    }

    public SImagePicker maxCount(int maxCount) {
        intent.putExtra(PhotoPickerActivity.PARAM_MAX_COUNT, maxCount);
        return this;
    }

    public SImagePicker rowCount(int rowCount) {
        intent.putExtra(PhotoPickerActivity.PARAM_ROW_COUNT, rowCount);
        return this;
    }

    public SImagePicker pickMode(int mode) {
        intent.putExtra(PhotoPickerActivity.PARAM_MODE, mode);
        return this;
    }

    public SImagePicker showCamera(boolean show) {
        intent.putExtra(PhotoPickerActivity.PARAM_SHOW_CAMERA, show);
        return this;
    }

    /** The picked paths come back in onActivityResult as the string list EXTRA_RESULT_SELECTION. */
    public void forResult(int requestCode) {
        if (fragment != null) {
            intent.setClass(fragment.getActivity(), PhotoPickerActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        } else {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
