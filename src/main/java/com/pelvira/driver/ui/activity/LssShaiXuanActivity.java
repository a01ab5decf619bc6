/*
 * Filter editor. Five fields are filled from the "data" bundle and 确定 returns their current texts
 * with RESULT_OK under the same keys. It makes no requests, since createPresenter returns null.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindViews;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.base.BasePresenterImp;

import java.util.List;

/** The list filters: filled from the bundle "data", 确定 returns them under the same names. */
public class LssShaiXuanActivity extends BaseActivity<BasePresenterImp> {
    public static final String DATA = "data";
    /**
     * Keys in field order, used both to read the bundle and to write the result.
     */
    static final String[] KEYS = {"hdlx", "zhsj", "chexingchechang", "zuixiao", "zuida"};

    @BindViews({R.id.et_hdlx, R.id.et_zhsj, R.id.et_chexingchechang, R.id.et_zuixiao, R.id.et_zuida})
    List<EditText> fields;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_shai_xuan;
    }

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle data = getIntent().getBundleExtra(DATA);
        // The bundle must be present. A missing key gives null, which the field shows as empty.
        for (int i = 0; i < KEYS.length; i++) fields.get(i).setText(data.getString(KEYS[i]));
    }

    @OnClick(R.id.btn_queding)
    public void quedingclick() {
        Intent intent = new Intent();
        // All five keys are returned, as strings, even when empty or unchanged.
        for (int i = 0; i < KEYS.length; i++) intent.putExtra(KEYS[i], fields.get(i).getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
