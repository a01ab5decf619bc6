/*
 * Callbacks that give a token string on success or a message on failure.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface GasView extends BaseView {
    void getTokenSuccess(String token);

    void getTokenFailed(String msg);
}
