/*
 * Backs a shipment-posting screen and passes every result to FaHuoView. It loads dictionary lists
 * for notes, goods quantity and shipping time, submits a new order, and loads an existing order's
 * details. LSSQueryList subscribes by hand: work runs on the IO scheduler, callbacks run on the
 * Android main thread, and the subscription is registered with addSubscription. The other methods
 * instead hand their observable and subscriber to requestInterface from the base presenter. Most
 * network failures show a fixed busy-server message rather than the exception text.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.BaseData;
import com.pelvira.driver.bean.FaHuoTime;
import com.pelvira.driver.bean.HuoWuShuLiang;
import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.model.LSSBeiZhu;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.FaHuoView;
import com.pelvira.driver.utils.SubscriberUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaHuoPresenter extends BasePresenterImp<FaHuoView> {
    public void LSSQueryList(String dictCode, String dictKey) {
        // Passes 50 as the third query argument, where the other two dictionary lookups pass 100.
        // Delivery on the main thread is what lets onNext update the view.
        addSubscription(Net.getService().QueryList(dictCode, dictKey, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSBeiZhu>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.error("服务器繁忙");
                    }

                    @Override
                    public void onNext(LSSBeiZhu lssBeiZhu) {
                        // A non-200 code shows the same fixed message as a transport error, so the
                        // server's own message is dropped here.
                        if (lssBeiZhu.getCode() == 200) {
                            view.fahuosuccess(lssBeiZhu);
                        } else {
                            view.error("服务器繁忙");
                        }
                    }
                }));
    }

    public void LSSQueryListShuLiang(String dictCode, String dictKey) {
        // This subscriber makes no 200 check: onSuccess forwards the bean straight to the view.
        requestInterface(api.QueryLists(dictCode, dictKey, 100), new SubscriberUtil<HuoWuShuLiang>(HuoWuShuLiang.class) {
            @Override
            public void onSuccess(HuoWuShuLiang data) {
                view.huowuTypeSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                view.error("服务器繁忙");
            }
        });
    }

    public void LSSQueryListFaHuoTime(String dictCode, String dictKey) {
        requestInterface(api.QueryLists(dictCode, dictKey, 100), new SubscriberUtil<FaHuoTime>(FaHuoTime.class) {
            @Override
            public void onSuccess(FaHuoTime data) {
                view.fahuoTimeSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                view.error("服务器繁忙");
            }
        });
    }

    /**
     * Submits a new order built from the map. A rejected order shows the server's message, while a
     * transport error shows the fixed one.
     */
    public void TmsorderAdd(String xToken, Map map) {
        requestInterface(api.TmsorderAdd(xToken, map), new Subscriber<BaseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error("服务器繁忙");
            }

            @Override
            public void onNext(BaseData baseData) {
                if (baseData.code == 200){
                    view.success();
                }else{
                    view.error(baseData.message);
                }
            }
        });
    }

    public void getOrderInfo(String token, String orderId) {
        // A transport error and a non-200 code both call getOrderInfoError with no message, so the
        // view cannot tell them apart.
        requestInterface(api.queryDetailsById(token, orderId), new Subscriber<OrderInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.getOrderInfoError();
            }

            @Override
            public void onNext(OrderInfo orderInfo) {
                if (orderInfo.code == 200){
                    view.getOrderInfoSuccess(orderInfo);
                }else{
                    view.getOrderInfoError();
                }
            }
        });
    }
}
