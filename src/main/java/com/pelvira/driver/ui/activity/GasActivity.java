/*
 * Asks for a gas service token for the stored driver's phone and, on success, opens the station
 * list with it and finishes, so back skips this screen. A failure only toasts and leaves the
 * screen open.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.GasPresenter;
import com.pelvira.driver.ui.view.GasView;
import com.pelvira.driver.utils.LssUserUtil;

public class GasActivity extends BaseActivity<GasPresenter> implements GasView {
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_gas;
    }

    @Override
    protected GasPresenter createPresenter() {
        return new GasPresenter();
    }

    @Override
    protected void initView() {
        // Builds the one-field JSON body {"phone":"…"} by string joining, using the own-info saved
        // earlier through LssUserUtil.
        presenter.getToken("{\"phone\":\"" + new LssUserUtil(this).getOwn().getResult().getPhone() + "\"}");
    }

    @Override
    public void getTokenSuccess(String token) {
        startActivity(new Intent(this, YouZhanLieBiaoActivity.class).putExtra(YouZhanLieBiaoActivity.TOKEN, token));
        finish();
    }

    @Override
    public void getTokenFailed(String msg) {
        toast(msg);
    }
}
