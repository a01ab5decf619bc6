/*
 * Callbacks for one screen: successtb with a TouBao or errortb with a message. hwlxSuccess and
 * chexingSuccess give a BDHuoWuLeiXing and a BaoZhuang and have no failure callbacks of their own.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.BDHuoWuLeiXing;
import com.pelvira.driver.model.BaoZhuang;
import com.pelvira.driver.model.TouBao;
import com.pelvira.driver.ui.view.base.BaseView;

public interface TouBaoView extends BaseView {
    void successtb(TouBao touBao);

    void errortb(String msg);

    void hwlxSuccess(BDHuoWuLeiXing bdHuoWuLeiXing);

    void chexingSuccess(BaoZhuang baoZhuang);
}
