/*
 * Loads pages of XiaoFeiJiLu records for ShiYongJiLuView and tells the view whether more pages
 * exist. getData overrides the RecyclerViewPresenter hook and uses only page, count and the stored
 * login token, always sending "1" as the last request argument. The remaining parameters are not
 * used.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.XiaoFeiJiLu;
import com.pelvira.driver.ui.view.ShiYongJiLuView;
import com.pelvira.driver.utils.LssUserUtil;

import rx.Subscriber;

public class ShiYongJiLuPresenter extends RecyclerViewPresenter<ShiYongJiLuView> {



    @Override
    public void getData(int page, int count, String token, String id, String UnlendState, String UnlendIsYjf, String type, String t, String t0) {
        LSSLogin login = new LssUserUtil(view.getContext()).getUser();
        requestInterface(api.XiaoFeiJiLu(login.getResult().getToken(),page,count,"1"), new Subscriber<XiaoFeiJiLu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                view.Errorsy(e.toString());
            }

            @Override
            public void onNext(XiaoFeiJiLu xiaoFeiJiLu) {

                view.Successssy(xiaoFeiJiLu);

                // A page shorter than count marks the end. With count 10, a page of 7 records
                // gives noMore. A full page of 10 gives hasMore, even if the next page turns out
                // to be empty.
                if (xiaoFeiJiLu.result.records.size() < count) {
                    //不足一页，到达了底部，没有更多了
                    view.noMore();
                } else {
                    //还有更多
                    view.hasMore();
                }

            }
        });
    }
}
