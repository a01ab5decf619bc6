/*
 * Supplies a filtered waybill list and sends CuiKuan requests for SelectYunDanView. getData
 * overrides the RecyclerViewNewPresenter hook and builds its query only from the params map,
 * calling the same transport-note endpoint; a body code of 200 yields getYunDanListSuccess and
 * anything else getYunDanListError. CuiKuan sends the map through the Retrofit service on an
 * RxJava chain that is subscribed on the io scheduler, observed on the main thread and registered
 * with addSubscription. A 401 failure opens the login screen, while any other failure or non-200
 * code reports an error message.
 */
package com.pelvira.driver.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.view.SelectYunDanView;
import com.pelvira.driver.utils.LogUtil;
import com.pelvira.driver.utils.LssUserUtil;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectYunDanPresenter extends RecyclerViewNewPresenter<SelectYunDanView> {
    LSSLogin loginUser;
    LssUserUtil userUtil;
    /**
     * Every value in params is cast to String, so a value of another type throws
     * ClassCastException. A missing key gives null for that parameter.
     */
    @Override
    public void getData(int page, int count, Map<String, Object> params) {
        // The login fields are refreshed on every call, so the token matches whatever is currently
        // stored.
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        OkGo.<String>get("https://platform.example/jeecg-boot/ntocc/tmsTransportNote/queryList")
                .headers("X-Access-Token", loginUser.getResult().getToken())

                .params("waybillType", (String) params.get("waybillType"))
                .params("daysToToday", (String) params.get("daysToToday"))
                .params("createStartTime", (String) params.get("createStartTime"))
                .params("createEndTime", (String) params.get("createEndTime"))
                .params("loadingName", (String) params.get("loadingName"))
                .params("unloadName", (String) params.get("unloadName"))
                .params("shipperName", (String) params.get("shipperName"))
                .params("shipperPhone", (String) params.get("shipperPhone"))
                .params("companyName", (String) params.get("companyName"))
                .params("transportationNumber", (String) params.get("transportationNumber"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.d("运单", response.body());
                        YunDan yunDan = new Gson().fromJson(response.body(), YunDan.class);
                        if (yunDan.code == 200) {
                            view.getYunDanListSuccess(yunDan);
                        } else {
                            view.getYunDanListError(yunDan.message);
                        }
                    }
                });
    }

    /**
     * The map is forwarded as given, together with the token of the stored login.
     */
    public void CuiKuan(Map map){
        LSSLogin login = new LssUserUtil(view.getContext()).getUser();
        addSubscription(Net.getService().CuiKuan(login.getResult().getToken(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GongYong>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // An authorisation failure is recognised by the exception's text.
                        // Retrofit's RxJava HttpException prints its class name followed by the
                        // status, so a 401 reply begins with this prefix and opens the login
                        // screen. A 500 does not match, so it falls through to the busy message.
                        if (e.toString().startsWith("retrofit2.adapter.rxjava.HttpException: HTTP 401 ")) {
                            view.startActivity(LssLoginActivity.class);
                        }else {
                            view.cuikuanerror("服务器繁忙");
                        }
                    }

                    @Override
                    public void onNext(GongYong gongYong) {

                        // The HTTP call has already succeeded at this point, so only the body code
                        // decides success; other codes show the server's own message.
                        if (gongYong.code == 200) {

                            view.cuikuansuccess(gongYong.message);
                        } else {
                            view.cuikuanerror(gongYong.message);
                        }
                    }
                }));
    }
}
