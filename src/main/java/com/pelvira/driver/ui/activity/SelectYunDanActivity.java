/*
 * Lists waybills filtered by transportation number and, after a confirm dialog, sends a payment
 * reminder for the tapped one. params holds the filter built by the latest load, so the follow-up
 * setDataStatus call uses the same filter.
 */
package com.pelvira.driver.ui.activity;

import com.lxj.xpopup.XPopup;
import com.pelvira.driver.bean.YunDan;
import com.pelvira.driver.presenter.SelectYunDanPresenter;
import com.pelvira.driver.ui.view.SelectYunDanView;

import java.util.Collections;
import java.util.Map;

public class SelectYunDanActivity extends SelectListActivity<SelectYunDanPresenter, YunDan.Record> implements SelectYunDanView {
    Map<String, Object> params;

    @Override
    protected SelectYunDanPresenter createPresenter() {
        return new SelectYunDanPresenter();
    }

    @Override
    protected void load(int page, int type) {
        params = Collections.singletonMap("transportationNumber", et_search.getText().toString());
        presenter.getData(page, 10, params);
    }

    @Override
    protected void pick(YunDan.Record it) {
        // The reminder request is made only from the dialog's confirm callback; dismissing the
        // dialog sends nothing.
        new XPopup.Builder(this).asConfirm("", "确定催款?", () -> presenter.CuiKuan(Collections.singletonMap("id", it.id))).show();
    }

    @Override
    public void getYunDanListSuccess(YunDan yunDan) {
        // Every response is shown as page 1 with its own size as the total. It therefore replaces
        // the list, and show turns load-more off. setDataStatus runs afterwards, so any noMore or
        // hasMore it triggers has the last word.
        show(yunDan.result.records, 1, yunDan.result.records.size());
        presenter.setDataStatus(yunDan.result.records.size(), 10, params);
    }

    @Override
    public void getYunDanListError(String msg) {
        failed(msg);
    }

    @Override
    public void cuikuansuccess(String msg) {
        toast(msg);
    }

    @Override
    public void cuikuanerror(String msg) {
        toast(msg);
    }
}
