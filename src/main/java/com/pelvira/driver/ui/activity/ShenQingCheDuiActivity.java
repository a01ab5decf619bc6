/*
 * Two independent buttons. Apply sends the typed fleet code with the user's token, and download
 * asks the presenter to fetch a template document. The outcome of the application is shown only as
 * a toast.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.network.Net;
import com.pelvira.driver.presenter.ShenQingCheDuiPresenter;
import com.pelvira.driver.ui.view.ShenQingCheDuiView;

import java.util.HashMap;
import java.util.Map;

/** Applies to join a fleet; downloads the platform's authorization template. */
public class ShenQingCheDuiActivity extends DownloadActivity<ShenQingCheDuiPresenter> implements ShenQingCheDuiView {
    @BindView(R.id.et_fleet)
    EditText et_fleet;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_shenqingchedui;
    }

    @Override
    protected ShenQingCheDuiPresenter createPresenter() {
        return new ShenQingCheDuiPresenter();
    }

    @OnClick(R.id.btn_apply)
    void apply() {
        Map<String, String> map = new HashMap<>();
        // The fleet code is sent exactly as typed, with no check for an empty field.
        map.put("fleetCode", et_fleet.getText().toString());
        presenter.ShenQingCheDui(token(), map);
    }

    @OnClick(R.id.btn_download)
    void download() {
        // The template name is used twice: as the name query parameter on BASE_URL's template path
        // and, with a .doc extension, as the saved file name.
        presenter.DownLoadDriver(Net.BASE_URL + "ntocc/template?name=授权委托书", token(), "授权委托书.doc");
    }

    @Override
    public void shenqingcheduisuccess(String msg) {
        toast(msg);
    }

    @Override
    public void shenqingcheduierror(String msg) {
        toast(msg);
    }
}
