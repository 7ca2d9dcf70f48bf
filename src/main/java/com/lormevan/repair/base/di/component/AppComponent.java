/*
 * Application-wide singleton component built from AppModule and HttpModule. It exposes the App and
 * the RetrofitHelper so that dependent components such as ActivityComponent can use them.
 */
package com.lormevan.repair.base.di.component;

import com.lormevan.repair.App;
import com.lormevan.repair.base.di.module.AppModule;
import com.lormevan.repair.base.di.module.HttpModule;
import com.lormevan.repair.base.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    App getContext();

    RetrofitHelper retrofitHelper();

}
