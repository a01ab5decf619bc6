/*
 * Pays a payee for a waybill in two requests. A pick is sent to prePay, and a successful prePay's
 * result object is serialized back to JSON and sent to pay. Both steps report through toasts only,
 * and the screen stays open.
 */
package com.pelvira.driver.ui.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvira.driver.bean.OrderBean;
import com.pelvira.driver.presenter.SelectOrderAgentUserPresenter;
import com.pelvira.driver.ui.view.SelectOrderAgentUserView;

public class SelectOrderAgentUserActivity extends PayeeListActivity<SelectOrderAgentUserPresenter> implements SelectOrderAgentUserView {
    @Override
    protected SelectOrderAgentUserPresenter createPresenter() {
        return new SelectOrderAgentUserPresenter();
    }

    @Override
    protected void load(int page, int type) {
        // Requests pages of 10 filtered by the search text; type is passed through to the
        // presenter unchanged.
        presenter.getData(page, 10, et_search.getText().toString(), type);
    }

    @Override
    protected void send(String json) {
        presenter.prePay(json);
    }

    @Override
    public void prePaySuccess(OrderBean bean) {
        presenter.pay(GsonUtils.toJson(bean.result));
    }

    @Override
    public void prePayFailed(String msg) {
        toast(msg);
    }

    @Override
    public void paySuccess(String msg) {
        toast(msg);
    }

    @Override
    public void payFailed(String msg) {
        toast(msg);
    }
}
