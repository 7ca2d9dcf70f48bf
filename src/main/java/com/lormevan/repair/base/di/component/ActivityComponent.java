/*
 * Dagger component for activity scope. It builds on AppComponent, whose exposed methods it can
 * use, and on ActivityModule for the Activity and Context. Each screen calls the inject overload
 * for its own type to receive its presenter, so a new screen needs its own overload here before it
 * can be injected.
 */
package com.lormevan.repair.base.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormevan.repair.base.di.module.ActivityModule;
import com.lormevan.repair.base.di.scope.ActivityScope;
import com.lormevan.repair.details.activity.ArticleDetailActivity;
import com.lormevan.repair.details.activity.CommentListActivity;
import com.lormevan.repair.details.activity.MyOrderDetailActivity;
import com.lormevan.repair.details.activity.OrderDetailActivity;
import com.lormevan.repair.launch.LaunchActivity;
import com.lormevan.repair.login.forgetpassword.ForgetPasswordActivity;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.login.register.RegisterActivity;
import com.lormevan.repair.login.verify.VerificationActivity;
import com.lormevan.repair.main.home.MainActivity;
import com.lormevan.repair.user.AboutUsActivity;
import com.lormevan.repair.user.EnclosureActivity;
import com.lormevan.repair.user.FeedBackActivity;
import com.lormevan.repair.user.FrozenActivity;
import com.lormevan.repair.user.OrderHistoryActivity;
import com.lormevan.repair.user.OrderListActivity;
import com.lormevan.repair.user.WithdrawalActivity;
import com.lormevan.repair.user.billActivity;

import dagger.Component;

/**
 * Scoped bindings are cached per component instance, so getActivity and getContext return the same
 * objects for one built component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Context getContext();

    //Activity
    Activity getActivity();

    /**
     * Dagger picks the overload by the argument's static type, so the caller must pass its own
     * concrete class, not a base type.
     */
    void inject(MainActivity activity);
    void inject(LaunchActivity activity);
    void inject(LoginActivity activity);
    void inject(ForgetPasswordActivity activity);
    void inject(RegisterActivity activity);
    void inject(VerificationActivity activity);
    void inject(ArticleDetailActivity activity);
    void inject(CommentListActivity activity);
    void inject(FeedBackActivity activity);
    void inject(AboutUsActivity activity);
    void inject(OrderListActivity activity);
    void inject(billActivity activity);
    void inject(WithdrawalActivity activity);
    void inject(OrderHistoryActivity activity);
    void inject(FrozenActivity activity);
    void inject(OrderDetailActivity activity);
    void inject(MyOrderDetailActivity activity);
    void inject(EnclosureActivity activity);
}
