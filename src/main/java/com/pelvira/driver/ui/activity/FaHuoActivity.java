/*
 * Cargo posting form with five text fields and three spinners whose choices come from three list
 * queries. With no ORDER_ID extra the choices load at once. With an order id, the order is fetched
 * first, its text values fill the fields and its choice values are kept. The choices then load
 * whether the fetch succeeded or failed, so each spinner can preselect the order's value when its
 * items arrive. Publish gathers all eight values under KEYS, plus a fixed unit, and sends them
 * with the token.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindViews;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.bean.FaHuoTime;
import com.pelvira.driver.bean.HuoWuShuLiang;
import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.model.LSSBeiZhu;
import com.pelvira.driver.presenter.FaHuoPresenter;
import com.pelvira.driver.ui.adapter.SpinnerAdapter;
import com.pelvira.driver.ui.view.FaHuoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Post cargo; given an order id, that order fills the form before the choices load. */
public class FaHuoActivity extends OrderBaseActivity<FaHuoPresenter> implements FaHuoView {
    /**
     * Request keys in form order: indexes 0-4 pair with the text fields and 5-7 with the spinners.
     * KEYS, fields, choices and the order array must all keep this order.
     */
    private static final String[] KEYS = {"loadingName", "unloadName", "goodsName", "weightMax", "freightHope",
            "goodsType", "loadingTime", "remarks"};
    @BindViews({R.id.et_loading, R.id.et_unload, R.id.et_goods, R.id.et_weight, R.id.et_freight})
    List<EditText> fields;
    @BindViews({R.id.sp_type, R.id.sp_time, R.id.sp_remark})
    List<Spinner> choices;
    /**
     * The copied order's values in KEYS order. It stays null when no id was given or the fetch
     * failed, which tells fill not to preselect.
     */
    private String[] order;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_fa_huo;
    }

    @Override
    protected FaHuoPresenter createPresenter() {
        return new FaHuoPresenter();
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra(ORDER_ID);
        if (id == null) {
            loadChoices();
        } else {
            // The choices are requested only from the order callbacks, so by the time any spinner
            // is filled, order is already set.
            presenter.getOrderInfo(token(), id);
        }
    }

    private void loadChoices() {
        presenter.LSSQueryListShuLiang("goods_type", "");
        presenter.LSSQueryListFaHuoTime("loading_time", "");
        presenter.LSSQueryList("order_remark", "");
    }

    @OnClick(R.id.btn_publish)
    public void publish() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsUntis", "吨");
        for (int i = 0; i < KEYS.length; i++) {
            // For example, i = 2 reads the goods text field, and i = 6 reads spinner 1, the
            // loading time, as its selected item rather than as text.
            map.put(KEYS[i], i < 5 ? fields.get(i).getText().toString() : choices.get(i - 5).getSelectedItem());
        }
        presenter.TmsorderAdd(token(), map);
    }

    @Override
    public void huowuTypeSuccess(HuoWuShuLiang data) {
        fill(0, data.result);
    }

    @Override
    public void fahuoTimeSuccess(FaHuoTime data) {
        fill(1, data.result);
    }

    @Override
    public void fahuosuccess(LSSBeiZhu lssBeiZhu) {
        fill(2, lssBeiZhu.getResult());
    }

    @Override
    public void getOrderInfoSuccess(OrderInfo orderInfo) {
        OrderInfo.ResultBean it = orderInfo.result;
        order = new String[]{it.loadingName, it.unloadName, it.goodsName, it.weightMax, it.freightHope,
                it.goodsType, it.loadingTime, it.remarks};
        for (int i = 0; i < 5; i++) {
            fields.get(i).setText(order[i]);
        }
        loadChoices();
    }

    @Override
    public void getOrderInfoError() {
        toast("获取订单失败");
        // Loads the choices anyway so the form still works, just blank.
        loadChoices();
    }

    private void fill(int choice, List<String> items) {
        choices.get(choice).setAdapter(new SpinnerAdapter<>(this, R.layout.row_spn_dropdown, items));
        if (order != null) {
            // Spinner number choice matches order[5 + choice], so choice 1 looks up order[6].
            // indexOf gives -1 when the saved value is not among the items, and max turns that
            // into the first item.
            choices.get(choice).setSelection(Math.max(0, items.indexOf(order[5 + choice])));
        }
    }
}
