/*
 * Base screen: onCreate sets the layout, binds views with ButterKnife, creates and attaches the
 * presenter, then calls initView; onDestroy detaches it. Subclasses supply the layout id and
 * presenter and may override initView, which runs after binding so views are ready.
 */
package com.pelvira.driver.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.base.BaseView;
import com.pelvira.driver.utils.LssUserUtil;

/** One screen: its layout, its presenter (attached for the screen's life), toasts and a progress dialog. */
public abstract class BaseActivity<P extends BasePresenterImp> extends Activity implements BaseView {
    protected P presenter;
    private ProgressDialog dialog;

    protected abstract int provideLayoutId();

    protected abstract P createPresenter();

    protected void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideLayoutId());
        ButterKnife.bind(this);
        // createPresenter may return null for a screen without a presenter; both lifecycle hooks
        // check for that.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching cancels pending Rx calls, so their callbacks don't reach a destroyed
            // screen.
            presenter.detachView();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself is the Context presenters read, e.g. YinHangKaLieBiaoPresenter for
        // the stored login.
        return this;
    }

    @Override
    public void startActivity(Class<?> cls) {
        // BaseView's overload: opens a screen by class with an otherwise empty Intent.
        startActivity(new Intent(this, cls));
    }

    /** The stored login's token. */
    protected String token() {
        return new LssUserUtil(this).getUser().getResult().getToken();
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showDialog() {
        // One dialog per screen, created on first use and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
