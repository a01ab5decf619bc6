/*
 * Fetches a station list from an outside fuel-station service with OkGo, passing a token the
 * caller supplies rather than the login token. The parsed reply goes to the view on code 200; any
 * other code or a failed request reports a message instead.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.model.YouZhanLieBiao;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.YouZhanLieBiaoView;

public class YouZhanLieBiaoPresenter extends BasePresenterImp<YouZhanLieBiaoView> {

    public void getData(String token) {
        OkGo.<String>get("https://hcs.czb365.com/services/vp/openapi/queryStationList")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YouZhanLieBiao bean = GsonUtils.fromJson(response.body(), YouZhanLieBiao.class);
                        // Code 200 here is the value in the JSON body, separate from the HTTP
                        // status.
                        if (bean.code == 200) {
                            view.getDataSuccess(bean);
                        } else {
                            view.getDataFailed(bean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Passes the raw error body as the message, which can be null when the
                        // request failed before any reply.
                        view.getDataFailed(response.body());
                    }
                });
    }
}
