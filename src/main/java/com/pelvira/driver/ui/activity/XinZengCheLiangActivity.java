/*
 * Uses the shared vehicle form. On start the dictionaries are loaded with the user's token,
 * licence lookups fill the owner fields, and submit sends the form map as it is.
 */
package com.pelvira.driver.ui.activity;

import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.XinZengCheLiangPresenter;
import com.pelvira.driver.ui.view.XinZengCheLiangView;

/** Adds a vehicle. */
public class XinZengCheLiangActivity extends VehicleFormActivity<XinZengCheLiangPresenter> implements XinZengCheLiangView {
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_xinzengcheliang;
    }

    @Override
    protected XinZengCheLiangPresenter createPresenter() {
        return new XinZengCheLiangPresenter();
    }

    @Override
    protected void initView() {
        presenter.CheLiangInfo(token());
    }

    @OnClick(R.id.btn_licence)
    void licence() {
        presenter.XingShiZheng(et_plate.getText().toString(), color());
    }

    @OnClick(R.id.btn_trailer_licence)
    void trailerLicence() {
        presenter.TrailerXingShiZheng(et_trailer_plate.getText().toString(), color());
    }

    @OnClick(R.id.btn_download)
    void download() {
        // Until the dictionaries arrive, templateUrl is read from the default empty dicts.
        presenter.DownLoadVehicle(dicts.templateUrl, "车辆挂靠声明.doc");
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        presenter.XinZengCheLiang(form());
    }

    @Override
    public void getXinZengCheLiangSuccess(String msg) {
        // The server message is ignored; a fixed text is shown and the screen closes.
        toast("添加成功");
        finish();
    }

    @Override
    public void getXinZengCheLiangError(String msg) {
        toast(msg);
    }
}
