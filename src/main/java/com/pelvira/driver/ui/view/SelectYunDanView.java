/*
 * Callbacks for a paged YunDan list with noMore and hasMore from LoadMoreView, plus a cuikuan
 * success and error pair that carry messages.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.ui.view.base.LoadMoreView;

public interface SelectYunDanView extends LoadMoreView {
    void getYunDanListSuccess(YunDan yunDan);

    void getYunDanListError(String msg);

    void cuikuansuccess(String msg);

    void cuikuanerror(String msg);
}
