/*
 * Saves a long-route loading and unloading region as typed and, on success, returns both to the
 * caller and closes. A failure only toasts and keeps the screen open.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.XinZengChangPaoPresenter;
import com.pelvira.driver.ui.view.XinZengChangPaoView;

import java.util.HashMap;
import java.util.Map;

/** The long-route area: saves the loading and unloading region and returns them with result code 30301. */
public class LssMyChangFaZhuanQuActivity extends BaseActivity<XinZengChangPaoPresenter> implements XinZengChangPaoView {
    @BindView(R.id.et_zhuanghuodiqu)
    EditText et_zhuanghuodiqu;
    @BindView(R.id.et_xiehuodiqu)
    EditText et_xiehuodiqu;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_my_chang_fa_zhuan_qu;
    }

    @Override
    protected XinZengChangPaoPresenter createPresenter() {
        return new XinZengChangPaoPresenter();
    }

    @OnClick(R.id.btn_baocun)
    public void baocunclick() {
        Map<String, String> map = new HashMap<>();
        map.put("loadingName", et_zhuanghuodiqu.getText().toString());
        map.put("unloadName", et_xiehuodiqu.getText().toString());
        // Both regions go as plain text under loadingName and unloadName.
        presenter.XinZengChangPao(map);
    }

    @Override
    public void successsc(String msg) {
        toast(msg);
        // The result code is 30301 and not RESULT_OK, so the caller must check for that value. The
        // extras are read from the fields when the success arrives, not when the button was
        // clicked.
        setResult(30301, new Intent().putExtra("zhuanghuodiqu1", et_zhuanghuodiqu.getText().toString())
                .putExtra("xiehuodiqu1", et_xiehuodiqu.getText().toString()));
        finish();
    }

    @Override
    public void errorsc(String msg) {
        toast(msg);
    }
}
