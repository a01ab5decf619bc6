/*
 * Picks a waybill from a searchable list, returns its id to the caller as the ID extra with
 * RESULT_OK, and then closes.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;

import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.presenter.SelectOrderPresenter;
import com.pelvira.driver.ui.view.SelectOrderView;

public class SelectOrderActivity extends SelectListActivity<SelectOrderPresenter, YunDan.Record> implements SelectOrderView {
    @Override
    protected SelectOrderPresenter createPresenter() {
        return new SelectOrderPresenter();
    }

    @Override
    protected void load(int page, int type) {
        // Page and type are ignored; only the search text is sent, as the last of the ten query
        // arguments.
        presenter.queryList("", "", "", "", "", "", "", "", "", et_search.getText().toString());
    }

    @Override
    protected void pick(YunDan.Record it) {
        setResult(RESULT_OK, new Intent().putExtra(ID, it.id));
        finish();
    }

    @Override
    public void success(YunDan yunDan, String tag) {
        // The list's own size is passed as the total. After show, load-more is therefore off, and
        // every response replaces the list.
        show(yunDan.result.records, 1, yunDan.result.records.size());
    }

    @Override
    public void error(String msg) {
        failed(msg);
    }
}
