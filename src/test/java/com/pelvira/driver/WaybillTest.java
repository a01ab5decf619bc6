/*
 * Exercises waybill actions from the main menu in Robolectric against DriverServer: urging
 * payment, appointing a payee and paying a deposit only once. Screens that need a waybill go
 * through forNote. It runs the pick screen the main activity asked for, picks a search result and
 * returns it, then opens the target screen. list waits for a RecyclerView to hold an exact row
 * count, which also checks how far a search narrowed the list.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.ui.activity.MainActivity;
import com.pelvira.driver.ui.activity.SelectOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Waybills, the waybill pick, a payee, a deposit, each from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000061");
    }

    @Test
    public void urgesPaymentAfterConfirming() throws Exception {
        Activity yundan = menu("运单");
        confirm(row(list(yundan, 2), 1));
        until(() -> "操作成功".equals(toast()));
        assertEquals(true, server.find("notes", "2").has("urged"));
    }

    @Test
    public void filteredPickGetsTheAppointedPayee() throws Exception {
        Activity payee = forNote("指定收款人", "02");
        row(list(payee, 2), 1).performClick();
        until(payee::isFinishing);
        assertEquals("P2", server.find("notes", "2").get("payeeId").getAsString());
    }

    @Test
    public void paysOnlyOnce() throws Exception {
        Activity agent = forNote("支付定金", "");
        row(list(agent, 2), 0).performClick();
        until(() -> "操作成功".equals(toast()));
        // Looked up directly, which skips list's wait on the row count.
        row(agent.findViewById(R.id.recyclerView), 1).performClick();
        until(() -> "定金已支付，请勿重复支付".equals(toast()));
        // With every token forgotten, the same click now gets 服务器繁忙.
        server.tokens.clear();
        row(agent.findViewById(R.id.recyclerView), 1).performClick();
        until(() -> "服务器繁忙".equals(toast()));
    }

    /** The menu item's screen for the waybill picked from those found by the search. */
    private static Activity forNote(String title, String search) throws Exception {
        MainActivity main = main();
        menu(main, title);
        // Robolectric only records the started intent, so the pick screen is launched from that
        // intent by hand.
        Intent request = shadowOf(main).getNextStartedActivity();
        SelectOrderActivity pick = launch(SelectOrderActivity.class, request);
        list(pick, 2);
        type(pick, R.id.et_search, search);
        click(pick, R.id.btn_search);
        // A search such as 02 must leave one row, and an empty search leaves two; either way the
        // first row is taken.
        row(list(pick, search.isEmpty() ? 2 : 1), 0).performClick();
        // Delivers the pick's result code and intent to the main activity for the original
        // request, as Android would when the pick screen finishes.
        shadowOf(main).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        return start(main);
    }

    private static RecyclerView list(Activity a, int size) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == size);
        return list;
    }
}
