/*
 * Buttons for an order's agreement steps. Each sends the id map built by order(), and the
 * supplement adds the typed text under "supplement". Both success callbacks only toast the
 * returned message.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.FaQiXieYiPresenter;
import com.pelvira.driver.ui.view.FaQiXieYiView;

public class FaQiXieYiActivity extends OrderBaseActivity<FaQiXieYiPresenter> implements FaQiXieYiView {
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_fa_qi_xie_yi;
    }

    @Override
    protected FaQiXieYiPresenter createPresenter() {
        return new FaQiXieYiPresenter();
    }

    @OnClick(R.id.btn_protocol)
    public void protocol() {
        presenter.initiateProtocol(token(), order());
    }

    @OnClick(R.id.btn_supplement)
    public void supplement() {
        // The id comes first, then the pair supplement → typed content.
        presenter.supplementalAgreement(token(), order("supplement", et_content.getText().toString()));
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // Pay and refuse send only the id map, without the token.
        presenter.getData(order());
    }

    @OnClick(R.id.btn_refuse)
    public void refuse() {
        presenter.getData1(order());
    }

    @Override
    public void success(String msg) {
        toast(msg);
    }

    @Override
    public void successzfdj(String msg) {
        toast(msg);
    }
}
