/*
 * Robolectric tests for the certification, driver detail and bidding screens, signed in as PHONE
 * against the TestHelper server. Server records are edited directly before a screen is launched.
 * Each test then waits until the screen, a toast or a server table shows the result.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvira.driver.ui.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Certification, driver info, bidding. */
@RunWith(RobolectricTestRunner.class)
public class CertBidTest {
    /**
     * The driver every test signs in as and whose server record the tests change.
     */
    private static final String PHONE = "13800000041";

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn(PHONE);
    }

    @Test
    public void certificationShowsServerState() throws Exception {
        // An auditStatus of 2 has to show as 已认证.
        server.users.get(PHONE).addProperty("auditStatus", 2);
        Activity screen = launch(LssMyGeRenRenZhengActivity.class);
        until(() -> "已认证".equals(text(screen, R.id.tv_zhuangtai)));
    }

    @Test
    public void driverShowsRemovesVehicleAndDeletedDriverIsSentToLogin() throws Exception {
        // Sets string fields on the driver's record before launch, so the screen has to read them
        // back.
        record(server.users.get(PHONE), "name", "王五", "plateNo", "沪A12345", "carType", "厢式");
        Activity screen = launch(JiaShiZhengActivity.class);
        until(() -> "王五".equals(text(screen, R.id.et_name)));
        // The car type from the record has to be the selected spinner item, not just one of its
        // options.
        assertEquals("厢式", ((Spinner) screen.findViewById(R.id.sp_cartype)).getSelectedItem());
        click(screen, R.id.btn_remove);
        // Removing the vehicle clears the plate number field.
        until(() -> text(screen, R.id.et_plateno).isEmpty());
        click(screen, R.id.btn_delete);
        until(screen::isFinishing);
        // Deleting removes the driver from server.users, after which a fresh MainActivity has to
        // move on to LssLoginActivity.
        assertNull(server.users.get(PHONE));
        MainActivity main = launch(MainActivity.class);
        // next is expected to give the class name of the activity MainActivity started.
        until(() -> LssLoginActivity.class.getName().equals(next(main)));
    }

    @Test
    public void ocrFillsFieldsAndSaveIsReadBack() throws Exception {
        server.users.get(PHONE).addProperty("name", "旧名");
        Activity screen = launch(JiaShiZhengActivity.class);
        until(() -> "旧名".equals(text(screen, R.id.et_name)));
        // The expectations show the ID side's name coming from the path before the underscore and
        // the ID number from after it. The licence number comes from the licence path.
        type(screen, R.id.et_front, "img/张三_110101.jpg");
        click(screen, R.id.btn_idocr);
        until(() -> "张三".equals(text(screen, R.id.et_name)));
        type(screen, R.id.et_licence, "img/320501.jpg");
        click(screen, R.id.btn_licenceocr);
        until(() -> "320501".equals(text(screen, R.id.et_licenseno)));
        // Saving and relaunching shows that the ID and licence numbers were stored on the server,
        // not only kept on the screen.
        click(screen, R.id.btn_save);
        until(() -> "操作成功".equals(toast()));
        Activity again = launch(JiaShiZhengActivity.class);
        until(() -> "110101".equals(text(again, R.id.et_idno)) && "320501".equals(text(again, R.id.et_licenseno)));
    }

    @Test
    public void failedAnswerShowsServerMessage() throws Exception {
        // With no record for the driver, the server's message has to show as a toast.
        server.users.remove(PHONE);
        launch(JiaShiZhengActivity.class);
        until(() -> "司机不存在".equals(toast()));
    }

    @Test
    public void bidPoolItemOpensItsOfferLines() throws Exception {
        BidPoolActivity pool = launch(BidPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        // The list starts with two documents. Clicking the second row has to start
        // OfferedListActivity, and its intent is then reused to launch it.
        until(() -> lines(list).size() == 2);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(pool).getNextStartedActivity();
        assertEquals(OfferedListActivity.class.getName(), next.getComponent().getClassName());
        Activity offers = launch(OfferedListActivity.class, next);
        // An offer line joins goods and weight with one space and adds the price after two spaces.
        until(() -> List.of("显示器 5吨  1450元").equals(lines(offers.findViewById(R.id.recyclerView))));
    }

    @Test
    public void bidPoolLoadMoreAppendsAndRefreshReplaces() throws Exception {
        // Ten added documents plus the two already listed make 12, so the first page holds 10 and
        // one load-more brings the other 2.
        for (int i = 0; i < 10; i++) server.add("bidingDocuments", record(new JsonObject(), "title", "招标" + i));
        BidPoolActivity pool = launch(BidPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = pool.findViewById(R.id.refreshLayout);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        until(() -> list.getAdapter().getItemCount() == 12);
        // With every document shown, a second autoLoadMore must not start.
        assertFalse(refresh.autoLoadMore());
        // Removing one leaves 11. A refresh replaces the list with a first page of 10 that starts
        // with the 苏州-南京 line.
        server.table("bidingDocuments").remove(0);
        assertTrue(refresh.autoRefresh());
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("苏州-南京 电子  1500元", lines(list).get(0));
        // Clearing the server's tokens makes the next refresh fail, with 服务器繁忙 shown as a toast.
        server.tokens.clear();
        assertTrue(refresh.autoRefresh());
        until(() -> "服务器繁忙".equals(toast()));
    }

    @Test
    public void myOffersOnly() throws Exception {
        // Only the bid whose driverPhone is PHONE has to be listed, as its title and price.
        server.add("biddings", record(new JsonObject(), "driverPhone", PHONE, "title", "我的", "price", "3000"));
        server.add("biddings", record(new JsonObject(), "driverPhone", "139"));
        Activity screen = menu("我的报价");
        until(() -> List.of("我的  3000元").equals(lines(screen.findViewById(R.id.recyclerView))));
    }

    /**
     * Adds key and value pairs as string properties. pairs needs an even length, or pairs[i + 1]
     * throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject record(JsonObject record, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) record.addProperty(pairs[i], pairs[i + 1]);
        return record;
    }

    /**
     * Reads each row's text until row returns null, so every row's view has to be a TextView.
     */
    private static List<String> lines(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; row(list, i) != null; i++) lines.add(((TextView) row(list, i)).getText().toString());
        return lines;
    }
}
