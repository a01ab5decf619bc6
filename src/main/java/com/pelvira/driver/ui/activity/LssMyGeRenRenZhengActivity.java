/*
 * Requests the e-sign detail with an empty argument on start and shows the certification state. A
 * failure only toasts.
 */
package com.pelvira.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.model.RenZheng;
import com.pelvira.driver.presenter.RenZhengPresenter;
import com.pelvira.driver.ui.view.RenZhengView;

/** The signed-in driver's personal certification state. */
public class LssMyGeRenRenZhengActivity extends BaseActivity<RenZhengPresenter> implements RenZhengView {
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_renzheng;
    }

    @Override
    protected RenZhengPresenter createPresenter() {
        return new RenZhengPresenter();
    }

    @Override
    protected void initView() {
        presenter.EsignDetail("");
    }

    @Override
    public void successrenzheng(RenZheng zheng) {
        // Only audit status 2 shows 已认证. Any other value, for example 0 or 1, shows 未认证.
        tv_zhuangtai.setText(zheng.getResult().getAuditStatus() == 2 ? "已认证" : "未认证");
    }

    @Override
    public void errorrenzheng(String msg) {
        toast(msg);
    }
}
