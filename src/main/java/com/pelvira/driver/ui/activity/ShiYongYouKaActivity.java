/*
 * Two actions on the card whose number is typed in et_card. One asks for a code and shows the
 * returned text in tv_code; the other sends a transfer with a phone number and an amount. Both
 * read the fields at click time and send them as typed.
 */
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
    @BindView(R.id.et_card)
    EditText et_card;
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

    @OnClick(R.id.btn_code)
    public void codeclick() {
        presenter.OilErWeiMa(et_card.getText().toString());
    }

    @OnClick(R.id.btn_zhuanrang)
    public void zhuanrangclick() {
        Map<String, String> map = new HashMap<>();
        // The number typed in et_card is sent under the key id, and amount is sent as text, not as
        // a number.
        map.put("id", et_card.getText().toString());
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
