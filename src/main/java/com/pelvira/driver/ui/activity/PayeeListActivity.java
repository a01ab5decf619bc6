/*
 * Subclasses supply the page request and what happens to a pick. This class turns a tapped payee
 * into a JSON body and maps page responses onto the shared list display.
 */
package com.pelvira.driver.ui.activity;

import com.google.gson.JsonObject;
import com.pelvira.driver.bean.OrderAgentUserBean;
import com.pelvira.driver.presenter.base.BasePresenterImp;

/** Payees by name for the waybill given as ID; a pick sends both ids. */
public abstract class PayeeListActivity<P extends BasePresenterImp> extends SelectListActivity<P, OrderAgentUserBean.Record> {
    protected abstract void send(String json);

    @Override
    protected void initView() {
        et_search.setHint("收款人姓名");
        super.initView();
    }

    @Override
    protected void pick(OrderAgentUserBean.Record payee) {
        JsonObject json = new JsonObject();
        // The waybill id is read from the intent's ID extra when the payee is tapped, not when the
        // screen opens.
        json.addProperty("id", getIntent().getStringExtra(ID));
        json.addProperty("payeeId", payee.id);
        send(json.toString());
    }

    public void success(OrderAgentUserBean bean) {
        refresh(bean);
    }

    public void refresh(OrderAgentUserBean bean) {
        show(bean.result.records, 1, bean.result.total);
    }

    /**
     * Appends the rows and asks show for the page after the current one. For example, page 2 is
     * requested when page 1 is shown.
     */
    public void loadMore(OrderAgentUserBean bean) {
        show(bean.result.records, page + 1, bean.result.total);
    }
}
