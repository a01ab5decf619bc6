/*
 * Robolectric tests that drive the account screens against the TestHelper server, started before
 * each test and signed in as one phone. They type into views, click, and wait with until for a
 * toast, a list count or a server record. Each step relies on the previous request having
 * finished, so the order inside a test matters.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelvira.driver.ui.activity.LssLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account changes, insurance, bank cards (two in seed.json, the first default), receivable rows. */
@RunWith(RobolectricTestRunner.class)
public class AccountMineTest {
    /**
     * Runs before every test, so each test starts the server and signs in as 13800000081 first.
     */
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000081");
    }

    @Test
    public void changedPasswordAndPhoneSignIn() throws Exception {
        Activity anquan = menu("账号安全");
        type(anquan, R.id.et_newpsw, "654321");
        type(anquan, R.id.et_surepsw, "654321");
        // Both fields hold the same new password, so the change is expected to end with 操作成功.
        click(anquan, R.id.btn_password);
        until(() -> "操作成功".equals(toast()));
        type(anquan, R.id.et_phone, "13800000099");
        click(anquan, R.id.btn_code);
        // The code the server issued for the new phone is read back from server.codes by phone
        // number and typed in.
        until(() -> server.codes.containsKey("13800000099"));
        type(anquan, R.id.et_code, server.codes.get("13800000099"));
        click(anquan, R.id.btn_phone);
        // The phone change counts as done once the server holds a user under the new number.
        until(() -> server.users.containsKey("13800000099"));
        // Logging in with the new phone and the new password has to close the login screen, which
        // needs both changes stored.
        Activity login = launch(LssLoginActivity.class);
        type(login, R.id.et_phone, "13800000099");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_register);
        until(login::isFinishing);
    }

    @Test
    public void insuranceShowsThePolicyWithItsPremium() throws Exception {
        Activity toubao = menu("投保");
        Spinner baozhuang = toubao.findViewById(R.id.sp_baozhuang);
        // Waits until both spinners hold their two options, so setSelection(1) picks a loaded
        // item.
        until(() -> baozhuang.getCount() == 2 && ((Spinner) toubao.findViewById(R.id.sp_huowu)).getCount() == 2);
        baozhuang.setSelection(1);
        type(toubao, R.id.et_amount, "100000");
        click(toubao, R.id.btn_toubao);
        TextView policy = toubao.findViewById(R.id.tv_policy);
        // The policy line has to end with a premium of 30.00 for the amount of 100000 entered.
        until(() -> policy.getText().toString().endsWith("保费 30.00 元"));
        // Index 1 of the packing spinner has to be stored as 托盘 on the first insurance record.
        assertEquals("托盘", server.table("insurances").get(0).get("packing").getAsString());
    }

    @Test
    public void cardsShowTheDefaultDisabledAndDeleteRemovesOne() throws Exception {
        RecyclerView list = cards();
        // Row 0 shows the holder name and card number separated by two spaces.
        assertEquals("张三  6222020000000001", ((TextView) row(list, 0).findViewById(R.id.tv_kahao)).getText().toString());
        // The second card is not the default, so its set-default view stays enabled.
        assertTrue(row(list, 1).findViewById(R.id.tv_default).isEnabled());
        // Deleting the card that is not the default has to drop it from the list and from the
        // server table.
        confirm(row(list, 1).findViewById(R.id.tv_delete));
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.table("bankCards").size());
        // A second user with one non-default card checks that setting a default disables that
        // card's view and stores isDefault as 1.
        signIn("13800000090");
        // The unquoted keys and values parse because JsonParser reads leniently.
        server.add("bankCards", JsonParser.parseString("{bankCardNumber:1,isDefault:0,phone:13800000090}").getAsJsonObject());
        RecyclerView own = ((Activity) menu("银行卡")).findViewById(R.id.recyclerView);
        until(() -> own.getAdapter().getItemCount() == 1);
        confirm(row(own, 0).findViewById(R.id.tv_default));
        until(() -> !row(own, 0).findViewById(R.id.tv_default).isEnabled());
        assertEquals(1, server.table("bankCards").get(0).get("isDefault").getAsInt());
    }

    @Test
    public void receivableRowsAddAtTheLastAndRemoveElsewhere() throws Exception {
        RecyclerView list = ((Activity) menu("应收录入")).findViewById(R.id.recyclerView);
        // The type spinner's first option is 收入. After setSelection(1) the row reads 支出.
        assertEquals("收入", ((Spinner) row(list, 0).findViewById(R.id.fspinner)).getItemAtPosition(0));
        ((Spinner) row(list, 0).findViewById(R.id.fspinner)).setSelection(1);
        // Row 0 is the only row and so the last, so its button adds a row. The check after it
        // shows the existing row keeps its selection.
        row(list, 0).findViewById(R.id.addorsub).performClick();
        assertEquals("支出", ((Spinner) row(list, 0).findViewById(R.id.fspinner)).getSelectedItem());
        // Row 1 is now last, so its click adds a third row. The click on row 0, which is not last,
        // then removes one and leaves 2.
        row(list, 1).findViewById(R.id.addorsub).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.addorsub).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void differingPasswordsAndDeletingTheDefaultAreRefusedAndANewDefaultIsDisabled() throws Exception {
        Activity anquan = menu("账号安全");
        type(anquan, R.id.et_newpsw, "654321");
        // Only the new password is typed, so the empty confirmation differs and the change is
        // refused.
        click(anquan, R.id.btn_password);
        until(() -> "两次输入的密码不一致".equals(toast()));
        RecyclerView list = cards();
        // Row 0 is the default card, and deleting it is refused with 默认银行卡不能删除.
        confirm(row(list, 0).findViewById(R.id.tv_delete));
        until(() -> "默认银行卡不能删除".equals(toast()));
        // Making card 1 the default disables its view and enables card 0's again, so only one
        // default shows.
        confirm(row(list, 1).findViewById(R.id.tv_default));
        until(() -> !row(list, 1).findViewById(R.id.tv_default).isEnabled());
        assertTrue(row(list, 0).findViewById(R.id.tv_default).isEnabled());
    }

    /**
     * Opens the card list and waits for both seeded cards before any row is touched.
     */
    private static RecyclerView cards() throws Exception {
        RecyclerView list = ((Activity) menu("银行卡")).findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }
}
