/*
 * Backs an order screen with a location permission request, a place search, a paged order list and
 * a single-order request, all reporting through the passed Message. It extends BasePresenter
 * directly, building its own repository and keeping its own error handler and permission helper.
 * The request methods share one chain: main-thread scheduling, result fields filled in onNext or
 * onError, and then doFinally handing the message to its target. Request failures set what to -1
 * with the reason in str. The permission path reports through arg1 instead.
 */
package com.lormevan.repair.mvp.presenter;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.OrderItem;
import com.lormevan.repair.mvp.model.entity.PoiItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GrabOrderPresenter extends BasePresenter<CommonRepository> {
    /**
     * Taken from the app component. It is given to every subscriber and to the permission request,
     * and it is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Supplied by the caller and used only by requestLocation.
     */
    private RxPermissions mRxPermissions;

    public GrabOrderPresenter(AppComponent appComponent,RxPermissions rxPermissions) {
        // mModel is this CommonRepository, created through the component's repository manager.
        super(appComponent.repositoryManager().createRepository(CommonRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
        mRxPermissions = rxPermissions;
    }

    public void requestLocation(Message msg) {
        // Requests coarse location, phone state and external storage write in one call. The result
        // goes in arg1, not what: 0 when all are granted, -1 with a fixed text in str otherwise.
        // The message is delivered directly from the callback, without any Rx chain.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                msg.arg1 = 0;
                msg.handleMessageToTarget();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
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

    public void search(Message msg) {
        // Latitude and longitude stay null when objs[2] is reported empty.
        String lat = null, lng = null;
        // objs[2] is expected as "lat,lng", for example "A,B" gives lat "A" and lng
        // "B". It needs a comma or the index 1 access throws.
        if (!MethodUtil.isEmpty(msg.objs[2])) {
            String[] latLng = ((String) msg.objs[2]).split(",");
            // Text after a second comma is dropped. For example, "A,B,C" still gives lat "A" and
            // lng "B".
            lat = latLng[0];
            lng = latLng[1];
        }
        // objs[0] and objs[1] are cast to String and sent as given, before the coordinates.
        mModel.search((String) msg.objs[0], (String) msg.objs[1], lat, lng)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(() -> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseResponse<List<PoiItem>>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<BaseResponse<List<PoiItem>>> response) {
                        if (response.isSuccess()) {
                            // obj receives the inner BaseResponse wrapping the list, not the list
                            // itself, so the receiver has to unwrap it once more.
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    public void getData(Message msg) {
        // arg1, arg2 and str are passed to getOrderList as given.
        mModel.getOrderList(msg.arg1, msg.arg2, msg.str)
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(()-> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<OrderItem>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<List<OrderItem>> response) {
                        if (response.isSuccess()) {
                            // The order list may be null, because success is judged by the flag
                            // alone.
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });

    }

    public void getOrder(Message msg){
        // Raw BaseResponse type, so that the results of both model calls fit one variable and
        // share the handling below.
        Observable<BaseResponse> observable;
        // arg1 0 selects getOrder. Any other value, such as 1, selects contact. Both take msg.str.
        if (msg.arg1 == 0) {
            observable = mModel.getOrder(msg.str);
        } else {
            observable = mModel.contact(msg.str);
        }
        observable.doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {})
                .doFinally(()-> msg.handleMessageToTarget())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the parent teardown, so the presenter no longer references the handler.
        // Requests started after this would build their subscribers with null.
        this.mErrorHandler = null;
    }
}
