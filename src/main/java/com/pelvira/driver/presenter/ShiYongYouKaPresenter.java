/*
 * Runs two Retrofit calls for ShiYongYouKaView, each on an RxJava chain that is subscribed on the
 * io scheduler, observed on the main thread and registered with addSubscription. OilErWeiMa sends
 * only the id and passes an ErWeiMa whose code is 200 to ewmSuccess. OilZhuanRang sends the stored
 * login token with the caller's map and passes the message of a code-200 reply to Successss. Both
 * methods route failures and non-200 codes to ewmError, so the view has one error callback for the
 * two requests.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.ErWeiMa;
import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.ShiYongYouKaView;
import com.pelvira.driver.utils.LssUserUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShiYongYouKaPresenter extends BasePresenterImp<ShiYongYouKaView> {


    //二维码
    public void OilErWeiMa(String id){
        // No token is sent with this call, so it does not read the stored login.
        addSubscription(Net.getService().OilErWeiMa(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ErWeiMa>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ewmError("服务器繁忙");
                    }

                    @Override
                    public void onNext(ErWeiMa erWeiMa) {


                        if (erWeiMa.code == 200) {
                            view.ewmSuccess(erWeiMa);
                        } else {
                            view.ewmError(erWeiMa.message);
                        }

                    }
                }));

    }
    //转让
    public void OilZhuanRang(Map map) {
        // Requires a stored login, because the token is read from it before the map is sent.
        LSSLogin login = new LssUserUtil(view.getContext()).getUser();
        addSubscription(Net.getService().OilZhuanRang(login.getResult().getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GongYong>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.ewmError("服务器繁忙");
                    }

                    @Override
                    public void onNext(GongYong gongYong) {


                        if (gongYong.code == 200) {
                            view.Successss(gongYong.message);
                        } else {
                            view.ewmError(gongYong.message);
                        }

                    }
                }));
    }

}
