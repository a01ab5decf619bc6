/*
 * Backs a payee picker and the deposit payment steps. getData searches payees page by page, prePay
 * sends a JSON body to create a deposit-balance payment, and pay submits the deposit payment. Each
 * request uses OkGo with the stored login token in the X-Access-Token header. Replies are parsed
 * with GsonUtils and routed by their code field, and HTTP failures become a fixed busy message.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.OrderAgentUserBean;
import com.pelvira.driver.bean.OrderBean;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.SelectOrderAgentUserView;
import com.pelvira.driver.utils.LssUserUtil;

public class SelectOrderAgentUserPresenter extends BasePresenterImp<SelectOrderAgentUserView> {
    /**
     * Reassigned at the start of every method, so each request uses the user stored at that
     * moment. A null getResult() throws before the request is sent.
     */
    LssUserUtil userUtil;
    LSSLogin loginUser;

    public void getData(int pageNo, int pageSize, String realname, int type) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        // realname is sent as actualInfo. The tag string marks this request in OkGo, so it can be
        // found or cancelled by that tag.
        String url = "https://api.freight.example/jeecg-boot/sys/user/payee";
        OkGo.<String>get(url)
                .headers("X-Access-Token", loginUser.getResult().getToken())
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("actualInfo", realname)
                .tag("sys/user/payee")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        OrderAgentUserBean bean = GsonUtils.fromJson(body, OrderAgentUserBean.class);
                        if (bean.code == 200) {
                            // type 1 calls success, 2 calls refresh and 3 calls loadMore, each
                            // with the parsed bean rather than the raw body. Any other type drops
                            // a 200 reply.
                            if (type == 1) {
                                if (view != null) {
                                    view.success(bean);
                                }
                            } else if (type == 2) {
                                if (view != null) {
                                    view.refresh(bean);
                                }
                            } else if (type == 3) {
                                if (view != null) {
                                    view.loadMore(bean);
                                }
                            }
                        } else {
                            if (view != null) view.failed(bean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // In getData, both the success and the error callbacks check view for null
                        // before use; prePay and pay do not.
                        if (view != null) view.failed("服务器繁忙");
                    }
                });
    }

    public void prePay(String json) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        String url = "https://api.freight.example/jeecg-boot/ntocc/tmsTransportNote/depositBalancePayCreate";
        // Sent as a PUT with the caller's JSON string as the request body, unchanged.
        OkGo.<String>put(url)
                .headers("X-Access-Token", loginUser.getResult().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        OrderBean bean = GsonUtils.fromJson(body, OrderBean.class);
                        if (bean.code == 200) {
                            // The whole parsed OrderBean goes to prePaySuccess; a non-200 reply
                            // passes only its message to prePayFailed.
                            view.prePaySuccess(bean);
                        } else {
                            view.prePayFailed(bean.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        view.prePayFailed("服务器繁忙");
                    }
                });
    }

    public void pay(String json) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        String url = "https://api.freight.example/jeecg-boot/ntocc/tmsTransportNote/payDeposit";
        OkGo.<String>put(url)
                .headers("X-Access-Token", loginUser.getResult().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The reply is read as the generic Res type, and in both branches only its
                        // message reaches the view.
                        Res res = GsonUtils.fromJson(body, Res.class);
                        if (res.code == 200) {
                            view.paySuccess(res.message);
                        } else {
                            view.payFailed(res.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        view.payFailed("服务器繁忙");
                    }
                });
    }


}
