/*
 * Loads the order-cancel message list and cancels an order, both through requestInterface on the
 * api service, and reports each outcome to QuXiaoView.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.CancleOrderMessge;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.QuXiaoView;
import com.pelvira.driver.utils.SubscriberUtil;

import java.util.Map;

import rx.Subscriber;

public class QuXiaoPresenter extends BasePresenterImp<QuXiaoView> {
    public void getRvData(String id, String token) {
        // The third argument to QueryLists is fixed at 100. SubscriberUtil is built with
        // CancleOrderMessge.class and delivers the reply to onSuccess.
        requestInterface(api.QueryLists(id, token, 100), new SubscriberUtil<CancleOrderMessge>(CancleOrderMessge.class) {
            @Override
            public void onError(Throwable e) {
                view.getError("服务器繁忙");
            }

            @Override
            public void onSuccess(CancleOrderMessge bean) {
                if (bean.code == 200) {
                    view.getSuccess(bean);
                } else {
                    view.getError(bean.message);
                }
            }
        });

    }

    public void cancleOrder(String id, Map params) {
        // The params map goes with the order id unchanged. A transport failure shows a fixed
        // cancel-failed message, while a non-200 reply shows the server's message.
        requestInterface(api.cancelOrder(id, params), new Subscriber<Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error("取消订单失败");
            }

            @Override
            public void onNext(Res res) {
                if (res.code == 200) {
                    view.success();
                } else {
                    view.error(res.message);
                }
            }
        });
    }
}
