/*
 * Serves an order detail screen through four separate server calls on RetrofitHelper: loading the
 * order, uploading a file, finishing the order and fetching call data. Each call is passed through
 * RxUtil.rxSchedulerHelper() and handed to addSubscribe. Each result goes to one view callback
 * from CommonSubscriber.handleResult. The presenter keeps no state besides the helper and the
 * view, so the order of calls is left to the view.
 */
package com.lormevan.repair.details.presenter;

import com.lormevan.repair.base.http.CommonSubscriber;
import com.lormevan.repair.base.http.RetrofitHelper;
import com.lormevan.repair.base.http.RxUtil;
import com.lormevan.repair.base.presenter.RxPresenter;
import com.lormevan.repair.bean.BaseResponse;
import com.lormevan.repair.bean.CallBean;
import com.lormevan.repair.bean.OrderDetailResult;
import com.lormevan.repair.bean.UploadItem;
import com.lormevan.repair.bean.UploadResult;
import com.lormevan.repair.details.presenter.contract.MyOrderDetailContract;

import javax.inject.Inject;

public class MyOrderDetailPresenter extends RxPresenter<MyOrderDetailContract.View> implements
        MyOrderDetailContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyOrderDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getOrderBaseDetail(String orderId) {
        addSubscribe(mRetrofitHelper.getOrderDetail(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderDetailResult>(mView) {
                    @Override
                    public void handleResult(OrderDetailResult result) {
                        mView.SucceBaseDetail(result);
                    }
                }));
    }

    @Override
    public void upload(String filePath, String type) {
        // type is never sent with the upload. It is handed back to UpSucces together with the
        // result, so one callback can serve several kinds of upload; for example, two uploads with
        // different types are reported apart.
        addSubscribe(mRetrofitHelper.upload(filePath)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UploadResult>(mView) {
                    @Override
                    public void handleResult(UploadResult result) {
                        // Only the returned file path is kept, and it is wrapped in a new
                        // UploadItem.
                        mView.UpSucces(new UploadItem(result.getFilePath()),type);
                    }
                }));
    }

    @Override
    public void submit(String[] data, String orderId) {
        // data must hold at least two entries. The first and second become finishOrder's second
        // and third arguments, and any further entries are ignored. With fewer than two entries,
        // an ArrayIndexOutOfBoundsException is thrown before any request starts.
        addSubscribe(mRetrofitHelper.finishOrder(orderId,data[0],data[1])
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void handleResult(BaseResponse result) {
                        // The response body is not read. Its arrival alone triggers the view
                        // callback.
                        mView.TijiaoSucces();
                    }
                }));
    }

    @Override
    public void callphone(String orderId) {
        addSubscribe(mRetrofitHelper.getCall(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CallBean>(mView) {
                    @Override
                    public void handleResult(CallBean result) {
                        mView.Call(result);
                    }
                }));
    }

}
