// Stand-in for the unserved MVPArt library: builds OkHttp + Retrofit on first use and caches services and repositories.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.http.log.RequestInterceptor;
import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private final Map<Class<?>, Object> mRepositories = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Application application, GlobalConfigModule config, Gson gson) {
        mApplication = application;
        mConfig = config;
        mGson = gson;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.globalHttpHandler()));
            if (mConfig.okhttpConfiguration() != null) {
                mConfig.okhttpConfiguration().configOkhttp(mApplication, okhttp);
            }
            Retrofit.Builder builder = new Retrofit.Builder().client(okhttp.build());
            if (mConfig.baseUrl() != null) {
                builder.baseUrl(mConfig.baseUrl());
            }
            // Calls run on the io scheduler: the program subscribes on the main thread.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(mGson));
            mRetrofit = builder.build();
        }
        return mRetrofit;
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = retrofit().create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        Object instance = mRepositories.get(repository);
        if (instance == null) {
            try {
                Constructor<T> constructor = repository.getConstructor(IRepositoryManager.class);
                instance = constructor.newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create repository " + repository.getName(), e);
            }
            mRepositories.put(repository, instance);
        }
        return repository.cast(instance);
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
