/*
 * Builds the fragment-level dependency graph. The Builder collects a FragmentModule and an
 * AppComponent, and build() refuses to continue without both. initialize then wraps the module's
 * Activity factory in a caching provider and keeps the AppComponent. Each inject call makes a
 * fresh presenter around the RetrofitHelper taken from the AppComponent. It then hands that
 * presenter to BaseFragment_MembersInjector, which stores it in the fragment's mPresenter.
 */
package com.lormevan.repair.base.di.component;

import android.app.Activity;

import com.lormevan.repair.base.BaseFragment_MembersInjector;
import com.lormevan.repair.base.di.module.FragmentModule;
import com.lormevan.repair.base.di.module.FragmentModule_ProvideActivityFactory;
import com.lormevan.repair.main.person.PersonFragment;
import com.lormevan.repair.main.person.presenter.PersonPresenter;
import com.lormevan.repair.main.sort.SortFragment;
import com.lormevan.repair.main.sort.presenter.SortPresenter;
import com.lormevan.repair.official.OfficialFragment;
import com.lormevan.repair.official.presenter.OfficialPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Filled in once by initialize, and it caches the module's Activity, so every getActivity call
     * on this component returns the same object.
     */
    private Provider<Activity> provideActivityProvider;

    private AppComponent appComponent;

    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {

        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes the factory: the first get() asks FragmentModule for the
        // Activity and later calls return that first result.
        this.provideActivityProvider =
                DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

        // Kept only to reach retrofitHelper() when building presenters, so every inject depends on
        // the parent component.
        this.appComponent = builder.appComponent;
    }

    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    @Override
    public void inject(OfficialFragment fragment) {
        injectOfficialFragment(fragment);
    }

    @Override
    public void inject(PersonFragment fragment) {
        injectPersonFragment(fragment);
    }

    @Override
    public void inject(SortFragment fragment) {
        injectSortFragment(fragment);
    }

    private OfficialFragment injectOfficialFragment(
            OfficialFragment instance) {
        // A new OfficialPresenter is built on every inject, so injecting the same fragment twice
        // replaces its presenter with a different instance.
        BaseFragment_MembersInjector.injectMPresenter(instance, getOfficialPresenter());
        return instance;
    }

    private OfficialPresenter getOfficialPresenter() {
        // If appComponent.retrofitHelper() returns null, checkNotNull throws a
        // NullPointerException with this message instead of building a presenter.
        return new OfficialPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private PersonFragment injectPersonFragment(
            PersonFragment instance) {
        // Same pattern as the official fragment: a fresh PersonPresenter per call, set through the
        // shared BaseFragment injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, getPersonPresenter());
        return instance;
    }

    private PersonPresenter getPersonPresenter() {
        return new PersonPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SortFragment injectSortFragment(
            SortFragment instance) {
        // Same pattern again: a fresh SortPresenter per call, set through the shared BaseFragment
        // injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, getSortPresenter());
        return instance;
    }

    private SortPresenter getSortPresenter() {
        return new SortPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * fragmentModule is checked before appComponent, so when both are missing the exception
         * names FragmentModule; on success the builder's two values are read once by initialize.
         */
        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null module is rejected here with a NullPointerException, so build() only sees
            // null when this setter was never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same rule as fragmentModule: null fails at once, and an unset value fails in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
