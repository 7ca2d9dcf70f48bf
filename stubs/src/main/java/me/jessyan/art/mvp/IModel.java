// Stand-in for the unserved MVPArt library: a repository created by IRepositoryManager.
package me.jessyan.art.mvp;

public interface IModel {
    void onDestroy();
}
