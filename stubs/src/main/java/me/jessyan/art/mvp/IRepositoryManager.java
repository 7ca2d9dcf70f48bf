// Stand-in for the unserved MVPArt library: creates and caches Retrofit services and repositories.
package me.jessyan.art.mvp;

import android.content.Context;

public interface IRepositoryManager {
    <T> T createRetrofitService(Class<T> service);

    <T extends IModel> T createRepository(Class<T> repository);

    Context getContext();
}
