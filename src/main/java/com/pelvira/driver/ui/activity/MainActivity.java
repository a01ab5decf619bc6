package com.pelvira.driver.ui.activity;

import android.app.AlertDialog;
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

/** Holds the freight center and the unread badge; checks the app version. */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {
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
        getFragmentManager().beginTransaction().add(R.id.fl_content, new HuoYunZhongXinFragment()).commit();
        presenter.QueryAuthorizeInfo(token());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.QueryShipperInfo(token());
    }

    public void jianchabanben() {
        presenter.BanBenHao();
    }

    public void isvisiblenotice(int number) {
        tv_notice.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        tv_notice.setText(String.valueOf(number));
    }

    @Override
    public void getDataSuccess(LSSOwn own) {
        new LssUserUtil(this).putOwn(own);
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }

    @Override
    public void successBanBen(BanBenHao hao) {
        if (hao.result.versionCode > AppUtils.getAppVersionCode()) {
            new AlertDialog.Builder(this).setTitle("发现新版本")
                    .setMessage("新版本 " + hao.result.versionName + " 已发布，请前往更新")
                    .setPositiveButton("确定", null).show();
        }
    }

    @Override
    public void successown(LSSOwn own) {
        isvisiblenotice(own.getResult().getUnreadNumber());
    }

    @Override
    public void errorown(String msg) {
        toast(msg);
    }
}
