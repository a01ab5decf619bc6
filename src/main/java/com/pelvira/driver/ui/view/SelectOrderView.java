/*
 * Callbacks that give a YunDan together with a tag string, or an error message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.ui.view.base.BaseView;

public interface SelectOrderView extends BaseView {
    void success(YunDan yunDan, String tag);

    void error(String msg);
}
