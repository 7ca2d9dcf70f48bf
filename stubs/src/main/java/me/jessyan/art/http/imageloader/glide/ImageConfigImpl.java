// Stand-in for the unserved MVPArt library: image request options read by the Glide strategy.
package me.jessyan.art.http.imageloader.glide;

import android.widget.ImageView;

import me.jessyan.art.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    private boolean isCircle;
    private int imageRadius;

    public boolean isCircle() {
        return isCircle;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ImageConfigImpl config = new ImageConfigImpl();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder isCircle(boolean isCircle) {
            config.isCircle = isCircle;
            return this;
        }

        /** Corner radius in pixels; 0 for none. */
        public Builder imageRadius(int imageRadius) {
            config.imageRadius = imageRadius;
            return this;
        }

        /**
         * Returns the builder's single instance, so later setter calls alter configs already
         * built; MVPArt builds a new ImageConfigImpl each call.
         */
        public ImageConfigImpl build() {
            return config;
        }
    }
}
