/*
 * Sends unloadOrder and confirmUnloadOrder requests through the inherited api, with a token and
 * map supplied by the caller, and reports both to the same view callbacks. A 200 code calls
 * success(); any other code passes the server's message to error(), and transport failures pass
 * one fixed message.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.Res;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.XieHuoView;

import java.util.Map;

import rx.Subscriber;

public class XieHuoPresenter extends BasePresenterImp<XieHuoView> {
    public void unloadOrder(String xToken, Map map) {
        requestInterface(api.unloadOrder(xToken,map),new Subscriber<Res>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error("服务器繁忙");
            }

            @Override
            public void onNext(Res res) {
            if (res.code ==200){
                view.success();
            }else {
                view.error(res.message);
            }
            }
        });

    }

    /**
     * Shares success() and error() with unloadOrder, so the view itself has to track which of the
     * two requests it issued.
     */
    public void confirmUnloadOrder(String xToken, Map map) {
        requestInterface(api.confirmUnloadOrder(xToken,map),new Subscriber<Res>(){

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error("服务器繁忙");
            }

            @Override
            public void onNext(Res res) {
                if (res.code ==200){
                    view.success();
                }else {
                    view.error(res.message);
                }
            }
        });

    }
}
