/*
 * Callbacks that give an LSSOwn record on success or a message string on failure.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.ui.view.base.BaseView;

public interface HuoYuanXiangQingView extends BaseView {
    void successown(LSSOwn lssOwn);

    void errorown(String msg);
}
