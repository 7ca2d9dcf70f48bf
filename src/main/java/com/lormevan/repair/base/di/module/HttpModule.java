/*
 * Assembles the HTTP stack in a fixed order. An OkHttpClient.Builder is configured into a client,
 * and that client is combined with a Retrofit.Builder into a Retrofit bound to a fixed base URL
 * under the MyUrl qualifier. That Retrofit then creates the Api. Each provider is
 * Singleton-scoped, so one instance of each is shared across the graph that owns this module.
 */
package com.lormevan.repair.base.di.module;

import com.lormevan.repair.base.di.qualifier.MyUrl;
import com.lormevan.repair.base.http.LoggingInterceptor;
import com.lormevan.repair.base.http.api.Api;
import com.lormevan.repair.utils.LogUtils;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    Api provideApiService(@MyUrl Retrofit retrofit) {
        return retrofit.create(Api.class);
    }

    @Provides
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // Each log line from the interceptor is forwarded to LogUtils.i under a fixed tag, with
        // "oklog: " in front of the message.
        LoggingInterceptor mInterceptor = new LoggingInterceptor(
                new LoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {

                        LogUtils.i("0219oklog","oklog: "+message);
                    }
                });
        // The level is set before the interceptor is added to the builder.
        mInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        builder.addInterceptor(mInterceptor);
        // The connect timeout is 10 seconds, and the read and write timeouts are 20 seconds each.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L,TimeUnit.SECONDS);
        builder.writeTimeout(20L,TimeUnit.SECONDS);
        // OkHttp will retry silently on connectivity failures before reporting an error to the
        // caller.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    @MyUrl
    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, "https://api.service.example/v2/");
    }

    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        // The RxJava adapter lets Api methods return Rx types, and Gson converts request and
        // response bodies; both are attached to the shared builder before build().
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
