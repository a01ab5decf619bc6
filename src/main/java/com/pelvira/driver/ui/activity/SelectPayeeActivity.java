/*
 * Assigns a payee to a waybill. The JSON built on a pick goes to appointPayee; success toasts and
 * closes the screen, while failure toasts and leaves the list open for another pick.
 */
package com.pelvira.driver.ui.activity;

import com.pelvira.driver.presenter.SelectPayeePresenter;
import com.pelvira.driver.ui.view.SelectPayeeView;

public class SelectPayeeActivity extends PayeeListActivity<SelectPayeePresenter> implements SelectPayeeView {
    @Override
    protected SelectPayeePresenter createPresenter() {
        return new SelectPayeePresenter();
    }

    @Override
    protected void load(int page, int type) {
        presenter.getData(page, 10, et_search.getText().toString(), type);
    }

    @Override
    protected void send(String json) {
        presenter.appointPayee(json);
    }

    @Override
    public void appointSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void appointFailed(String msg) {
        toast(msg);
    }
}
