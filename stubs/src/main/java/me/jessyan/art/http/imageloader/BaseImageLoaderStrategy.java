// Stand-in for the unserved MVPArt library: the image library behind ImageLoader.
package me.jessyan.art.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);
}
