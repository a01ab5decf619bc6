/*
 * Two steps on an order: unload sends the typed weight as unloadWeight, and confirm sends the
 * order with no extra fields.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.XieHuoPresenter;
import com.pelvira.driver.ui.view.XieHuoView;

public class XieHuoActivity extends OrderBaseActivity<XieHuoPresenter> implements XieHuoView {
    @BindView(R.id.et_amount)
    EditText et_amount;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_xie_huo;
    }

    @Override
    protected XieHuoPresenter createPresenter() {
        return new XieHuoPresenter();
    }

    @OnClick(R.id.btn_unload)
    public void unload() {
        presenter.unloadOrder(token(), order("unloadWeight", et_amount.getText().toString()));
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Confirm does not read et_amount; the weight is sent only with unload.
        presenter.confirmUnloadOrder(token(), order());
    }
}
