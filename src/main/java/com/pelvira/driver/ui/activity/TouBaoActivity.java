/*
 * On start it requests two dictionaries, HWLX with 1 and BaoZhuang with 2, and each result fills
 * its own spinner. The button sends the two selections and the typed amount, and a success shows
 * the returned policy id and premium.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.model.BDHuoWuLeiXing;
import com.pelvira.driver.model.BaoZhuang;
import com.pelvira.driver.model.TouBao;
import com.pelvira.driver.presenter.TouBaoPresenter;
import com.pelvira.driver.ui.adapter.SpinnerAdapter;
import com.pelvira.driver.ui.view.TouBaoView;

import java.util.HashMap;
import java.util.Map;

public class TouBaoActivity extends BaseActivity<TouBaoPresenter> implements TouBaoView {
    @BindView(R.id.sp_huowu)
    Spinner sp_huowu;
    @BindView(R.id.sp_baozhuang)
    Spinner sp_baozhuang;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_policy)
    TextView tv_policy;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_toubao;
    }

    @Override
    protected TouBaoPresenter createPresenter() {
        return new TouBaoPresenter();
    }

    @Override
    protected void initView() {
        presenter.HWLX(1);
        presenter.BaoZhuang(2);
    }

    @OnClick(R.id.btn_toubao)
    public void toubaoclick() {
        Map<String, Object> map = new HashMap<>();
        // The selected spinner items are put in as objects, not strings. If a dictionary has not
        // loaded yet, that spinner has no adapter and null is put.
        map.put("goodsType", sp_huowu.getSelectedItem());
        map.put("packing", sp_baozhuang.getSelectedItem());
        map.put("amount", et_amount.getText().toString());
        presenter.getData(map);
    }

    @Override
    public void successtb(TouBao touBao) {
        // Overwrites the text on each success, so only the latest policy is shown.
        tv_policy.setText("保单 " + touBao.result.id + "  保费 " + touBao.result.premium + " 元");
    }

    @Override
    public void errortb(String msg) {
        toast(msg);
    }

    @Override
    public void hwlxSuccess(BDHuoWuLeiXing bdHuoWuLeiXing) {
        sp_huowu.setAdapter(new SpinnerAdapter<>(this, R.layout.row_spn_dropdown, bdHuoWuLeiXing.result));
    }

    @Override
    public void chexingSuccess(BaoZhuang baoZhuang) {
        sp_baozhuang.setAdapter(new SpinnerAdapter<>(this, R.layout.row_spn_dropdown, baoZhuang.result));
    }
}
