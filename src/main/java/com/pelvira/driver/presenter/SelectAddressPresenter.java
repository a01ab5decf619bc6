/*
 * Binds SelectAddressView to the base presenter without adding requests.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.SelectAddressView;

public class SelectAddressPresenter extends BasePresenterImp<SelectAddressView> {
}
