/*
 * Callbacks for a paged list screen. It adds noMore and hasMore through LoadMoreView and receives
 * HuoYunZhongXin pages and LSSOwn records, each with a failure taking a message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.HuoYunZhongXin;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.ui.view.base.LoadMoreView;

public interface HuoYunZhongXinView extends LoadMoreView {
    void gethyzxSuccess(HuoYunZhongXin data);

    void gethyzxerror(String msg);

    void successown(LSSOwn lssown);

    void errorown(String msg);
}
