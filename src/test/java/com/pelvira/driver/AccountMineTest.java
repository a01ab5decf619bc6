package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.activity.LssZhangHaoAnQuanActivity;
import com.pelvira.driver.ui.activity.TouBaoActivity;
import com.pelvira.driver.ui.activity.YinHangKaLieBiaoActivity;
import com.pelvira.driver.ui.activity.YingShouLuRuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J3 account changes, J33 insurance, J34 bank cards (two in seed.json, the first default), J35 receivable rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000090");
    }

    @Test
    public void changedPasswordAndPhoneSignIn() throws Exception {
        Activity anquan = launch(LssZhangHaoAnQuanActivity.class);
        type(anquan, R.id.et_newpsw, "654321");
        type(anquan, R.id.et_surepsw, "654321");
        click(anquan, R.id.btn_password);
        until(() -> "操作成功".equals(toast()));
        type(anquan, R.id.et_phone, "13800000099");
        click(anquan, R.id.btn_code);
        until(() -> server.codes.containsKey("13800000099"));
        type(anquan, R.id.et_code, server.codes.get("13800000099"));
        click(anquan, R.id.btn_phone);
        until(() -> server.users.containsKey("13800000099"));
        Activity login = launch(LssLoginActivity.class);
        type(login, R.id.et_phone, "13800000099");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_register);
        until(login::isFinishing);
    }

    @Test
    public void insuranceShowsThePolicyWithItsPremium() throws Exception {
        Activity toubao = launch(TouBaoActivity.class);
        Spinner baozhuang = toubao.findViewById(R.id.sp_baozhuang);
        until(() -> baozhuang.getCount() == 2 && ((Spinner) toubao.findViewById(R.id.sp_huowu)).getCount() == 2);
        baozhuang.setSelection(1);
        type(toubao, R.id.et_amount, "100000");
        click(toubao, R.id.btn_toubao);
        TextView policy = toubao.findViewById(R.id.tv_policy);
        until(() -> policy.getText().toString().endsWith("保费 30.00 元"));
        assertEquals("托盘", server.table("insurances").get(0).get("packing").getAsString());
    }

    @Test
    public void cardsShowTheDefaultDisabledAndDeleteRemovesOne() throws Exception {
        RecyclerView list = cards();
        assertEquals("张三  6222020000000001", ((TextView) row(list, 0).findViewById(R.id.tv_kahao)).getText().toString());
        assertTrue(row(list, 1).findViewById(R.id.tv_default).isEnabled());
        confirm(row(list, 1), R.id.tv_delete);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.table("bankCards").size());
    }

    @Test
    public void receivableRowsAddAtTheLastAndRemoveElsewhere() {
        RecyclerView list = launch(YingShouLuRuActivity.class).findViewById(R.id.recyclerView);
        assertEquals("收入", ((Spinner) row(list, 0).findViewById(R.id.fspinner)).getItemAtPosition(0));
        row(list, 0).findViewById(R.id.addorsub).performClick();
        row(list, 1).findViewById(R.id.addorsub).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.addorsub).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void differingPasswordsAndDeletingTheDefaultAreRefusedAndANewDefaultIsDisabled() throws Exception {
        Activity anquan = launch(LssZhangHaoAnQuanActivity.class);
        type(anquan, R.id.et_newpsw, "654321");
        click(anquan, R.id.btn_password);
        until(() -> "两次输入的密码不一致".equals(toast()));
        RecyclerView list = cards();
        confirm(row(list, 0), R.id.tv_delete);
        until(() -> "默认银行卡不能删除".equals(toast()));
        confirm(row(list, 1), R.id.tv_default);
        until(() -> !row(list, 1).findViewById(R.id.tv_default).isEnabled());
        assertTrue(row(list, 0).findViewById(R.id.tv_default).isEnabled());
    }

    private static RecyclerView cards() throws Exception {
        RecyclerView list = launch(YinHangKaLieBiaoActivity.class).findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.getChildAt(position);
    }

    private static void confirm(View row, int id) {
        row.findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
