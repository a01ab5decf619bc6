/*
 * Submits a XinZengChangPao map with the stored user's token and reports the result through
 * successsc or errorsc. Instead of requestInterface, it builds the RxJava chain directly: the
 * request subscribes on the io scheduler, results are observed on the Android main thread so the
 * view can be updated, and the subscription is passed to addSubscription.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.XinZengChangPaoView;
import com.pelvira.driver.utils.LssUserUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XinZengChangPaoPresenter extends BasePresenterImp<XinZengChangPaoView> {
    public void XinZengChangPao(Map map) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();

        addSubscription(Net.getService().XinZengChangPao(user.getResult().getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GongYong>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorsc("服务器繁忙,请稍后再试");
                    }

                    @Override
                    public void onNext(GongYong gongYong) {
                        // Both branches pass the server's message, so the success text also comes
                        // from the server.
                        if (gongYong.code == 200)
                            view.successsc(gongYong.message);
                        else
                            view.errorsc(gongYong.message);
                    }
                }));
    }
}
