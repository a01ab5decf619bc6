/*
 * Phone sign-up screen. The code button sends the phone under mobile to request an SMS code.
 * Register sends mobile, captcha and password. On success it saves the login, opens the main
 * screen and finishes, so back does not return here. The change callbacks come from the shared
 * LssZhuCeView and only toast here.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.LssZhuCePresenter;
import com.pelvira.driver.ui.view.LssZhuCeView;
import com.pelvira.driver.utils.LssUserUtil;

import java.util.HashMap;
import java.util.Map;

/** Sign up, or sign in, with the phone and the SMS code. */
public class LssLoginActivity extends BaseActivity<LssZhuCePresenter> implements LssZhuCeView {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_password)
    EditText et_password;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_login;
    }

    @Override
    protected LssZhuCePresenter createPresenter() {
        return new LssZhuCePresenter();
    }

    @OnClick(R.id.btn_code)
    public void codeclick() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_phone.getText().toString());
        // The code request needs only the phone.
        presenter.VerifyCode(map);
    }

    @OnClick(R.id.btn_register)
    public void zhuceclick() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", et_phone.getText().toString());
        map.put("captcha", et_code.getText().toString());
        map.put("password", et_password.getText().toString());
        presenter.LSSRegister(map);
    }

    @Override
    public void successDuanXin(int type) {
        toast("验证码已发送");
    }

    @Override
    public void errorDuanXin(String msg) {
        toast(msg);
    }

    @Override
    public void zcsuccess(LSSLogin login) {
        // Saved through LssUserUtil before the next screen starts.
        new LssUserUtil(this).putUser(login);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void changeSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void changeFailed(String msg) {
        toast(msg);
    }
}
