/*
 * Completion callbacks: success with no data, or error with a message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface TuiKouDingJinView extends BaseView {
    void success();

    void error(String msg);
}
