/*
 * Loads pages of tender documents for ReView and passes on the raw JSON rather than the parsed
 * bean. getData parses the body into TenderLineBean only to read code and message. For code 200,
 * it passes the original string to success, refresh or loadMore when type is 1, 2 or 3; other
 * codes and request errors go to failed.
 */
package com.pelvira.driver.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.bean.TenderLineBean;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.ReView;
import com.pelvira.driver.utils.LssUserUtil;

public class TenderPresenter extends BasePresenterImp<ReView>{
    LSSLogin loginUser;
    LssUserUtil userUtil;
    /**
     * current is sent as pageNo. With code 200, a type other than 1 to 3 reaches no view callback.
     */
    public void getData(int current,int pageSize,  int  type) {
        userUtil = new LssUserUtil(view.getContext());
        loginUser = userUtil.getUser();
        OkGo.<String>get("https://platform.example/jeecg-boot/ntocc/tmsBidingDocument/queryList").headers("X-Access-Token", loginUser.getResult().getToken()).params("pageNo", current).params("pageSize", pageSize).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String src = response.body();
               TenderLineBean info = GsonUtils.fromJson(src, TenderLineBean.class);
                if (info.code==200) {

                    if (type==1) {
                        if (view != null) {

                            // The view receives the unparsed string, so any parsing of the records
                            // happens on the view side.
                            view.success(src);
                        }
                    }  else if (type==2){
                        if (view != null) {

                            view.refresh(src);
                        }
                    } else  if (type==3){
                        if (view != null) {

                            view.loadMore(src);
                        }
                    }

                }else {
                        if (view != null) view.failed(info.message);
                }


            }

            @Override
            public void onError(Response<String> response) {
                if (view != null) view.failed("服务器繁忙");
            }
        });
    }
}
