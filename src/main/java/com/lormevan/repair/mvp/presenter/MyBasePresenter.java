/*
 * Shared presenter base for screens that need both repository requests and runtime permissions.
 * The constructor builds the repository, takes the error handler and Application from the app
 * component, and keeps the caller's RxPermissions. Request methods follow one contract: they read
 * input from the view's Message or an argument, write the result into obj (or str/arg1), and mark
 * failure with what = -1 and the reason in str. Most deliver once from doFinally. getOrderDetail
 * delivers from inside its callbacks, and upload delivers twice. Permission methods report the
 * grant as arg1 = 0 and a refusal as arg1 = -1, then deliver at once. The one exception is
 * requestCall with an order id, which chains into getPrivate before delivering.
 */
package com.lormevan.repair.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.model.entity.response.GrabOrderResult;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.model.entity.response.UploadResult;
import com.lormevan.repair.mvp.model.entity.response.VersionResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyBasePresenter extends BasePresenter<CommonRepository> {
    /**
     * Given to every ErrorHandleSubscriber and permission request; cleared in onDestroy.
     */
    protected RxErrorHandler mErrorHandler;
    /**
     * Application context used by getOrderDetail to write shared preferences through DataHelper.
     */
    protected Application mApplication;
    /**
     * Permission requester supplied by the screen; every permission method needs it and it is
     * cleared in onDestroy.
     */
    protected RxPermissions mRxPermissions;

    public void getVersion(Message msg) {
        // Checks for an app version. The reply's success flag is not consulted, only whether a
        // payload exists.
        mModel.checkVersion()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<VersionResult> response) {
                        // A non-null payload goes to obj even if the server marked the reply
                        // unsuccessful. A null payload becomes what = -1 with the server's
                        // message.
                        if (response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void requestLocation(Message msg) {
        // Asks for coarse location, phone state and external storage write in one request. Success
        // means arg1 = 0; a refusal, with or without "never ask again", means arg1 = -1 with a
        // fixed failure text in str.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Both refusal callbacks behave the same, so the view cannot tell a plain refusal
                // from a permanent one.
                msg.arg1 = -1;
                msg.str = "授权失败";
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                msg.arg1 = -1;
                msg.str = "授权失败";
                msg.handleMessageToTarget();
            }
        }, mRxPermissions, mErrorHandler, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermission(Message msg) {
        // Camera permission through PermissionUtil.launchCamera. The result arrives in arg1, 0 for
        // granted and -1 for refused.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                msg.arg1 = -1;
                // Here the failure text goes into obj, not str as in requestLocation, so a view
                // handling both must read different fields.
                msg.obj = "授权失败";
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                msg.arg1 = -1;
                msg.obj = "授权失败";
                msg.handleMessageToTarget();
            }
        }, mRxPermissions, mErrorHandler);
    }

    /**
     * mModel is set by the super call before the other fields. The order only matters if the base
     * constructor calls back into this class.
     */
    public MyBasePresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        mApplication = appComponent.application();
        this.mRxPermissions = rxPermissions;
    }

    public void getPrivate(Message msg, String orderId) {
        // Sends orderId to the model's call endpoint and expects a map. The message is delivered
        // from doFinally whatever the outcome.
        mModel.call(orderId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Map>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<Map> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            Map map = response.getData();
                            // Only a "privateNumber" entry sets str and arg1 = 0. A successful map
                            // without that key leaves msg as it was, so arg1 keeps whatever value
                            // the caller or requestCall gave it.
                            if(map != null && map.containsKey("privateNumber")) {
                                msg.str = (String) map.get("privateNumber");
                                msg.arg1 = 0;
                            }
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void requestCall(Message msg) {
        // Phone-call permission only. arg1 = 0 when granted, -1 when refused, delivered
        // immediately.
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }
        }, mRxPermissions, mErrorHandler);
    }

    /**
     * Asks for the phone-call permission and, once granted, looks up the number for orderId before
     * the view hears anything. A refusal is delivered at once with arg1 = -1.
     */
    public void requestCall(final Message msg,String orderId) {
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                // Delivery is left to getPrivate's doFinally, so the view receives msg once, after
                // the lookup. arg1 is set to 0 first, which getPrivate keeps only when the key is
                // found.
                getPrivate(msg,orderId);
            }
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }
        }, mRxPermissions, mErrorHandler);
    }


    public void requestMsg(Message msg) {
        // SMS permission, with the same arg1 = 0 / -1 reporting as requestCall without an order
        // id.
        PermissionUtil.sendSms(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                msg.arg1 = -1;
                msg.handleMessageToTarget();
            }
        }, mRxPermissions, mErrorHandler);
    }

    public void getOrderBaseDetail(Message msg) {
        // msg.str carries the order id in and is overwritten with the error text on failure. On
        // success the OrderBaseResult goes in obj.
        mModel.getOrderBaseDetail(msg.str)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderBaseResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<OrderBaseResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void getOrderDetail(Message msg, String order_id) {
        // The doFinally here is empty; the message is delivered from onError and from onNext
        // instead, once for each of those callbacks that fires.
        mModel.getOrderDetail(order_id)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> {

                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetailResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        msg.handleMessageToTarget();
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                            // Keeps the order's tel value in shared preferences under SF_KEY_TEL
                            // for later screens. This happens only on a successful, non-null
                            // reply.
                            DataHelper.setStringSF(mApplication, "SF_KEY_TEL", response.getData().getTel());
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                        // Runs for both branches of onNext, so the view gets the order detail or
                        // the what = -1 failure from here.
                        msg.handleMessageToTarget();
                    }
                });
    }

    public void contact(Message msg) {
        // msg.str is the argument sent to contact. A successful reply leaves msg untouched, so the
        // view sees only its own what and str values.
        mModel.contact(msg.str)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (!response.isSuccess()) {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void myorders(Message msg) {
        // arg1 and str from the view are both passed to myOrders as arguments. On success the
        // order list from the GrabOrderResult goes in obj.
        mModel.myOrders(msg.arg1, msg.str)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GrabOrderResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<GrabOrderResult> response) {
                        if (response.isSuccess()) {
                            // A successful reply with no payload is not treated as failure. obj
                            // and what keep the caller's values, and the view must cope with that.
                            if(response.getData() != null) {
                                msg.obj = response.getData().getOrderList();
                            }
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    /**
     * An upload dispatches twice: the result (or what -1 with the reason in str) without
     * recycling msg, then what 2 with the file path in str from doFinally.
     */
    public void upload(Message msg) {
        // The path is captured first because onError and the failure branch of onNext overwrite
        // msg.str with the error text, and doFinally must report the original path.
        String path = msg.str;
        mModel.upload(msg.str)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .doFinally(() -> {
                    // This second delivery always follows the first. It replaces what and str, so
                    // the view must read the upload result or error when the first message
                    // arrives. For example, a failed upload gives what -1 with the error, then
                    // what 2 with the path.
                    msg.what = 2;
                    msg.str = path;
                    msg.handleMessageToTarget();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadResult>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                        // Unrecycled delivery keeps msg usable for the doFinally delivery that
                        // comes after it.
                        msg.handleMessageToTargetUnrecycle();
                    }

                    @Override
                    public void onNext(BaseResponse<UploadResult> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = new UploadItem(response.getData().getFilePath());
                        } else {
                            msg.str = response.getMessage();
                            msg.what = -1;
                        }
                        msg.handleMessageToTargetUnrecycle();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; permission and request methods must not be used after
        // onDestroy.
        this.mErrorHandler = null;
        this.mRxPermissions = null;
    }
}
