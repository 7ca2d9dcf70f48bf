/*
 * In WithdrawalPresenter, getData answers through OneSucces when the money argument is null and
 * through Succes otherwise. getCode answers through SuceesCode.
 */
package com.lormevan.repair.user.presenter.contract;

import com.lormevan.repair.base.presenter.BasePresenter;
import com.lormevan.repair.base.view.BaseView;
import com.lormevan.repair.bean.WithdrawalResult;

public interface WithdrawalContract {
    interface Presenter extends BasePresenter<WithdrawalContract.View>{
        void getData(String money,String code,String phone);
        void getCode(String phone);
    }
    interface View extends BaseView{
        /**
         * num is the money string that was passed to getData.
         */
        void Succes(WithdrawalResult data,String num);
        void OneSucces(WithdrawalResult data);
        void SuceesCode();
    }
}
