/*
 * Shows no content of its own. On start it hands control to presenter.navigate() and then finishes
 * this screen straight away.
 */
package com.pelvira.driver.ui.activity;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.SplashPresenter;
import com.pelvira.driver.ui.view.SplashView;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initView() {
        presenter.navigate();
        finish();
    }
}
