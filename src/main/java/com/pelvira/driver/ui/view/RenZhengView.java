/*
 * Callbacks that give a RenZheng result on success or a message string on failure.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.RenZheng;
import com.pelvira.driver.ui.view.base.BaseView;

public interface RenZhengView extends BaseView {
    void successrenzheng(RenZheng zheng);

    void errorrenzheng(String msg);
}
