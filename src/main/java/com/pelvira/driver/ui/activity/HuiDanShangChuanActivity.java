/*
 * Receipt step of an order. Upload sends the order id with the typed receipt URL, and confirm
 * sends the id alone, both with the token.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.HuiDanShangChuanPresenter;
import com.pelvira.driver.ui.view.HuiDanShangChuanView;

public class HuiDanShangChuanActivity extends OrderBaseActivity<HuiDanShangChuanPresenter> implements HuiDanShangChuanView {
    @BindView(R.id.et_url)
    EditText et_url;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_hui_dan;
    }

    @Override
    protected HuiDanShangChuanPresenter createPresenter() {
        return new HuiDanShangChuanPresenter();
    }

    @OnClick(R.id.btn_upload)
    public void upload() {
        // order() puts the id from ORDER_ID first and then adds receiptUrl → the typed text.
        presenter.uploadReceipt(token(), order("receiptUrl", et_url.getText().toString()));
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        presenter.confirmReceipt(token(), order());
    }
}
