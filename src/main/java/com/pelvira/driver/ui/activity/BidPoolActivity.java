/*
 * Fills ReListActivity's adapter from TenderPresenter ten records a page; a click passes the
 * record's id to OfferedListActivity under its ID key.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;

import com.pelvira.driver.presenter.TenderPresenter;

/** The bidding documents; an item opens its offer lines. */
public class BidPoolActivity extends ReListActivity<TenderPresenter> {
    @Override
    protected TenderPresenter createPresenter() {
        return new TenderPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemClickListener((view, position, item) ->
                startActivity(new Intent(this, OfferedListActivity.class).putExtra(OfferedListActivity.ID, item.id)));
    }

    @Override
    void getData(int pageNo, int type) {
        // Page size fixed at 10; pageNo and type pass through unchanged.
        presenter.getData(pageNo, 10, type);
    }
}
