// Stand-in for the unserved imnjh imagepicker library: the app-wide picker settings.
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {
    final Context appContext;
    final ImageLoader imageLoader;
    final int toolbarColor;

    private PickerConfig(Builder b) {
        appContext = b.appContext;
        imageLoader = b.imageLoader;
        toolbarColor = b.toolbarColor;
    }

    public static class Builder {
        private Context appContext;
        private ImageLoader imageLoader;
        private int toolbarColor;

        public Builder setAppContext(Context context) { appContext = context; return this; }
        public Builder setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }
        public Builder setToolbaseColor(int color) { toolbarColor = color; return this; }

        public PickerConfig build() {
            return new PickerConfig(this);
        }
    }
}
