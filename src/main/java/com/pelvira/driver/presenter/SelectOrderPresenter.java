/*
 * Fetches the stored user's waybill list from the transport-note query endpoint, using ten filter
 * values, and passes the parsed result to SelectOrderView. queryList reads the stored login to get
 * the access token and sends each filter as a same-named query parameter. When a response arrives,
 * its body is parsed into a YunDan: a code of 200 goes to view.success, and any other code goes to
 * view.error with the server's message.
 */
package com.pelvira.driver.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.SelectOrderView;
import com.pelvira.driver.utils.LogUtil;
import com.pelvira.driver.utils.LssUserUtil;

public class SelectOrderPresenter extends BasePresenterImp<SelectOrderView> {
    /**
     * Requires a stored login, because the token is read directly through getUser().getResult().
     * Each argument is sent unchanged as the query parameter of the same name.
     */
    public void queryList(
            String waybillType,
            String daysToToday,
            String createStartTime,
            String createEndTime,
            String loadingName,
            String unloadName,
            String shipperName,
            String shipperPhone,
            String companyName,
            String transportationNumber
    ) {
        LSSLogin loginUser = new LssUserUtil(view.getContext()).getUser();
        OkGo.<String>get("https://platform.example/jeecg-boot/ntocc/tmsTransportNote/queryList").headers("X-Access-Token", loginUser.getResult().getToken()).params("waybillType", waybillType)
                .params("daysToToday", daysToToday)
                .params("createStartTime", createStartTime)
                .params("createEndTime", createEndTime)
                .params("loadingName", loadingName)
                .params("unloadName", unloadName)
                .params("shipperName", shipperName)
                .params("shipperPhone", shipperPhone)
                .params("companyName", companyName)
                .params("transportationNumber", transportationNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.d("运单", response.body());
                        YunDan yunDan = new Gson().fromJson(response.body(), YunDan.class);
                        // Only a body code of 200 counts as success. Request failures go to
                        // StringCallback's own onError, which this class does not override.
                        if (yunDan.code == 200) {
                            // The endpoint path is passed along with the data, so the view also
                            // learns which request produced it.
                            view.success(yunDan, "ntocc/tmsTransportNote/queryList");
                        } else {
                            view.error(yunDan.message);
                        }
                    }
                });
    }
}
