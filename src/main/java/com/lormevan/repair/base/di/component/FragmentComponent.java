/*
 * Declares the fragment-scoped component. It takes shared objects such as the RetrofitHelper from
 * AppComponent and the Activity from FragmentModule. It offers one inject method for each of the
 * three fragment types, and DaggerFragmentComponent implements it.
 */
package com.lormevan.repair.base.di.component;

import android.app.Activity;

import com.lormevan.repair.base.di.module.FragmentModule;
import com.lormevan.repair.base.di.scope.FragmentScope;
import com.lormevan.repair.main.person.PersonFragment;
import com.lormevan.repair.main.sort.SortFragment;
import com.lormevan.repair.official.OfficialFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();
    void inject(PersonFragment fragment);
    void inject(SortFragment fragment);
    void inject(OfficialFragment fragment);
}
