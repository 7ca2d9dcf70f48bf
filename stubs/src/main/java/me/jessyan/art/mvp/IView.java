// Stand-in for the unserved MVPArt library: the view side that receives presenter replies as Messages.
package me.jessyan.art.mvp;

import android.support.annotation.NonNull;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void handleMessage(@NonNull Message message);
}
