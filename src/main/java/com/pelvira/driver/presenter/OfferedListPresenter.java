/*
 * Fetches one page of lines for a bidding document over OkGo, sending the stored login token as
 * X-Access-Token, and hands the raw JSON body to the ReView. The body is parsed into
 * OfferedListBean only to read code and message. The type argument picks the callback: 1 calls
 * success, 2 calls refresh and 3 calls loadMore.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.OfferedListBean;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.ReView;
import com.pelvira.driver.utils.LssUserUtil;

public class OfferedListPresenter extends BasePresenterImp<ReView> {
    /**
     * Both fields are reassigned at the start of each getData call, so the header always carries
     * the token of the user stored at that moment.
     */
    LssUserUtil userUtil;
    LSSLogin loginUser;

    public void getData(int pageNo, int pageSize, String bidingDocDetailId, int type) {
        // view.getContext() is called without a null check, so view must be non-null when getData
        // starts, even though the callback checks it later.
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        // bidingDocDetailId is sent under the query name bidingDocumentId. If getResult() is null,
        // reading the token throws before the request is built.
        OkGo.<String>get("https://api.freight.example/jeecg-boot/ntocc/tmsBidingDocumentLine/queryList")
                .headers("X-Access-Token", loginUser.getResult().getToken())
                .params("pageNo", pageNo)
                .params("pageSize", pageSize)
                .params("bidingDocumentId", bidingDocDetailId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        OfferedListBean bean = GsonUtils.fromJson(body, OfferedListBean.class);
                        if (bean.code == 200) {
                            // A type other than 1, 2 or 3 leaves a 200 reply with no callback at
                            // all.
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
