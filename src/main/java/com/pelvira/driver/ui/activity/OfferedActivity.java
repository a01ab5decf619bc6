/*
 * Supplies the page loader of ReListActivity. Each request asks the presenter for a page of ten
 * offers of the given type.
 */
package com.pelvira.driver.ui.activity;

import com.pelvira.driver.presenter.OfferedPresenter;

/** The signed-in driver's offers. */
public class OfferedActivity extends ReListActivity<OfferedPresenter> {
    @Override
    protected OfferedPresenter createPresenter() {
        return new OfferedPresenter();
    }

    @Override
    void getData(int pageNo, int type) {
        presenter.getData(pageNo, 10, type);
    }
}
