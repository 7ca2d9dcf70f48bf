/*
 * Declares two presenter calls, upload for a picture and submit for content with a path. It also
 * declares two view callbacks: UpSucces with an UploadItem and SenSucces with a string.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.UploadItem;

public interface FeedBackContract {

    interface Presenter extends BasePresenter<FeedBackContract.View> {
        void submit(String content,String path);
        void upload(String picture);

    }

    interface View extends BaseView {
        void UpSucces(UploadItem data);
        void SenSucces(String data);
    }

}
