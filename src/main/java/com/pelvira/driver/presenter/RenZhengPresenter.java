/*
 * Fetches the EsignDetail record for a hetong value using the stored login user's token and passes
 * it to RenZhengView. The request runs on the io scheduler and its results arrive on the Android
 * main thread.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.RenZheng;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.RenZhengView;
import com.pelvira.driver.utils.LssUserUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenZhengPresenter extends BasePresenterImp<RenZhengView> {
    public void EsignDetail(String hetong) {
        // The user is read fresh on each call. view must be set, since getContext() runs first,
        // and getResult() must be non-null for the token lookup to work.
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();
        addSubscription(Net.getService()
                .EsignDetail(user.getResult().getToken(), hetong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RenZheng>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show a fixed busy message, while a non-200 reply shows
                        // the server's own message.
                        view.errorrenzheng("服务器繁忙");
                    }

                    @Override
                    public void onNext(RenZheng zheng) {
                        if (zheng.getCode() == 200) {
                            view.successrenzheng(zheng);
                        } else {
                            view.errorrenzheng(zheng.getMessage());
                        }
                    }
                })
        );
    }
}
