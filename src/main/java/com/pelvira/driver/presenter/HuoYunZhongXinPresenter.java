/*
 * Drives a paged freight order list and a shipper lookup for HuoYunZhongXinView. getData overrides
 * the list-loading hook of RecyclerViewPresenter: it requests one page with the stored token and
 * filters, then tells the view whether more pages exist. Both requests treat an HTTP 401 failure
 * as an expired session and open LssLoginActivity instead of showing an error.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.HuoYunZhongXin;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.view.HuoYunZhongXinView;
import com.pelvira.driver.utils.LssUserUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HuoYunZhongXinPresenter extends RecyclerViewPresenter<HuoYunZhongXinView> {
    @Override
    public void getData(int loadMoreIndex, int pageSize, String orderNo,
                        String orderStatus, String beginTime, String endTime, String fromProvince, String toProvince, String truckType) {
        // A stored login must exist, because its token is read without a check.
        LssUserUtil userUtil = new LssUserUtil(view.getContext());
        LSSLogin user = userUtil.getUser();

        requestInterface(api.OrderQueryMyList(user.getResult().getToken(),
                loadMoreIndex,pageSize,orderNo,
                orderStatus,beginTime,endTime,fromProvince,toProvince,truckType), new Subscriber<HuoYunZhongXin>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A 401 is detected from the prefix of the exception's toString, so the match
                // depends on the exact exception class name and message format.
                if (e.toString().startsWith("retrofit2.adapter.rxjava.HttpException: HTTP 401 ")){
                    view.startActivity(LssLoginActivity.class);
                }else {
                    view.gethyzxerror("服务器繁忙,请稍后再试");
                }
            }

            @Override
            public void onNext(HuoYunZhongXin zhongXin) {
                if (zhongXin.getCode() == 200) {
                    view.gethyzxSuccess(zhongXin);
                    // A short page marks the end. With pageSize 20, 13 records call noMore, while
                    // exactly 20 call hasMore even if nothing follows; the next load then returns
                    // fewer records and calls noMore.
                    if (zhongXin.getResult().getRecords().size() < pageSize)
                        view.noMore();
                    else
                        view.hasMore();
                } else {
                    view.gethyzxerror(zhongXin.getMessage());
                }
            }
        });
    }


    public void QueryShipperInfo(String OwnId) {
        addSubscription(Net.getService().DriverInfo(OwnId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<LSSOwn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.toString().startsWith("retrofit2.adapter.rxjava.HttpException: HTTP 401 ")){
                            view.startActivity(LssLoginActivity.class);
                        }else {
                            view.errorown("服务器繁忙");
                        }
                    }

                    @Override
                    public void onNext(LSSOwn lssOwn) {
                        if (lssOwn.getCode() == 200) {
                            view.successown(lssOwn);
                        } else if (lssOwn.getCode() == 501) {
                            view.errorown(lssOwn.getMessage());
                            view.startActivity(LssLoginActivity.class);
                        } else
                            view.errorown(lssOwn.getMessage());
                    }
                }));
    }

}
