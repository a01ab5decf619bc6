/*
 * Callbacks for a paged XiaoFeiJiLu list, adding one success method and one error method to
 * LoadMoreView.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.XiaoFeiJiLu;
import com.pelvira.driver.ui.view.base.LoadMoreView;

public interface ShiYongJiLuView extends LoadMoreView {
    void Successssy(XiaoFeiJiLu xiaoFeiJiLu);

    void Errorsy(String msg);
}
