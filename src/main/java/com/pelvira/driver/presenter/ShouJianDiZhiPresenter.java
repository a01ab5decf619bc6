/*
 * Declares a presenter for HuoYuanXiangQingView that adds no members to those it inherits.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.HuoYuanXiangQingView;

public class ShouJianDiZhiPresenter extends BasePresenterImp<HuoYuanXiangQingView> {

}
