/*
 * Adds nothing to BasePresenterImp; declared without a view type argument.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;

public class YingShouLuRuPresenter extends BasePresenterImp {
}
