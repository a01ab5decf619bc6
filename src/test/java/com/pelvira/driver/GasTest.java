/*
 * Tests the gas features reached from the main screen's menu: the gas token hand-off to the
 * station list, a station row's figures and map Intent, the oil card's code and transfer, and the
 * paged record list. stations and each menu call go through a freshly launched main screen. item
 * reads a view from the list's first row.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelvira.driver.ui.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gas token, stations, oil card, its records. */
@RunWith(RobolectricTestRunner.class)
public class GasTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000081");
    }

    private static Intent stations() throws Exception {
        // The gas screen closes itself after starting the station list, so its last started Intent
        // is the list's.
        GasActivity gas = menu("加油");
        until(gas::isFinishing);
        return shadowOf(gas).getNextStartedActivity();
    }

    private static TextView item(RecyclerView list, int id) {
        return row(list, 0).findViewById(id);
    }

    @Test
    public void gasTokenOpensStations() throws Exception {
        Intent next = stations();
        assertEquals(YouZhanLieBiaoActivity.class.getName(), next.getComponent().getClassName());
        // The token extra is the phone prefixed with czb.
        assertEquals("czb13800000081", next.getStringExtra(YouZhanLieBiaoActivity.TOKEN));
    }

    @Test
    public void stationShowsKmSavingStruckPriceAndNavigates() throws Exception {
        YouZhanLieBiaoActivity screen = launch(YouZhanLieBiaoActivity.class, stations());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1.5km", item(list, R.id.tv_juli).getText().toString());
        assertEquals("省0.67", item(list, R.id.tv_jiesheng).getText().toString());
        TextView price = item(list, R.id.tv_shichangjia);
        assertEquals("7.52", price.getText().toString());
        // The market price must be drawn struck through, which is checked through the paint's
        // strike-through flag.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        row(list, 0).findViewById(R.id.ll_daohang).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Navigation opens a map through an ACTION_VIEW geo: URI that holds the station's
        // coordinates and a query.
        assertTrue(map.getDataString().startsWith("geo:31.35,121.62?q="));
    }

    @Test
    public void oilCardShowsCodeAndTransfersWithinBalance() throws Exception {
        ShiYongYouKaActivity card = menu("油卡");
        type(card, R.id.et_card, "YK9001");
        click(card, R.id.btn_code);
        TextView code = card.findViewById(R.id.tv_code);
        // Once the server answers, the card code shown begins with the card number that was
        // entered.
        until(() -> code.getText().toString().startsWith("YK9001"));
        TextView amount = card.findViewById(R.id.et_amount);
        type(card, R.id.et_phone, "13800000082");
        // The amount is set directly on the view, the same way type does it.
        amount.setText("120");
        click(card, R.id.btn_zhuanrang);
        until(() -> "操作成功".equals(toast()));
        amount.setText("400");
        click(card, R.id.btn_zhuanrang);
        // After the 120 transfer the balance is 380, so a transfer of 400 is refused with that
        // figure.
        until(() -> "余额不足，当前余额380.0元".equals(toast()));
        // Signing in as the receiving phone replaces the stored login; this driver cannot find
        // YK9001, so the transfer fails and the balance stays 380.
        signIn("13800000082");
        ShiYongYouKaActivity other = menu("油卡");
        type(other, R.id.et_card, "YK9001");
        type(other, R.id.et_phone, "13800000081");
        type(other, R.id.et_amount, "100");
        click(other, R.id.btn_zhuanrang);
        until(() -> "油卡不存在".equals(toast()));
        assertEquals(380, server.find("oilCards", "YK9001").get("balance").getAsInt());
    }

    @Test
    public void recordsPageWithLoadMore() throws Exception {
        for (int i = 0; i < 10; i++) {
            // The ten seeded records fill the first page of 10, and load-more brings one more row,
            // 11 in all.
            server.add("oilRecords", JsonParser.parseString("{\"phone\":\"13800000081\",\"type\":\"1\"}").getAsJsonObject());
        }
        ShiYongJiLuActivity screen = menu("油卡记录");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout more = screen.findViewById(R.id.refreshLayout);
        until(() -> list.getAdapter().getItemCount() == 10);
        // The first row's text starts with a station name and a −200 amount.
        assertTrue(item(list, android.R.id.text1).getText().toString().startsWith("中石化港城路加油站  -200元"));
        assertTrue(more.autoLoadMore());
        until(() -> list.getAdapter().getItemCount() == 11);
        // With no more pages, a further load-more is refused.
        assertFalse(more.autoLoadMore());
    }
}
