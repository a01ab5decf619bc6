/*
 * Sends a TouBao request and loads two lists for TouBaoView, each through requestInterface with
 * the stored login token. getData uses a plain Subscriber and checks the body code itself. HWLX
 * and BaoZhuang use SubscriberUtil, which is given the class to read the reply as, and receive the
 * result in onSuccess. All three report failures through errortb.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.BDHuoWuLeiXing;
import com.pelvira.driver.model.BaoZhuang;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.TouBao;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.TouBaoView;
import com.pelvira.driver.utils.LssUserUtil;
import com.pelvira.driver.utils.SubscriberUtil;

import java.util.Map;

import rx.Subscriber;

public class TouBaoPresenter extends BasePresenterImp<TouBaoView>{

    /**
     * The map is forwarded as given, together with the stored token, so its keys are set by the
     * caller.
     */
    public void getData( Map map) {
        LSSLogin login = new LssUserUtil(view.getContext()).getUser();

        requestInterface(api.TouBao(login.getResult().getToken(), map), new Subscriber<TouBao>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                view.errortb("服务器繁忙,请稍后再试");
            }

            @Override
            public void onNext(TouBao touBao) {

                // A body code of 200 passes the whole TouBao to successtb; any other code shows
                // its message through errortb.
                if (touBao.code == 200) {
                    view.successtb(touBao);
                } else {
                    view.errortb(touBao.message);
                }

            }
        });
    }

    /**
     * Sends id with the stored token and hands the reply, read as a BDHuoWuLeiXing, to
     * hwlxSuccess.
     */
    public void HWLX(int id){


        LSSLogin login = new LssUserUtil(view.getContext()).getUser();
        requestInterface(api.BaoZhuang(login.getResult().getToken(), id), new SubscriberUtil<BDHuoWuLeiXing>(BDHuoWuLeiXing.class) {
            @Override
            public void onError(Throwable e) {
                view.errortb("服务器繁忙");
            }

            @Override
            public void onSuccess(BDHuoWuLeiXing bdHuoWuLeiXing) {
                view.hwlxSuccess(bdHuoWuLeiXing);
            }
        });
    }

    /**
     * Sends id with the stored token, reads the reply as a BaoZhuang and hands it to
     * chexingSuccess; errors share errortb with the other requests.
     */
    public void BaoZhuang(int id){


        LSSLogin login = new LssUserUtil(view.getContext()).getUser();
        requestInterface(api.BaoZhuang(login.getResult().getToken(), id), new SubscriberUtil<BaoZhuang>(BaoZhuang.class) {
            @Override
            public void onError(Throwable e) {
                view.errortb("服务器繁忙");
            }

            @Override
            public void onSuccess(BaoZhuang baoZhuang) {
                view.chexingSuccess(baoZhuang);
            }
        });
    }
}
