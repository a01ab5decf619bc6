/*
 * Callbacks that give a message string on success (successsc) or on failure (errorsc).
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface XinZengChangPaoView extends BaseView {
    void successsc(String msg);

    void errorsc(String msg);
}
