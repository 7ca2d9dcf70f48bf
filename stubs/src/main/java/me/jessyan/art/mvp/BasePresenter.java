// Stand-in for the unserved MVPArt library: presenter holding its model; onDestroy releases the model.
package me.jessyan.art.mvp;

import me.jessyan.art.utils.Preconditions;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();
    protected M mModel;

    public BasePresenter(M model) {
        mModel = Preconditions.checkNotNull(model, "model is required");
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
