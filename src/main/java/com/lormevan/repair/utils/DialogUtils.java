/*
 * Shows a bottom dialog for taking a photo with the camera or picking up to a given number from
 * the album through EasyPhotos, and passes the chosen photos to the caller's Listener. It also
 * compresses a picked photo to a JPEG file. Each instance is bound to one Activity, which is used
 * to show the dialog, to start the pickers and to build the compressor.
 */
package com.lormevan.repair.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nanchen.compresshelper.CompressHelper;
import com.lormevan.repair.R;

import java.io.File;
import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class DialogUtils {
    /**
     * Cache for getInstant; it is an instance field, not a static one, so each DialogUtils caches
     * at most one other instance.
     */
    private DialogUtils dialogUtils = null;

    public DialogUtils(Activity activity) {
        this.activity = activity;
    }

    Activity activity;

    public DialogUtils getInstant(Activity reference) {
        // Only the first call creates the cached instance; later calls return it and ignore
        // reference.
        if (dialogUtils == null) {
            dialogUtils = new DialogUtils(reference);
        }
        return dialogUtils;
    }

    public void ShowOpenCamera(int count, Listener listener) {
        // The cancel button only closes the dialog; select starts the camera, and select1 opens
        // the album limited to count photos. The dialog is dismissed as soon as a picker starts,
        // without waiting for its result.
        Layer layer = AnyLayer.dialog(activity)
                .contentView(R.layout.dialog_open_layout)
                .backgroundDimDefault()
                .gravity(Gravity.BOTTOM)
                .bindData((layer1 -> {
                    (layer1.getView(R.id.cancel)).setOnClickListener(v -> {
                        layer1.dismiss();
                    });
                    (layer1.getView(R.id.select)).setOnClickListener(v -> {
                        EasyPhotos.createCamera(activity)
                                .setFileProviderAuthority("dollar_openBracket_applicationId_MyFileProvider.fileprovider")
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        // listener must be non-null when the result arrives; it
                                        // receives the photo list as EasyPhotos delivers it.
                                        listener.onEnter(photos);
                                    }
                                });
                        layer1.dismiss();

                    });
                    (layer1.getView(R.id.select1)).setOnClickListener(v -> {
                        EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("dollar_openBracket_applicationId_MyFileProvider.fileprovider")
                                .setCount(count)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        listener.onEnter(photos);
                                    }
                                });
                        layer1.dismiss();
                    });
                }));
        layer.show();


    }

    public File getUrl(Photo photo) {

        File oldFile = new File(photo.path);
        // Compresses at quality 30, using the photo's own width and height as limits, names the
        // file from the photo name followed by its size, and writes it to the public Pictures
        // directory.
        return new CompressHelper.Builder(activity)
                .setMaxWidth(photo.width)
                .setMaxHeight(photo.height)
                .setQuality(30)
                .setFileName(photo.name + photo.size) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩为jpg格式
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compressToFile(oldFile);
    }

    public interface Listener {
        void onEnter(ArrayList<Photo> list);
    }

}
