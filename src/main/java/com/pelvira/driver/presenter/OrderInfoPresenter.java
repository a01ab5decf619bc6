/*
 * Fetches an order's details through requestInterface with api.queryDetailsById and forwards the
 * result to the OrderInfoView. It also relays button text to the same view.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.OrderInfoView;

import rx.Subscriber;

public class OrderInfoPresenter extends BasePresenterImp<OrderInfoView> {

    /**
     * queryDetailsById takes the token first, then the order id.
     */
    public void getOrderInfo(String orderId, String token) {

        // A transport error and any reply code other than 200 both end in getOrderInfoError, so
        // the view cannot tell them apart.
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
                if (orderInfo.code == 200) {
                    view.getOrderInfoSuccess(orderInfo);
                } else {
                    view.getOrderInfoError();
                }
            }
        });
    }

    /**
     * Forwards the text straight to the view; no request is made.
     */
    public void setBtnClick(String text) {
        view.setBtnClick(text);
    }
}
