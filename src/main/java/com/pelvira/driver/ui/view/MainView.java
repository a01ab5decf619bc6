/*
 * Callbacks for one screen. Two pairs give an LSSOwn or a failure message, and successBanBen gives
 * a BanBenHao with no matching failure callback.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.BanBenHao;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.ui.view.base.BaseView;

public interface MainView extends BaseView {
    void getDataSuccess(LSSOwn lssOwn);

    void getDataFailed(String msg);

    void successBanBen(BanBenHao hao);

    void successown(LSSOwn lssOwn);

    void errorown(String msg);
}
