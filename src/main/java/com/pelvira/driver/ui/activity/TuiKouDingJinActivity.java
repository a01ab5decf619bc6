/*
 * Sends a deposit change for an order. Both buttons share one handler that reads the typed amount.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.TuiKouDingJinPresenter;
import com.pelvira.driver.ui.view.TuiKouDingJinView;

public class TuiKouDingJinActivity extends OrderBaseActivity<TuiKouDingJinPresenter> implements TuiKouDingJinView {
    @BindView(R.id.et_amount)
    EditText et_amount;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_tui_kou;
    }

    @Override
    protected TuiKouDingJinPresenter createPresenter() {
        return new TuiKouDingJinPresenter();
    }

    @OnClick({R.id.btn_refund, R.id.btn_deduct})
    public void deposit(TextView button) {
        presenter.manageDeposit(token(), order("depositType", button.getText().toString(),
                "depositAmount", et_amount.getText().toString()));
    }
}
