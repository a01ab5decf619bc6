package com.pelvira.driver.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.model.ErWeiMa;
import com.pelvira.driver.presenter.ShiYongYouKaPresenter;
import com.pelvira.driver.ui.view.ShiYongYouKaView;

import java.util.HashMap;
import java.util.Map;

public class ShiYongYouKaActivity extends BaseActivity<ShiYongYouKaPresenter> implements ShiYongYouKaView {
    public static final String ID = "id";
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_amount)
    EditText et_amount;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_shiyongyouka;
    }

    @Override
    protected ShiYongYouKaPresenter createPresenter() {
        return new ShiYongYouKaPresenter();
    }

    @Override
    protected void initView() {
        presenter.OilErWeiMa(getIntent().getStringExtra(ID));
    }

    @OnClick(R.id.btn_zhuanrang)
    public void zhuanrangclick() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra(ID));
        map.put("phone", et_phone.getText().toString());
        map.put("amount", et_amount.getText().toString());
        presenter.OilZhuanRang(map);
    }

    @Override
    public void ewmSuccess(ErWeiMa erWeiMa) {
        tv_code.setText(erWeiMa.result);
    }

    @Override
    public void ewmError(String msg) {
        toast(msg);
    }

    @Override
    public void Successss(String msg) {
        toast(msg);
    }
}
