/*
 * Pages the offers of the bidding document whose id comes in the intent under bidingDocumentId,
 * ten per page, and passes the list type through.
 */
package com.pelvira.driver.ui.activity;

import com.pelvira.driver.presenter.OfferedListPresenter;

/** The offer lines of the bidding document ID. */
public class OfferedListActivity extends ReListActivity<OfferedListPresenter> {
    public static final String ID = "bidingDocumentId";

    @Override
    protected OfferedListPresenter createPresenter() {
        return new OfferedListPresenter();
    }

    @Override
    void getData(int pageNo, int type) {
        // The id is read from the intent for every page and is null if the extra is absent.
        presenter.getData(pageNo, 10, getIntent().getStringExtra(ID), type);
    }
}
