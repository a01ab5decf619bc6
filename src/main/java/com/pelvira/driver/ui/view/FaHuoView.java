/*
 * Callbacks for one screen. The success callbacks carry an LSSBeiZhu, a HuoWuShuLiang, a FaHuoTime
 * or an OrderInfo, and success itself carries nothing. Failures go to error with a message, except
 * getOrderInfoError, which takes none.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.FaHuoTime;
import com.pelvira.driver.bean.HuoWuShuLiang;
import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.model.LSSBeiZhu;
import com.pelvira.driver.ui.view.base.BaseView;

public interface FaHuoView extends BaseView {
    void fahuosuccess(LSSBeiZhu lssBeiZhu);

    void huowuTypeSuccess(HuoWuShuLiang data);

    void fahuoTimeSuccess(FaHuoTime data);

    void success();

    void error(String msg);

    void getOrderInfoSuccess(OrderInfo orderInfo);

    void getOrderInfoError();
}
