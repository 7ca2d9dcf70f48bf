// Stand-in for the unserved MVPArt library: an Application that provides the AppComponent.
package me.jessyan.art.base;

import android.support.annotation.NonNull;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
