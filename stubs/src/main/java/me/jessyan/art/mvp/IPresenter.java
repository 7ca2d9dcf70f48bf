// Stand-in for the unserved MVPArt library: presenter lifecycle called by BaseActivity/BaseFragment.
package me.jessyan.art.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
