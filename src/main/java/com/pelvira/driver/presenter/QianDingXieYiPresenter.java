/*
 * Binds QianDingXieYiView to the base presenter and adds no requests of its own.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.QianDingXieYiView;

public class QianDingXieYiPresenter extends BasePresenterImp<QianDingXieYiView> {
}
