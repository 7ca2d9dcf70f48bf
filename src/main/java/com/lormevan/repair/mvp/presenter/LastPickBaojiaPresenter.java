/*
 * Subclass of PickBaojiaPresenter that adds no behavior of its own; its onDestroy only defers to
 * the parent.
 */
package com.lormevan.repair.mvp.presenter;

import me.jessyan.art.di.component.AppComponent;

public class LastPickBaojiaPresenter extends PickBaojiaPresenter {

    public LastPickBaojiaPresenter(AppComponent appComponent) {
        super(appComponent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
