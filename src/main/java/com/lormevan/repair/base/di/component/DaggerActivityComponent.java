/*
 * Implements ActivityComponent by handing each screen its presenter. The Builder takes an
 * ActivityModule and an AppComponent, and initialize wraps the module's Activity and Context
 * factories in caching providers and keeps the AppComponent. Each inject(X) call forwards to a
 * private injectX. That method builds a fresh presenter through getXPresenter and writes it into
 * the screen's mPresenter through BaseActivity_MembersInjector, or through
 * BaseSupportActivity_MembersInjector for MainActivity. Presenters are not cached: every inject
 * call creates a new one, and the RetrofitHelper passed into them is fetched from the AppComponent
 * each time.
 */
package com.lormevan.repair.base.di.component;

import android.app.Activity;
import android.content.Context;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.base.BaseSupportActivity_MembersInjector;
import com.lormevan.repair.base.di.module.ActivityModule;
import com.lormevan.repair.base.di.module.ActivityModule_ProvideActivityFactory;
import com.lormevan.repair.base.di.module.ActivityModule_ProvideContextFactory;
import com.lormevan.repair.details.activity.ArticleDetailActivity;
import com.lormevan.repair.details.activity.CommentListActivity;
import com.lormevan.repair.details.activity.MyOrderDetailActivity;
import com.lormevan.repair.details.activity.OrderDetailActivity;
import com.lormevan.repair.details.presenter.ArticleDetailPresenter;
import com.lormevan.repair.details.presenter.CommentListPresenter;
import com.lormevan.repair.details.presenter.MyOrderDetailPresenter;
import com.lormevan.repair.details.presenter.OrderDetailPresenter;
import com.lormevan.repair.launch.LaunchActivity;
import com.lormevan.repair.launch.LaunchPresenter;
import com.lormevan.repair.login.forgetpassword.ForgetPasswordActivity;
import com.lormevan.repair.login.forgetpassword.presenter.ForgetPasswordPresenter;
import com.lormevan.repair.login.login.LoginActivity;
import com.lormevan.repair.login.login.presenter.LoginPresenter;
import com.lormevan.repair.login.register.RegisterActivity;
import com.lormevan.repair.login.register.presenter.RegistPresenter;
import com.lormevan.repair.login.verify.VerificationActivity;
import com.lormevan.repair.login.verify.presenter.VerificationPresenter;
import com.lormevan.repair.main.home.MainActivity;
import com.lormevan.repair.main.home.presenter.MainPresenter;
import com.lormevan.repair.user.AboutUsActivity;
import com.lormevan.repair.user.EnclosureActivity;
import com.lormevan.repair.user.FeedBackActivity;
import com.lormevan.repair.user.FrozenActivity;
import com.lormevan.repair.user.OrderHistoryActivity;
import com.lormevan.repair.user.OrderListActivity;
import com.lormevan.repair.user.WithdrawalActivity;
import com.lormevan.repair.user.billActivity;
import com.lormevan.repair.user.presenter.AboutUsPresenter;
import com.lormevan.repair.user.presenter.BillPresenter;
import com.lormevan.repair.user.presenter.EnclosurePresenter;
import com.lormevan.repair.user.presenter.FeedBackPresenter;
import com.lormevan.repair.user.presenter.FrozenPresenter;
import com.lormevan.repair.user.presenter.OrderHistoryPresenter;
import com.lormevan.repair.user.presenter.OrderListPresenter;
import com.lormevan.repair.user.presenter.WithdrawalPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Cached after the first get, so one component returns one Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Also cached per component, with ActivityModule supplying the value.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Kept for the presenter getters, which call its retrofitHelper() each time a presenter is
   * built.
   */
  private AppComponent appComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerActivityComponent(Builder builder) {

    // All providers are set up here, before any getter or inject call can run.
    initialize(builder);
  }

  /**
   * Entry point for creating the component; see Builder for the required inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new MainPresenter on each call. checkNotNull throws NullPointerException with the
   * given message if the AppComponent returns null from retrofitHelper(), so a missing helper
   * fails here at injection time rather than later inside the presenter.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The getters from here down to getEnclosurePresenter follow the same pattern and differ only in
   * the presenter class, so they all depend on the AppComponent exposing retrofitHelper().
   */
  private LaunchPresenter getLaunchPresenter() {
    return new LaunchPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return new ForgetPasswordPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerificationPresenter getVerificationPresenter() {
    return new VerificationPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ArticleDetailPresenter is also built anew for each injection, so two ArticleDetailActivity
   * instances never share one.
   */
  private ArticleDetailPresenter getArticleDetailPresenter() {
    return new ArticleDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private CommentListPresenter getCommentListPresenter() {
    return new CommentListPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedBackPresenter getFeedBackPresenter() {
    return new FeedBackPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private AboutUsPresenter getAboutUsPresenter() {
    return new AboutUsPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderListPresenter getOrderListPresenter() {
    return new OrderListPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private BillPresenter getBillPresenter() {
    return new BillPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private WithdrawalPresenter getWithdrawalPresenter() {
    return new WithdrawalPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderHistoryPresenter getOrderHistoryPresenter() {
    return new OrderHistoryPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private FrozenPresenter getFrozenPresenter() {
    return new FrozenPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * For example, opening OrderDetailActivity twice calls inject twice and yields two
   * OrderDetailPresenter objects, both wrapping the RetrofitHelper returned by the AppComponent.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyOrderDetailPresenter getMyOrderDetailPresenter() {
    return new MyOrderDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private EnclosurePresenter getEnclosurePresenter() {
    return new EnclosurePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once from the constructor. Only the Activity and Context bindings are cached here, and
   * both factories read from the same ActivityModule, so the module decides whether the Context
   * and the Activity are the same object.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps the factory so the module's activity method runs at most once for this
    // component, even when the first calls are concurrent.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    // The first call runs the module method, and later calls return the cached value.
    return provideActivityProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    // The activity must call this before it uses mPresenter, because nothing in this class sets
    // the field earlier.
    injectMainActivity(activity);
  }

  @Override
  public void inject(LaunchActivity activity) {
    // LaunchActivity receives a fresh LaunchPresenter. Calling inject a second time on the same
    // activity replaces its mPresenter with another new instance.
    injectLaunchActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    injectForgetPasswordActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // RegisterActivity goes through injectRegisterActivity, the only path that does not touch the
    // AppComponent.
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(VerificationActivity activity) {
    injectVerificationActivity(activity);
  }

  @Override
  public void inject(ArticleDetailActivity activity) {
    injectArticleDetailActivity(activity);
  }

  @Override
  public void inject(CommentListActivity activity) {
    injectCommentListActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(OrderListActivity activity) {
    injectOrderListActivity(activity);
  }

  /**
   * Routes billActivity to injectbillActivity and a BillPresenter.
   */
  @Override
  public void inject(billActivity activity) {
    injectbillActivity(activity);
  }

  @Override
  public void inject(WithdrawalActivity activity) {
    injectWithdrawalActivity(activity);
  }

  @Override
  public void inject(OrderHistoryActivity activity) {
    injectOrderHistoryActivity(activity);
  }

  @Override
  public void inject(FrozenActivity activity) {
    injectFrozenActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(MyOrderDetailActivity activity) {
    injectMyOrderDetailActivity(activity);
  }

  @Override
  public void inject(EnclosureActivity activity) {
    // EnclosureActivity gets an EnclosurePresenter; each overload maps one screen type to exactly
    // one presenter type.
    injectEnclosureActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // MainActivity must be a BaseSupportActivity for this call to accept it, so it uses that
    // injector while the other screens go through BaseActivity_MembersInjector.
    BaseSupportActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    // inject ignores the returned instance; returning it only allows chaining.
    return instance;
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLaunchPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // RegistPresenter is created with its no-argument constructor, so unlike the other presenters
    // it receives no RetrofitHelper from the AppComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, new RegistPresenter());
    return instance;
  }

  private VerificationActivity injectVerificationActivity(VerificationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVerificationPresenter());
    return instance;
  }

  private ArticleDetailActivity injectArticleDetailActivity(ArticleDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getArticleDetailPresenter());
    return instance;
  }

  private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommentListPresenter());
    return instance;
  }

  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    return instance;
  }

  private OrderListActivity injectOrderListActivity(OrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderListPresenter());
    return instance;
  }

  private billActivity injectbillActivity(billActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBillPresenter());
    return instance;
  }

  private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWithdrawalPresenter());
    return instance;
  }

  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderHistoryPresenter());
    return instance;
  }

  private FrozenActivity injectFrozenActivity(FrozenActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFrozenPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private MyOrderDetailActivity injectMyOrderDetailActivity(MyOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyOrderDetailPresenter());
    return instance;
  }

  private EnclosureActivity injectEnclosureActivity(EnclosureActivity instance) {
    // Writes the presenter built above; this method injects nothing else into the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, getEnclosurePresenter());
    return instance;
  }

  /**
   * Collects the two required inputs; both setters must be called before build, in any order.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers only see the ActivityComponent methods.
     */
    public ActivityComponent build() {
      // A missing input fails here with an IllegalStateException naming the class, rather than as
      // a null later in initialize.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is passed in and read once by initialize.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException at once, and calling the setter again replaces
      // the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The AppComponent supplies the RetrofitHelper for every presenter except RegistPresenter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
