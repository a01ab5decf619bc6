/*
 * Callbacks for one screen: two success variants and one error, each given a message string.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface FaQiXieYiView extends BaseView {
    void success(String msg);

    void error(String msg);

    void successzfdj(String msg);
}
