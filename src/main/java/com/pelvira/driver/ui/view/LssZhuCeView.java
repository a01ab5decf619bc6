/*
 * Callbacks for one screen. successDuanXin passes back an int type, zcsuccess passes an LSSLogin,
 * and the other three carry message strings.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.ui.view.base.BaseView;

public interface LssZhuCeView extends BaseView {
    void successDuanXin(int type);

    void errorDuanXin(String msg);

    void zcsuccess(LSSLogin login);

    void changeSuccess(String msg);

    void changeFailed(String msg);
}
