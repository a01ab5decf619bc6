/*
 * Account security: changing the password, requesting an SMS code for a phone, and changing the
 * phone with that code. The password and phone changes send the token. Every result only toasts.
 * zcsuccess has an empty body because this screen sends no registration.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.LssZhuCePresenter;
import com.pelvira.driver.ui.view.LssZhuCeView;

import java.util.Collections;

public class LssZhangHaoAnQuanActivity extends BaseActivity<LssZhuCePresenter> implements LssZhuCeView {
    @BindView(R.id.et_newpsw)
    EditText et_newpsw;
    @BindView(R.id.et_surepsw)
    EditText et_surepsw;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_zhanghaoanquan;
    }

    @Override
    protected LssZhuCePresenter createPresenter() {
        return new LssZhuCePresenter();
    }

    @OnClick(R.id.btn_password)
    public void passwordclick() {
        // The new and repeated passwords are sent as typed, and this screen does not compare them.
        presenter.ChangeLogPassword(token(), et_newpsw.getText().toString(), et_surepsw.getText().toString());
    }

    @OnClick(R.id.btn_code)
    public void codeclick() {
        // Sends the same single mobile key as the sign-up screen.
        presenter.VerifyCode(Collections.singletonMap("mobile", et_phone.getText().toString()));
    }

    @OnClick(R.id.btn_phone)
    public void phoneclick() {
        // Reads the same et_phone as the code request, so the code is sent to the number being
        // set.
        presenter.ChangePhone(token(), et_phone.getText().toString(), et_code.getText().toString());
    }

    @Override
    public void successDuanXin(int type) {
        toast("操作成功");
    }

    @Override
    public void errorDuanXin(String msg) {
        toast(msg);
    }

    @Override
    public void zcsuccess(LSSLogin login) {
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
