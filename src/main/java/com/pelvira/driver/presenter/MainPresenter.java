/*
 * Loads data for the main screen: owner authorization info, the version record and the driver's
 * profile. Each is fetched through Net.getService() on the io scheduler and delivered on the
 * Android main thread. QueryAuthorizeInfo and QueryShipperInfo share their session handling: an
 * HTTP 401 error or a reply code of 501 sends the view to LssLoginActivity, and other failures go
 * to an error callback. BanBenHao stays silent on errors and on codes other than 200, so the view
 * only hears about a successful lookup.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.BanBenHao;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.view.MainView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenterImp<MainView> {
    /**
     * 车主认证
     */

    public void QueryAuthorizeInfo(String token) {
        // The token is the only input. onNext routes the reply by LSSOwn.getCode(), and onError
        // routes by the exception text.
        addSubscription(Net.getService()
                .QueryAuthorizeInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSOwn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The 401 check compares the start of the exception string, trailing space
                        // included. Any change in the exception's text or type will make it fall
                        // through to the generic error.
                        if (e.toString().startsWith("retrofit2.adapter.rxjava.HttpException: HTTP 401 ")) {
                            view.startActivity(LssLoginActivity.class);
                        } else {
                            view.getDataFailed("服务器繁忙");
                        }
                    }

                    @Override
                    public void onNext(LSSOwn lssOwn) {
                        if (lssOwn.getCode() == 200) {
                            view.getDataSuccess(lssOwn);
                        } else if (lssOwn.getCode() == 501) {
                            // A 501 reply first shows the server message, then opens the login
                            // screen; both calls run, in that order.
                            view.getDataFailed(lssOwn.getMessage());
                            view.startActivity(LssLoginActivity.class);
                        } else {
                            view.getDataFailed(lssOwn.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Errors are swallowed here and any code other than 200 produces no callback, so successBanBen
     * is the only signal the view ever gets from this call.
     */
    public void BanBenHao() {
        addSubscription(Net.getService()
                .BanBenHao()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BanBenHao>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BanBenHao hao) {
                        if (hao.code == 200) {
                            view.successBanBen(hao);
                        }
                    }
                })
        );
    }

    /**
     * 获取个人信息
     */
    public void QueryShipperInfo(String userId) {
        // Calls the DriverInfo endpoint with userId. Results go to successown and errorown, not to
        // getDataSuccess and getDataFailed.
        addSubscription(Net.getService()
                .DriverInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSOwn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same exception-string test as QueryAuthorizeInfo, so the two
                        // checks must be changed together.
                        if (e.toString().startsWith("retrofit2.adapter.rxjava.HttpException: HTTP 401 ")) {
                            view.startActivity(LssLoginActivity.class);
                        } else {
                            view.errorown("服务器繁忙");
                        }
                    }

                    @Override
                    public void onNext(LSSOwn lssOwn) {
                        if (lssOwn.getCode() == 200) {
                            view.successown(lssOwn);
                        } else if (lssOwn.getCode() == 501) {
                            view.errorown(lssOwn.getMessage());
                            // As in QueryAuthorizeInfo, a 501 reply reports the message before
                            // redirecting to login.
                            view.startActivity(LssLoginActivity.class);
                        } else {
                            view.errorown(lssOwn.getMessage());
                        }
                    }
                })
        );
    }
}
