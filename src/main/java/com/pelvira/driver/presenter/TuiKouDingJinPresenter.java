/*
 * Sends a manageDeposit request through the inherited api and requestInterface, passing the
 * caller's token and map unchanged. The view gets success() only when the response code is 200,
 * otherwise the server's message, and one fixed message on any transport error.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.Res;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.TuiKouDingJinView;

import java.util.Map;

import rx.Subscriber;

public class TuiKouDingJinPresenter extends BasePresenterImp<TuiKouDingJinView> {
    public void manageDeposit(String xToken, Map map) {
        requestInterface(api.manageDeposit(xToken,map),new Subscriber<Res>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error("取消订单失败");

            }

            @Override
            public void onNext(Res res) {
                if (res.code == 200){
                    view.success();
                }else
                    view.error(res.message );
            }
        });

    }
}
