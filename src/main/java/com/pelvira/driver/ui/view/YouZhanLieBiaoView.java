/*
 * Callbacks that give the whole YouZhanLieBiao result or a failure message. The list is not paged,
 * since this extends BaseView.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.YouZhanLieBiao;
import com.pelvira.driver.ui.view.base.BaseView;

public interface YouZhanLieBiaoView extends BaseView {
    void getDataSuccess(YouZhanLieBiao youZhanLieBiao);

    void getDataFailed(String msg);
}
