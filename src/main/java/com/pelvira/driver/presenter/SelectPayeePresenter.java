/*
 * Loads pages of payee candidates and assigns a payee agent to a transport note for
 * SelectPayeeView. getData requests one page filtered by actualInfo and routes the parsed
 * OrderAgentUserBean by type, so one request path serves the first load, refresh and paging.
 * appointPayee sends a caller-built JSON body with PUT and reports the server message through
 * appointSuccess or appointFailed. Before each request, both methods reload loginUser and userUtil
 * from storage and send the token as X-Access-Token.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.OrderAgentUserBean;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.SelectPayeeView;
import com.pelvira.driver.utils.LssUserUtil;

public class SelectPayeePresenter extends BasePresenterImp<SelectPayeeView>  {
    /**
     * Reassigned at the start of every request, so it holds the login that was stored when the
     * latest call was made.
     */
    LSSLogin loginUser;
    LssUserUtil userUtil;
    /**
     * type picks the view callback: 1 is success, 2 is refresh and 3 is loadMore. With any other
     * type, a code-200 reply reaches no view method. current is sent as pageNo.
     */
    public void getData(int current,int pageSize, String  actualInfo,int  type) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        // The request is tagged with its path, which lets OkGo find or cancel it by that tag.
        OkGo.<String>get("https://platform.example/jeecg-boot/sys/user/payee").headers("X-Access-Token", loginUser.getResult().getToken()).params("pageNo", current).params("pageSize", pageSize).params("actualInfo", actualInfo).tag("sys/user/payee").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                OrderAgentUserBean info = GsonUtils.fromJson(response.body(), OrderAgentUserBean.class);
                if (info.code==200) {

                    if (type==1) {
                        if (view != null) {

                            view.success( info);
                        }
                    }  else if (type==2){
                        if (view != null) {

                            view.refresh( info);
                        }
                    } else  if (type==3){
                        if (view != null) {

                            view.loadMore( info);
                        }
                    }

                }else {
                        // Any code other than 200 reports the server's message, whatever the type.
                        if (view != null) view.failed(info.message);
                }


            }

            @Override
            public void onError(Response<String> response) {
                // Network or HTTP failures all map to one fixed busy message.
                if (view != null) view.failed("服务器繁忙");
            }


        });
    }
    /**
     * payload is sent unchanged as the JSON request body, so its fields are whatever the caller
     * built.
     */
    public void appointPayee(String payload) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        OkGo.<String>put("https://platform.example/jeecg-boot/ntocc/tmsTransportNote/appointPayeeAgent").headers("X-Access-Token", loginUser.getResult().getToken())
                .upJson(payload)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Res res = GsonUtils.fromJson(response.body(), Res.class);
                        if (res.code == 200) {
                           view.appointSuccess(res.message);
                        } else {
                            view.appointFailed(res.message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        view.appointFailed("服务器繁忙");
                    }
                });
    }
}
