/*
 * Adds a bill-order request to the calls inherited from MyBasePresenter. getData sends msg.str to
 * the model's getBillOrder and reports back through the same Message: the BillOrderResult in obj
 * on success, or what = -1 with the reason in str. The Message is delivered once from doFinally
 * after either outcome.
 */
package com.lormevan.repair.mvp.presenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;
import com.lormevan.repair.mvp.model.entity.response.BillOrderResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 开账单
 */
public class OrderDetailPresenter extends MyBasePresenter {

    public OrderDetailPresenter(AppComponent appComponent, RxPermissions rxPermissions) {
        super(appComponent, rxPermissions);
    }

    public void getData(Message msg) {
        // msg.str must hold the identifier sent to getBillOrder. On failure that field is
        // overwritten with the error text, so the view cannot rely on it afterwards.
        mModel.getBillOrder(msg.str)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BillOrderResult>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        msg.what = -1;
                        msg.str = t.getMessage();
                    }

                    @Override
                    public void onNext(BaseResponse<BillOrderResult> response) {
                        // Both the success flag and a non-null payload are required. A successful
                        // reply with null data is reported to the view as what = -1 with the
                        // server's message.
                        if (response.isSuccess() && response.getData() != null) {
                            msg.obj = response.getData();
                        } else {
                            msg.what = -1;
                            msg.str = response.getMessage();
                        }
                    }
                });
    }
}
