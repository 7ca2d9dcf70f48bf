// Stand-in for the unserved imnjh imagepicker library: the app-wide picker settings, which the stand-in picker does not use.
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {
    public static class Builder {
        public Builder setAppContext(Context context) { return this; }
        public Builder setImageLoader(ImageLoader loader) { return this; }
        public Builder setToolbaseColor(int color) { return this; }

        public PickerConfig build() {
            return new PickerConfig();
        }
    }
}
