/*
 * Fetches one page of the driver's bidding list over OkGo, sending the stored login token as
 * X-Access-Token, and passes the raw JSON body to the ReView. OfferedBean is parsed only to read
 * code and message. type 1 calls success, 2 calls refresh and 3 calls loadMore.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.OfferedBean;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.ReView;
import com.pelvira.driver.utils.LssUserUtil;

public class OfferedPresenter extends BasePresenterImp<ReView> {
    /**
     * Both fields are rebuilt on every getData call, so a token change between calls is picked up.
     */
    LssUserUtil userUtil;
    LSSLogin loginUser;

    public void getData(int pageNo, int pageSize, int type) {
        // view must be non-null here, because getContext() runs before any null check.
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        // Only pageNo and pageSize are sent as query parameters. A null getResult() throws while
        // the header is being built.
        OkGo.<String>get("https://api.freight.example/jeecg-boot/ntocc/tmsBidding/queryDriverBiddingList")
                .headers("X-Access-Token", loginUser.getResult().getToken())
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        OfferedBean bean = GsonUtils.fromJson(body, OfferedBean.class);
                        if (bean.code == 200) {
                            // With code 200 and a type outside 1 to 3, the reply is dropped
                            // without calling the view.
                            if (type == 1) {
                                if (view != null) {
                                    view.success(body);
                                }
                            } else if (type == 2) {
                                if (view != null) {
                                    view.refresh(body);
                                }
                            } else if (type == 3) {
                                if (view != null) {
                                    view.loadMore(body);
                                }
                            }
                        } else {
                            if (view != null) view.failed(bean.message);
                        }
                    }
                });
    }
}
