// Stand-in for the unserved MVPArt library: loads an ImageConfigImpl with Glide.
package me.jessyan.art.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import me.jessyan.art.http.imageloader.BaseImageLoaderStrategy;
import me.jessyan.art.utils.Preconditions;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {
    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(context, "context is required");
        Preconditions.checkNotNull(config.getImageView(), "imageView is required");
        RequestOptions options = new RequestOptions();
        if (config.isCircle()) {
            options = options.circleCrop();
        } else if (config.getImageRadius() > 0) {
            options = options.transform(new RoundedCorners(config.getImageRadius()));
        }
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
