/*
 * Callbacks for an order screen: OrderInfo on success, an error with no argument, and setBtnClick
 * passing a text string.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.ui.view.base.BaseView;

public interface OrderInfoView extends BaseView {
    void getOrderInfoSuccess(OrderInfo orderInfo);

    void getOrderInfoError();

    void setBtnClick(String text);
}
