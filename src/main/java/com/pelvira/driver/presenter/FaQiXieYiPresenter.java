/*
 * Sends agreement-related requests for FaQiXieYiView: starting a protocol, adding a supplemental
 * agreement, a deposit payment call and a JuQian call. Every method hands an observable from the
 * base presenter's api to requestInterface. A 200 code maps to a success callback with the server
 * message, and anything else to error. initiateProtocol and supplementalAgreement take the access
 * token from the caller, while getData and getData1 read it from the stored login.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.bean.Res;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.ZhiFuDingJin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.FaQiXieYiView;
import com.pelvira.driver.utils.LssUserUtil;

import java.util.Map;

import rx.Subscriber;

public class FaQiXieYiPresenter extends BasePresenterImp<FaQiXieYiView> {
    public void initiateProtocol(String xToken, Map map) {
        // Transport errors pass e.getMessage(), which is null for a throwable created without a
        // message, so the view may receive null text.
        requestInterface(api.initiateProtocol(xToken,map), new Subscriber<Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error(e.getMessage());
            }

            @Override
            public void onNext(Res res) {
                if (res.code == 200) {
                    view.success(res.message);
                } else {
                    view.error(res.message);
                }
            }
        });
    }

    public void supplementalAgreement(String xToken, Map map) {
        requestInterface(api.supplementalAgreement(xToken,map), new Subscriber<Res>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error(e.getMessage());
            }

            @Override
            public void onNext(Res res) {
                if (res.code == 200) {
                    view.success(res.message);
                } else {
                    view.error(res.message);
                }
            }
        });
    }

    public void getData(final Map map) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();
        // Reads the token from the stored login, so a user must be logged in before this runs.
        requestInterface(api.ZhiFuDingJin(user.getResult().getToken(), map), new Subscriber<ZhiFuDingJin>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error(e.getMessage());
            }

            @Override
            public void onNext(ZhiFuDingJin zhiFuDingJin) {
                if (zhiFuDingJin.getCode() == 200) {
                    // Success reports through successzfdj, the same callback getData1 uses, so the
                    // callback alone does not show which request finished.
                    view.successzfdj(zhiFuDingJin.getMessage());
                } else {
                    view.error(zhiFuDingJin.getMessage());
                }
            }
        });

    }

    public void getData1(Map map) {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();
        // Uses the same token lookup as getData but parses into Res, reading its public code and
        // message fields instead of getters.
        requestInterface(api.JuQian(user.getResult().getToken(), map), new Subscriber<Res>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.error(e.getMessage());
            }

            @Override
            public void onNext(Res res) {
                if (res.code == 200) {
                    view.successzfdj(res.message);
                } else {
                    view.error(res.message);
                }
            }
        });
    }
}
