/*
 * Loads a shipper's information by id for HuoYuanXiangQingView. Work runs on the IO scheduler,
 * results are delivered on the Android main thread, and the subscription is registered through
 * addSubscription.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.HuoYuanXiangQingView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuoYuanXiangQingPresenter extends BasePresenterImp<HuoYuanXiangQingView> {


    /**
     * The id goes to the service's DriverInfo call. A 200 code delivers the LSSOwn bean, any other
     * code delivers its message, and a transport error delivers a fixed busy-server text.
     */
    public void QueryShipperInfo(String OwnId) {
        addSubscription(Net.getService().DriverInfo(OwnId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LSSOwn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorown("服务器繁忙");
                    }

                    @Override
                    public void onNext(LSSOwn lssOwn) {
                        if (lssOwn.getCode() == 200) {
                            view.successown(lssOwn);
                        } else
                            view.errorown(lssOwn.getMessage());
                    }
                }));
    }
}
