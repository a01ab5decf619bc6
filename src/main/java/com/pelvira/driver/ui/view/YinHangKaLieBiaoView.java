/*
 * Callbacks for a paged list that receive the card records directly as a List instead of the
 * wrapping model.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.YinHangKaLieBiao;
import com.pelvira.driver.ui.view.base.LoadMoreView;

import java.util.List;

public interface YinHangKaLieBiaoView extends LoadMoreView {
    void getDataSuccess(List<YinHangKaLieBiao.ResultBean.RecordsBean> cards);

    void getDataFailed(String msg);
}
