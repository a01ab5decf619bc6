/*
 * Callbacks for a paged OrderAgentUserBean list, split into first load, refresh and load-more with
 * one shared failure. It also has prepay results carrying an OrderBean and pay results carrying a
 * message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.OrderAgentUserBean;
import com.pelvira.driver.bean.OrderBean;
import com.pelvira.driver.ui.view.base.BaseView;

public interface SelectOrderAgentUserView extends BaseView {
    void success(OrderAgentUserBean bean);

    void refresh(OrderAgentUserBean bean);

    void loadMore(OrderAgentUserBean bean);

    void failed(String msg);

    void prePaySuccess(OrderBean bean);

    void prePayFailed(String msg);

    void paySuccess(String msg);

    void payFailed(String msg);
}
