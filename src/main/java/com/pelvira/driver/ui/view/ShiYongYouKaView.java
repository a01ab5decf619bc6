/*
 * Callbacks that give an ErWeiMa result or an error message, plus Successss with a message string.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.model.ErWeiMa;
import com.pelvira.driver.ui.view.base.BaseView;

public interface ShiYongYouKaView extends BaseView {
    void ewmSuccess(ErWeiMa erWeiMa);

    void ewmError(String msg);

    void Successss(String msg);
}
