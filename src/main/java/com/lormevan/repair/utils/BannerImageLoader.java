/*
 * Supplies the banner library with rounded images: createImageView builds a center-cropped
 * RoundedImageView with a 10 dp corner radius, and displayImage loads each banner item into it
 * through GlideImageLoadUtils.
 */
package com.lormevan.repair.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lormevan.repair.widget.rounded.RoundedImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<RoundedImageView> {

    @Override
    public void displayImage(Context context, Object path, RoundedImageView imageView) {
        // Each banner item must be a String path, or the cast throws ClassCastException.
        GlideImageLoadUtils.displayRoundImage(context, (String) path,imageView);
    }

    @Override
    public RoundedImageView createImageView(Context context) {
        RoundedImageView myImageView = new RoundedImageView(context);
        myImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        myImageView.setCornerRadius(DisplayUtils.dip2px(context,10));//设置圆角弧度
        return myImageView;
    }
}
