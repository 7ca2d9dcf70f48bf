/*
 * Registers a user and requests SMS verification codes through the injected RetrofitHelper, and
 * reports the results to the attached view. Each request is an Rx chain that passes through
 * RxUtil's scheduler transformer and is handed to addSubscribe from RxPresenter. CommonSubscriber
 * receives mView, and handleResult runs with the response body.
 */
package com.lormevan.repair.login.verify.presenter;

import android.text.TextUtils;

import com.lormevan.repair.App;
import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.UserAuthBean;
import com.lormevan.repair.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VerificationPresenter extends RxPresenter<VerificationContract.View> implements VerificationContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public VerificationPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    //注册
    @Override
    public void verify(String phone, String code, String passwrod,String inviter) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", passwrod);
        map.put("code", code);
        // The inviter is sent as "uuid" only when it is non-empty. TextUtils.isEmpty treats both
        // null and "" as empty, so neither of them adds the key.
        if (!TextUtils.isEmpty(inviter)){
            map.put("uuid",inviter);
        }
        addSubscribe(mRetrofitHelper.register(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UserAuthBean>(mView) {
                    @Override
                    public void handleResult(UserAuthBean result) {
                        ToastUtil.show("注册成功");
                        // The auth is stored in App before success is called, so anything reached
                        // from success already sees the saved auth.
                        App.getInstance().saveUserAuth(result);
                        mView.success();
                    }
                }));
    }

    //获取验证码
    @Override
    public void getVerifyCode(String phone) {
        addSubscribe(mRetrofitHelper.getSms(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<String>(mView) {
                    @Override
                    public void handleResult(String result) {
                        // The reply string is shown as a toast exactly as received, and nothing
                        // else happens on success.
                        ToastUtil.show(result);
                    }
                }));
    }

    public void getUserInfo(long uuid) {
    }
}
