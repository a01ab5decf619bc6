/*
 * Requests a user token from an external fuel-service endpoint by posting JSON built by the
 * caller, then hands the token or a failure message to GasView.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.GasGetTokenResultBean;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.GasView;

public class GasPresenter extends BasePresenterImp<GasView> {

    public void getToken(String json) {

        // No access-token header is added, unlike the backend calls in the other presenters, so
        // any credentials this service needs must already be in the JSON.
        OkGo.<String>post("https://hcs.czb365.com/services/vp/openapi/getUserToken")
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GasGetTokenResultBean codeBean = GsonUtils.fromJson(response.body(), GasGetTokenResultBean.class);
                        if (codeBean.code == 200) {
                            // result.token is read only after code 200, so the result object is
                            // touched only when the code reports success.
                            view.getTokenSuccess(codeBean.result.token);
                        } else {
                            view.getTokenFailed(codeBean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        view.getTokenFailed(response.body());
                    }
                });
    }
}
