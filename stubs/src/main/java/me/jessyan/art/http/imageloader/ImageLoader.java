// Stand-in for the unserved MVPArt library: loads images through the configured strategy.
package me.jessyan.art.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    @SuppressWarnings("rawtypes")
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy<?> strategy) {
        mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
