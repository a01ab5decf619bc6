/*
 * Callbacks for a paged OrderAgentUserBean list, split into first load, refresh and load-more,
 * plus an appoint success and failure that each carry a message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.OrderAgentUserBean;
import com.pelvira.driver.ui.view.base.BaseView;

public interface SelectPayeeView extends BaseView {
    void success(OrderAgentUserBean info);

    void refresh(OrderAgentUserBean info);

    void loadMore(OrderAgentUserBean info);

    void failed(String msg);

    void appointSuccess(String msg);

    void appointFailed(String msg);
}
