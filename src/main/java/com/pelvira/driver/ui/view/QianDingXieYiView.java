/*
 * Declares nothing beyond BaseView's context and startActivity.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface QianDingXieYiView extends BaseView {
}
