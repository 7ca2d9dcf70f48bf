/*
 * Image loader for the image picker library, backed by Glide. Every bind uses center cropping, the
 * same placeholder and error image, and no animation.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.imnjh.imagepicker.ImageLoader;
import com.lormevan.repair.R;

/**
 * 使用 Glide 实现图片加载功能
 */
public class GlideImageLoader implements ImageLoader {

    Context mContext;

    /**
     * The context is kept only so bindImage can reach its application context.
     */
    public GlideImageLoader(Context context) {
        this.mContext = context;
    }
    @Override
    public void bindImage(ImageView imageView, Uri uri, int width, int height) {

        // override(width, height) makes Glide decode at the requested size instead of the
        // ImageView's measured size.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.public_not_available)
                .error(R.mipmap.public_not_available).override(width, height).dontAnimate();
        // Loading with the application context ties the request to the application lifecycle
        // rather than to the screen showing the image.
        Glide.with(mContext.getApplicationContext()).load(uri).apply(options).into(imageView);

    }

    @Override
    public void bindImage(ImageView imageView, Uri uri) {

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.public_not_available)
                .error(R.mipmap.public_not_available).dontAnimate();
        Glide.with(mContext.getApplicationContext()).load(uri).apply(options).into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public ImageView createFakeImageView(Context context) {
        // Unlike createImageView, this sets no scale type, so the ImageView default applies.
        return new ImageView(context);
    }

}
