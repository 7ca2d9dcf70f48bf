/*
 * Runs the login screen's three network calls through RetrofitHelper. Each call is switched onto
 * schedulers by RxUtil and registered with RxPresenter's addSubscribe. Each CommonSubscriber is
 * handed mView, and its handleResult forwards only a successful result to the matching view
 * callback; how failures reach the view is decided inside CommonSubscriber.
 */
package com.lormevan.repair.login.login.presenter;

import com.lormevan.repair.App;
import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.UserAuthBean;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.utils.ToastUtil;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginPresenter( RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void login(String phone, String psw) {

            // Passing mView into CommonSubscriber lets it report failures to the view, and
            // addSubscribe keeps the subscription owned by the presenter.
            addSubscribe(mRetrofitHelper.login(phone, psw)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<UserAuthBean>(mView) {
                        @Override
                        public void handleResult(UserAuthBean bean) {
                            ToastUtil.show("登录成功");
                            // The auth bean is saved on the App singleton before logining() is
                            // called, so it is already stored when the view reacts.
                            App.getInstance().saveUserAuth(bean);
                            mView.logining();
                        }
                    }));
    }

    @Override
    public void getcode(String phone) {

            addSubscribe(mRetrofitHelper.getSms(phone)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<String>(mView) {
                        @Override
                        public void handleResult(String bean) {
                            // The response string is ignored; the view is only told that the code
                            // request succeeded.
                            mView.SuceesCode();
                        }
                    }));

    }

    @Override
    public void getVersion() {
        addSubscribe(mRetrofitHelper.checkVersion()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<VersionResult>(mView) {
                    @Override
                    public void handleResult(VersionResult bean) {
                        // The version result is passed through unchanged for the view to act on.
                        mView.UpSucces(bean);
                    }
                }));
    }

}
