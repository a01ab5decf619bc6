/*
 * Cancels an order with a reason chosen from a spinner. Opening the screen requests the
 * cancel_reason list, its result fills the spinner, and the OK button sends the selected reason
 * through the presenter.
 */
package com.pelvira.driver.ui.activity;

import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.bean.CancleOrderMessge;
import com.pelvira.driver.presenter.QuXiaoPresenter;
import com.pelvira.driver.ui.adapter.SpinnerAdapter;
import com.pelvira.driver.ui.view.QuXiaoView;

public class QuXiaoActivity extends OrderBaseActivity<QuXiaoPresenter> implements QuXiaoView {
    @BindView(R.id.sp_reason)
    Spinner sp_reason;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_qu_xiao;
    }

    @Override
    protected QuXiaoPresenter createPresenter() {
        return new QuXiaoPresenter();
    }

    @Override
    protected void initView() {
        presenter.getRvData("cancel_reason", "");
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        // If the reasons have not arrived yet, the spinner has no adapter. getSelectedItem then
        // returns null, and null is sent as cancelReason.
        presenter.cancleOrder(token(), order("cancelReason", (String) sp_reason.getSelectedItem()));
    }

    @Override
    public void getSuccess(CancleOrderMessge bean) {
        sp_reason.setAdapter(new SpinnerAdapter<>(this, R.layout.row_spn_dropdown, bean.result));
    }

    @Override
    public void getError(String msg) {
        toast(msg);
    }
}
