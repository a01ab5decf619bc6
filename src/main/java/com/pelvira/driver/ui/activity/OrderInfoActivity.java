/*
 * Order detail screen. The order is fetched on every resume, so the text refreshes after a step
 * screen closes. A step button passes its label to the presenter. When the presenter calls
 * setBtnClick with that text, the matching step screen opens with the same ORDER_ID.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.presenter.OrderInfoPresenter;
import com.pelvira.driver.ui.view.OrderInfoView;

/** The order's details, reloaded when a step returns, and the buttons of the steps. */
public class OrderInfoActivity extends OrderBaseActivity<OrderInfoPresenter> implements OrderInfoView {
    @BindView(R.id.tv_info)
    TextView tv_info;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, including the first one.
        presenter.getOrderInfo(getIntent().getStringExtra(ORDER_ID), token());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_unload, R.id.btn_receipt, R.id.btn_deposit, R.id.btn_protocol, R.id.btn_again})
    public void btnClick(TextView button) {
        // The label is the key, so routing depends on the shown text matching the strings in
        // setBtnClick.
        presenter.setBtnClick(button.getText().toString());
    }

    @Override
    public void getOrderInfoSuccess(OrderInfo orderInfo) {
        OrderInfo.ResultBean it = orderInfo.result;
        tv_info.setText(it.loadingName + " → " + it.unloadName + "\n" + it.goodsType + "  " + it.goodsName + "  "
                + it.weightMax + "吨  运费 " + it.freightHope + "\n订单状态：" + it.statusName);
    }

    @Override
    public void getOrderInfoError() {
        toast("获取订单失败");
    }

    @Override
    public void setBtnClick(String text) {
        // The labels are compared with equals, so any text not listed, including a renamed label,
        // falls through to FaQiXieYiActivity.
        Class<?> step = "取消订单".equals(text) ? QuXiaoActivity.class : "卸货".equals(text) ? XieHuoActivity.class
                : "上传回单".equals(text) ? HuiDanShangChuanActivity.class
                : "退扣定金".equals(text) ? TuiKouDingJinActivity.class : "再次发货".equals(text) ? FaHuoActivity.class
                : FaQiXieYiActivity.class;
        // 再次发货 opens FaHuoActivity with this id, so its form fills from this order.
        startActivity(new Intent(this, step).putExtra(ORDER_ID, getIntent().getStringExtra(ORDER_ID)));
    }
}
