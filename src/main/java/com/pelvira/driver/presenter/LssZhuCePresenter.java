/*
 * Sends four account requests (verify code, register, change login password, change phone) through
 * Net.getService() and reports each outcome to the LssZhuCeView. Each request runs on the RxJava
 * io scheduler, its results are delivered on the Android main thread, and the subscription is
 * passed to addSubscription. The reply code picks the branch: 200 goes to a success callback, and
 * any other code passes the server message to an error callback. A transport error becomes a fixed
 * busy message. Every callback uses view directly, with no null check.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.LSSRegister;
import com.pelvira.driver.model.LSSRes;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.LssZhuCeView;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LssZhuCePresenter extends BasePresenterImp<LssZhuCeView> {


    /**
     * The map goes to getVerifyCode unchanged; on success successDuanXin always receives 1, the
     * same value ChangeLogPassword reports.
     */
    public void VerifyCode(Map map) {
        addSubscription(Net.getService()
                .getVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network or parse failures reach this point, not server codes; the
                        // view gets a fixed message and never sees e.
                        view.errorDuanXin("服务器繁忙");
                    }

                    @Override
                    public void onNext(LSSRes res) {
                        if (res.getCode() == 200) {
                            view.successDuanXin(1);
                        } else {
                            view.errorDuanXin(res.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * On code 200 the whole LSSLogin reply goes to zcsuccess. Failures reuse errorDuanXin, so the
     * view shows registration errors the same way as verify-code errors.
     */
    public void LSSRegister(Map map) {
        addSubscription(Net.getService()
                .LSSRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSLogin>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorDuanXin("服务器繁忙，请稍后重试");
                    }

                    @Override
                    public void onNext(LSSLogin login) {
                        if (login.getCode() == 200) {
                            view.zcsuccess(login);
                        } else {
                            view.errorDuanXin(login.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * The token goes first, ahead of the two passwords. GongYong exposes code and message as
     * fields, not getters, so the callback reads them directly.
     */
    public void ChangeLogPassword(String token, String newpsw, String surepsw) {
        addSubscription(Net.getService()
                .ChangeLogPassword(token, newpsw, surepsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GongYong>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorDuanXin("服务器繁忙，请稍后重试");
                    }

                    @Override
                    public void onNext(GongYong res) {
                        if (res.code == 200) {
                            view.successDuanXin(1);
                        } else {
                            view.errorDuanXin(res.message);
                        }
                    }
                })
        );
    }

    /**
     * Unlike the other three methods, both kinds of server reply go to their own callbacks,
     * changeSuccess or changeFailed, each with the server message. Only transport errors use
     * errorDuanXin.
     */
    public void ChangePhone(String token, String newtele, String code) {
        addSubscription(Net.getService()
                .ChangePhone(token, newtele, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LSSRegister>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.errorDuanXin("服务器繁忙，请稍后重试");
                    }

                    @Override
                    public void onNext(LSSRegister res) {
                        if (res.getCode() == 200) {
                            view.changeSuccess(res.getMessage());
                        } else {
                            view.changeFailed(res.getMessage());
                        }
                    }
                })
        );
    }
}
