package com.pelvira.driver.ui.activity;

import com.pelvira.driver.presenter.base.BasePresenterImp;

import java.util.HashMap;
import java.util.Map;

/** A screen of the order given as ORDER_ID; a step closes on success and toasts a failure. */
public abstract class OrderBaseActivity<P extends BasePresenterImp> extends BaseActivity<P> {
    public static final String ORDER_ID = "orderId";

    /**
     * The map holds "id" first, then pairs as key and value; an odd count throws on the last key.
     * A pair named "id" replaces the order id.
     */
    protected Map<String, String> order(String... pairs) {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra(ORDER_ID));
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    public void success() {
        toast("操作成功");
        finish();
    }

    public void error(String msg) {
        toast(msg);
    }
}
