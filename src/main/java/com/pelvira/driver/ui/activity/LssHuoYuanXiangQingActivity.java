/*
 * Shows a cargo entry whose fields all come from the "data" bundle: a route header, then one label
 * and value line per ROWS pair, and the shipper fields controlled by flags. On start it also
 * queries the shipper info and stores the answer through LssUserUtil. The order button opens the
 * order screen with the bundle's dingdanid as ORDER_ID.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.presenter.HuoYuanXiangQingPresenter;
import com.pelvira.driver.ui.view.HuoYuanXiangQingView;
import com.pelvira.driver.utils.LssUserUtil;

/** The details of the order in the bundle "data"; the shipper's name, company and phone only where its flag is 1. */
public class LssHuoYuanXiangQingActivity extends BaseActivity<HuoYuanXiangQingPresenter> implements HuoYuanXiangQingView {
    public static final String DATA = "data";
    /**
     * Label and bundle key pairs: even indexes are shown labels and odd ones are the keys read.
     * Keep them in pairs, because the loop reads i and i + 1.
     */
    static final String[] ROWS = {"装货地址", "loadingAddress", "卸货地址", "unloadAddress", "装货时间", "loadingDate",
            "卸货时间", "unloadingData", "货物", "dfj", "运费", "freightHope", "车型", "carTypeName", "备注", "remarks", "服务", "serviceRequire"};

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    Bundle data;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_huo_yuan_xiang_qing;
    }

    @Override
    protected HuoYuanXiangQingPresenter createPresenter() {
        return new HuoYuanXiangQingPresenter();
    }

    @Override
    protected void initView() {
        // The bundle must be present, since every read below uses it.
        data = getIntent().getBundleExtra(DATA);
        StringBuilder info = new StringBuilder(data.getString("loadingName") + " → " + data.getString("unloadName"));
        // For example, i = 0 appends a new line, "装货地址：" and the loadingAddress value. A missing
        // key appears as the text "null".
        for (int i = 0; i < ROWS.length; i += 2) info.append("\n").append(ROWS[i]).append("：").append(data.getString(ROWS[i + 1]));
        tv_info.setText(info);
        show(tv_name, "isShowName", "shipperName");
        show(tv_company, "isShowCompany", "companyName");
        show(tv_phone, "isShowPhone", "phone");
        // The answer only refreshes the stored own-info and does not change this screen.
        presenter.QueryShipperInfo(token());
    }

    @OnClick(R.id.btn_order)
    public void orderclick() {
        startActivity(new Intent(this, OrderInfoActivity.class).putExtra(OrderBaseActivity.ORDER_ID, data.getString("dingdanid")));
    }

    private void show(TextView view, String flag, String key) {
        view.setText(data.getString(key));
        // getInt gives 0 for a missing flag, so an absent flag hides the view. The text is set
        // either way.
        view.setVisibility(data.getInt(flag) == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void successown(LSSOwn lssOwn) {
        new LssUserUtil(this).putOwn(lssOwn);
    }

    @Override
    public void errorown(String msg) {
        toast(msg);
    }
}
