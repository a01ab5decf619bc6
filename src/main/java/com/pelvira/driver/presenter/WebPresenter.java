/*
 * Binds WebView to BasePresenterImp without adding any behaviour.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.WebView;

public class WebPresenter extends BasePresenterImp<WebView> {
}
