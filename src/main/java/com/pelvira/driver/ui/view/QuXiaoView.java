/*
 * Callbacks for two requests. One gives a CancleOrderMessge bean and the other only completion,
 * and each has a failure with a message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.CancleOrderMessge;
import com.pelvira.driver.ui.view.base.BaseView;

public interface QuXiaoView extends BaseView {
    void getSuccess(CancleOrderMessge bean);

    void getError(String msg);

    void success();

    void error(String msg);
}
