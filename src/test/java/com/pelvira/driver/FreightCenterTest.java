/*
 * Checks the main screen's freight center: the origin, filter and long-route pickers, and how a
 * row click, its prompt and the phone and bid buttons behave under different certification states.
 * open writes status fields into the signed-in driver's server record and builds a fresh
 * MainActivity. It keeps that activity, its list and its refresh layout in the fields the helpers
 * share. picker and back simulate a startActivityForResult round trip: picker records the request
 * and launches the picker screen with it, and back hands that screen's result to the main screen
 * and waits for the list to reload.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelvira.driver.ui.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The freight center. */
@RunWith(RobolectricTestRunner.class)
public class FreightCenterTest {
    /**
     * These fields hold the screen that open built last, so open must run before any helper that
     * reads them.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView list;
    private SmartRefreshLayout refresh;
    /**
     * The Intent the main screen sent for a result in picker; back passes it to receiveResult so
     * the result answers that request.
     */
    private Intent request;

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000031");
    }

    @Test
    public void cityPickerSetsOrigin() throws Exception {
        open("{}");
        var picker = picker(R.id.ll_shifadi, LssCitySelectActivity.class);
        // Choosing the fourth city row is what makes 苏州市 show as the origin.
        row(picker.findViewById(R.id.recyclerView), 3).performClick();
        back(picker);
        // With the origin set, only one order matches.
        assertEquals(1, count());
        assertEquals("苏州市", text(main, R.id.tv_shifadi));
    }

    @Test
    public void filterPickerSetsAndCancelKeeps() throws Exception {
        open("{}");
        var picker = picker(R.id.ll_shaixuan, LssShaiXuanActivity.class);
        type(picker, R.id.et_hdlx, "电子");
        click(picker, R.id.btn_queding);
        back(picker);
        picker = picker(R.id.ll_shaixuan, LssShaiXuanActivity.class);
        assertEquals("电子", text(picker, R.id.et_hdlx));
        // Finishing without confirming sets no result, and the filter set earlier must stay in
        // effect.
        picker.finish();
        back(picker);
        assertEquals(1, count());
    }

    @Test
    public void longRouteSavesAndSetsRoute() throws Exception {
        open("{}");
        var picker = picker(R.id.ll_changpaozhuanqu, LssMyChangFaZhuanQuActivity.class);
        type(picker, R.id.et_zhuanghuodiqu, "上海");
        type(picker, R.id.et_xiehuodiqu, "杭州");
        click(picker, R.id.btn_baocun);
        // The long-route screen closes only once the save is done, so back runs after the server
        // has stored the route.
        until(picker::isFinishing);
        back(picker);
        assertEquals(1, count());
    }

    @Test
    public void certifiedOpensDetailsWithShipperByFlags() throws Exception {
        // With these states a row opens its details directly; row 0's details show the shipper's
        // phone and row 1's hide it.
        open("{auditStatus:2,attestationStatus:7,tmsVehicleBean:{auditStatus:1}}");
        var details = details(0);
        assertEquals("13900000001", text(details, R.id.tv_phone));
        details = details(1);
        assertTrue(text(details, R.id.tv_info).contains("显示器  5.0吨"));
        assertFalse(details.findViewById(R.id.tv_phone).isShown());
    }

    @Test
    public void uncertifiedClickPrompts() throws Exception {
        open("{isUncertifiedOrders:0}");
        // With isUncertifiedOrders 0, a row click shows the rl_zhifu prompt instead of opening
        // details.
        row(list, 0).performClick();
        assertTrue(shown(R.id.rl_zhifu));
        click(main, R.id.tv_close);
        assertFalse(shown(R.id.rl_zhifu));
        // With isUncertifiedOrders 1, closing the prompt leads on to the details screen.
        open("{isUncertifiedOrders:1}");
        row(list, 0).performClick();
        click(main, R.id.tv_close);
        assertEquals(LssHuoYuanXiangQingActivity.class.getName(), next(main));
        // Two orders plus ten copies of the second one make twelve rows, so row 11 exists only
        // after the second page loads.
        for (int i = 0; i < 10; i++) server.add("orders", server.table("orders").get(1).deepCopy());
        // With auditStatus 2 added, a row opens details without the prompt even though
        // isUncertifiedOrders is back to 0.
        open("{auditStatus:2,isUncertifiedOrders:0}");
        refresh.autoLoadMore();
        until(() -> count() == 12);
        row(list, 11).performClick();
        assertEquals(LssHuoYuanXiangQingActivity.class.getName(), next(main));
    }

    @Test
    public void promptConfirmGoesByStates() throws Exception {
        open("{}");
        confirm();
        assertEquals(LssMyGeRenRenZhengActivity.class.getName(), next(main));
        // Audit status 2, attestation 1 and vehicle audit 0 count as a check in progress, so
        // confirming only shows a toast.
        open("{auditStatus:2,attestationStatus:1,tmsVehicleBean:{auditStatus:0}}");
        confirm();
        assertEquals("证件认证中,无需再次认证", toast());
        // open only adds or replaces keys, so auditStatus 2 and attestationStatus 1 remain; the
        // empty vehicle record then sends the driver to the driving-licence screen.
        open("{tmsVehicleBean:{}}");
        confirm();
        assertEquals(JiaShiZhengActivity.class.getName(), next(main));
    }

    @Test
    public void phoneAndBidButtons() throws Exception {
        // Under these states row 1's phone button is hidden, yet tapping row 0's still shows the
        // certification prompt.
        open("{attestationStatus:1,isUncertifiedOrders:1}");
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_phone).getVisibility());
        row(list, 0).findViewById(R.id.tv_phone).performClick();
        assertTrue(shown(R.id.rl_zhifu));
        assertEquals("您尚未完成认证，请前往认证", text(main, R.id.tv_jaige));
        assertEquals("跳过", text(main, R.id.tv_close));
        // Here the close button reads 跳过, and skipping starts a screen that carries the shipper's
        // phone in its data bundle.
        click(main, R.id.tv_close);
        assertEquals("13900000001", shadowOf(main).getNextStartedActivity().getBundleExtra("data").getString("phone"));
        // Running the posted tasks re-enables ButterKnife's click debounce so that the next click
        // counts.
        idle();
        click(main, R.id.tv_bid);
        assertEquals(BidPoolActivity.class.getName(), next(main));
        // isUncertifiedOrders 1 carries over from before; with attestationStatus 2 the phone
        // button dials directly with a tel: URI.
        open("{attestationStatus:2}");
        row(list, 0).findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:13900000001", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** Waits for the list and own info (竞价 shown). */
    private void open(String states) throws Exception {
        // The user record persists across open calls within a test, so each call's states add to
        // or replace the earlier ones.
        var user = server.users.get("13800000031");
        // isDriverBidding 1 makes the bid button show, and waiting for that button tells that the
        // driver's own info has arrived.
        user.addProperty("isDriverBidding", 1);
        JsonParser.parseString(states).getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.recyclerView);
        refresh = main.findViewById(R.id.refreshLayout);
        until(() -> count() > 0 && refresh.getState() == RefreshState.None && shown(R.id.tv_bid));
    }

    private Activity picker(int button, Class<? extends Activity> cls) {
        main.findViewById(button).performClick();
        // Reading the for-result Intent consumes it, and launching the picker with it gives the
        // picker the request's extras.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        return launch(cls, request);
    }

    private void back(Activity picker) throws Exception {
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Pausing and resuming makes the main screen reload after the result, and back waits for
        // that reload.
        controller.pause().resume();
        until(() -> refresh.getState() == RefreshState.None);
    }

    private Activity details(int i) {
        row(list, i).performClick();
        // The details screen is launched with the same Intent the row click started.
        return launch(LssHuoYuanXiangQingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private void confirm() {
        row(list, 0).performClick();
        click(main, R.id.tv_quedingn);
        // Idling runs the prompt's follow-up work and re-arms the click debounce.
        idle();
    }

    private boolean shown(int id) {
        return main.findViewById(id).isShown();
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }
}
