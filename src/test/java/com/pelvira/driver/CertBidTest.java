package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;

/** J10-J14: certification, driver info, bidding. */
@RunWith(RobolectricTestRunner.class)
public class CertBidTest {
    private static final String PHONE = "13800000041";

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn(PHONE);
    }

    @Test
    public void certificationShowsServerState() throws Exception {
        server.users.get(PHONE).addProperty("auditStatus", 2);
        Activity screen = launch(LssMyGeRenRenZhengActivity.class);
        until(() -> "已认证".equals(text(screen, R.id.tv_zhuangtai)));
    }

    @Test
    public void driverShowsRemovesVehicleAndDeletes() throws Exception {
        server.users.put("d1", record("id", "d1", "name", "王五", "plateNo", "沪A12345", "carType", "厢式"));
        Activity screen = launch(JiaShiZhengActivity.class, driver("d1"));
        until(() -> "王五".equals(text(screen, R.id.et_name)));
        assertEquals("厢式", ((Spinner) screen.findViewById(R.id.sp_cartype)).getSelectedItem());
        screen.findViewById(R.id.btn_remove).performClick();
        until(() -> text(screen, R.id.et_plateno).isEmpty());
        screen.findViewById(R.id.btn_delete).performClick();
        until(screen::isFinishing);
        assertNull(server.users.get("d1"));
    }

    @Test
    public void ocrFillsFieldsAndSaveIsReadBack() throws Exception {
        server.users.get(PHONE).addProperty("name", "旧名");
        Activity screen = launch(JiaShiZhengActivity.class);
        until(() -> "旧名".equals(text(screen, R.id.et_name)));
        ((TextView) screen.findViewById(R.id.et_front)).setText("img/张三_110101.jpg");
        screen.findViewById(R.id.btn_idocr).performClick();
        until(() -> "张三".equals(text(screen, R.id.et_name)));
        ((TextView) screen.findViewById(R.id.et_licence)).setText("img/320501.jpg");
        screen.findViewById(R.id.btn_licenceocr).performClick();
        until(() -> "320501".equals(text(screen, R.id.et_licenseno)));
        screen.findViewById(R.id.btn_save).performClick();
        until(() -> "操作成功".equals(toast()));
        Activity again = launch(JiaShiZhengActivity.class);
        until(() -> "110101".equals(text(again, R.id.et_idno)) && "320501".equals(text(again, R.id.et_licenseno)));
    }

    @Test
    public void failedAnswerShowsServerMessage() throws Exception {
        launch(JiaShiZhengActivity.class, driver("none"));
        until(() -> "司机不存在".equals(toast()));
    }

    @Test
    public void bidPoolItemOpensItsOfferLines() throws Exception {
        BidPoolActivity pool = launch(BidPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        until(() -> lines(list).size() == 2);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(pool).getNextStartedActivity();
        assertEquals(OfferedListActivity.class.getName(), next.getComponent().getClassName());
        Activity offers = launch(OfferedListActivity.class, next);
        until(() -> List.of("显示器 5吨  1450元").equals(lines(offers.findViewById(R.id.recyclerView))));
    }

    @Test
    public void bidPoolLoadMoreAppendsAndRefreshReplaces() throws Exception {
        for (int i = 0; i < 10; i++) server.add("bidingDocuments", record("title", "招标" + i));
        BidPoolActivity pool = launch(BidPoolActivity.class);
        RecyclerView list = pool.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = pool.findViewById(R.id.refreshLayout);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(refresh.autoLoadMore());
        until(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(refresh.autoLoadMore());
        server.table("bidingDocuments").remove(0);
        assertTrue(refresh.autoRefresh());
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("苏州-南京 电子  1500元", lines(list).get(0));
    }

    @Test
    public void myOffersOnly() throws Exception {
        server.add("biddings", record("driverPhone", PHONE, "title", "我的", "price", "3000"));
        server.add("biddings", record("driverPhone", "139"));
        Activity screen = launch(OfferedActivity.class);
        until(() -> List.of("我的  3000元").equals(lines(screen.findViewById(R.id.recyclerView))));
    }

    private static JsonObject record(String... pairs) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) record.addProperty(pairs[i], pairs[i + 1]);
        return record;
    }

    private static Intent driver(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), JiaShiZhengActivity.class).putExtra(JiaShiZhengActivity.DRIVER_ID, id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> lines(RecyclerView list) {
        int size = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 8000, 8000);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) lines.add(((TextView) list.getChildAt(i)).getText().toString());
        return lines;
    }
}
