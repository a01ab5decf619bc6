/*
 * Main screen. On creation it adds the freight center fragment and queries the authorize info. On
 * every resume it queries the shipper info, whose count drives the unread badge. The options menu
 * is built from MENU with the index as item id. Selecting an item opens the screen at the same
 * index in SCREENS, or first opens an order picker whose RESULT_OK reopens that screen with the
 * picked ID. jianchabanben checks the server's version against the installed one and shows a
 * notice dialog.
 */
package com.pelvira.driver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.pelvira.driver.R;
import com.pelvira.driver.model.BanBenHao;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.presenter.MainPresenter;
import com.pelvira.driver.ui.fragment.HuoYunZhongXinFragment;
import com.pelvira.driver.ui.view.MainView;
import com.pelvira.driver.utils.LssUserUtil;

/** Holds the freight center and the unread badge; checks the app version; its menu opens the driver's screens. */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    /**
     * MENU[i] and SCREENS[i] must line up. The index serves as menu item id, as menu order and as
     * the request code in onActivityResult.
     */
    static final String[] MENU = {"账号安全", "我的报价", "发货", "运单", "指定收款人", "支付定金", "我的车辆", "添加车辆",
            "申请车队", "加油", "油卡", "油卡记录", "投保", "银行卡", "应收录入"};
    static final Class<?>[] SCREENS = {LssZhangHaoAnQuanActivity.class, OfferedActivity.class, FaHuoActivity.class,
            SelectYunDanActivity.class, SelectPayeeActivity.class, SelectOrderAgentUserActivity.class,
            VehicleDetailActivity.class, XinZengCheLiangActivity.class, ShenQingCheDuiActivity.class, GasActivity.class,
            ShiYongYouKaActivity.class, ShiYongJiLuActivity.class, TouBaoActivity.class, YinHangKaLieBiaoActivity.class,
            YingShouLuRuActivity.class};
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initView() {
        // Uses the platform fragment manager and adds the fragment on each creation.
        getFragmentManager().beginTransaction().add(R.id.fl_content, new HuoYunZhongXinFragment()).commit();
        presenter.QueryAuthorizeInfo(token());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge updates after returning from another screen.
        presenter.QueryShipperInfo(token());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU.length; i++) menu.add(0, i, i, MENU[i]);
        return true;
    }

    /** 指定收款人 and 支付定金 pick the waybill first; 我的车辆 opens the vehicle of the driver's own info. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the MENU index. For example, 我的车辆 is 6 and maps to VehicleDetailActivity.
        int i = item.getItemId();
        if (SCREENS[i] == VehicleDetailActivity.class) {
            // Reads own-info saved earlier through LssUserUtil. With no vehicle, the id extra is
            // null.
            LSSOwn.ResultBean.TmsVehicleBean vehicle = new LssUserUtil(this).getOwn().getResult().getTmsVehicleBean();
            startActivity(new Intent(this, SCREENS[i]).putExtra(VehicleDetailActivity.EXTRA_ID, vehicle == null ? null : vehicle.getId()));
        } else if (PayeeListActivity.class.isAssignableFrom(SCREENS[i])) {
            startActivityForResult(new Intent(this, SelectOrderActivity.class), i);
        } else {
            startActivity(SCREENS[i]);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Other result codes do nothing. For example, request code 4 with RESULT_OK opens
            // SelectPayeeActivity with the picked ID.
            startActivity(new Intent(this, SCREENS[requestCode]).putExtra(SelectListActivity.ID, data.getStringExtra(SelectListActivity.ID)));
        }
    }

    public void jianchabanben() {
        presenter.BanBenHao();
    }

    public void isvisiblenotice(int number) {
        // Hidden at zero or below, but the number is written either way.
        tv_notice.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv_notice.setText(String.valueOf(number));
    }

    @Override
    public void getDataSuccess(LSSOwn own) {
        // Stores own-info for later reads, such as the vehicle menu item.
        new LssUserUtil(this).putOwn(own);
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }

    @Override
    public void successBanBen(BanBenHao hao) {
        // Only a strictly higher server code prompts: 12 against an installed 11 shows the dialog,
        // and 11 does not. The button only closes the dialog.
        if (hao.result.versionCode > AppUtils.getAppVersionCode()) {
            new AlertDialog.Builder(this).setTitle("发现新版本")
                    .setMessage("新版本 " + hao.result.versionName + " 已发布，请前往更新")
                    .setPositiveButton("确定", null).show();
        }
    }

    @Override
    public void successown(LSSOwn own) {
        // Only the unread count of the answer is used here.
        isvisiblenotice(own.getResult().getUnreadNumber());
    }

    @Override
    public void errorown(String msg) {
        toast(msg);
    }
}
