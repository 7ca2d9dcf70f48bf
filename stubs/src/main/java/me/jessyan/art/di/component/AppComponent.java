// Stand-in for the unserved MVPArt library: the app-wide objects (repositories, error handler, image loader, Gson, extras), built once.
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.GlideImageLoaderStrategy;
import me.jessyan.art.integration.RepositoryManager;
import me.jessyan.art.integration.cache.IntelligentCache;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Here the AppComponent is a plain class whose constructor creates each object directly; in MVPArt
 * it is a Dagger component interface whose implementation is generated, so objects it would get
 * through injection are wired by hand here.
 */
public class AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final IntelligentCache<Object> mExtras = new IntelligentCache<>(150);

    public AppComponent(Application application, GlobalConfigModule config) {
        mApplication = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration() != null) {
            config.gsonConfiguration().configGson(application, gsonBuilder);
        }
        mGson = gsonBuilder.create();
        mRepositoryManager = new RepositoryManager(application, config, mGson);
        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
        mImageLoader = new ImageLoader(new GlideImageLoaderStrategy());
    }

    public Application application() {
        return mApplication;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    public Gson gson() {
        return mGson;
    }

    public IntelligentCache<Object> extras() {
        return mExtras;
    }
}
