/*
 * Covers posting cargo and walking one order through its step screens. setUp gives the driver the
 * certified and bidding states so a freight row opens its details directly, and it records the id
 * of the server's first order. info reaches the order screen from the main list's first row
 * through its details. open launches a step screen from that order screen, and done waits for the
 * step screen to finish. shows reopens the order to check both its status line and the stored
 * field, and state writes orderStatus on the server before a step that needs it.
 */
package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelvira.driver.ui.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Post cargo, the order's details, its steps. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private String id;

    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000051");
        // These flags merge into the server's user record before any screen starts.
        JsonParser.parseString("{auditStatus:2,attestationStatus:7,isDriverBidding:1,tmsVehicleBean:{auditStatus:1}}")
                .getAsJsonObject().entrySet().forEach(e -> server.users.get("13800000051").add(e.getKey(), e.getValue()));
        // The order screens are expected to carry this id, and the step test checks that they do.
        id = server.table("orders").get(0).get("id").getAsString();
    }

    @Test
    public void postCargoFromAnOrder() throws Exception {
        FaHuoActivity fahuo = open(R.id.btn_again);
        Spinner type = fahuo.findViewById(R.id.sp_type);
        // Reposting from an order prefills the form, and the spinner showing 钢材 means the order's
        // data has arrived.
        until(() -> "钢材".equals(type.getSelectedItem()));
        type(fahuo, R.id.et_loading, "宁波市");
        done(fahuo, R.id.btn_publish);
        RecyclerView list = launch(MainActivity.class).findViewById(R.id.recyclerView);
        // The server held two orders, so the new one is the third row.
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("宁波市 → 杭州市", ((TextView) row(list, 2).findViewById(R.id.tv_route)).getText().toString());
        assertEquals("钢材  螺纹钢  30.0吨", ((TextView) row(list, 2).findViewById(R.id.tv_goods)).getText().toString());
    }

    @Test
    public void postCargoFromTheMenu() throws Exception {
        FaHuoActivity fahuo = menu("发货");
        // The remark spinner filling shows that the form's options arrived before publishing is
        // tried.
        until(() -> ((Spinner) fahuo.findViewById(R.id.sp_remark)).getCount() > 0);
        click(fahuo, R.id.btn_publish);
        until(() -> "请填写装货地和卸货地".equals(toast()));
        type(fahuo, R.id.et_loading, "宁波市");
        type(fahuo, R.id.et_unload, "温州市");
        done(fahuo, R.id.btn_publish);
        // The new order lands at index 2 of the server's table.
        assertEquals("温州市", server.table("orders").get(2).get("lineTitleRight").getAsString());
    }

    @Test
    public void detailsShowTheOrderAndOpenTheSteps() throws Exception {
        OrderInfoActivity info = info();
        TextView details = info.findViewById(R.id.tv_info);
        // The details text begins with the route, goods and freight of the first order.
        until(() -> details.getText().toString().startsWith("上海市 → 杭州市\n钢材  螺纹钢  30吨  运费 3200"));
        // Each button starts the step screen at the same index and passes the order id.
        String[] steps = {"QuXiao", "XieHuo", "HuiDanShangChuan", "TuiKouDingJin", "FaQiXieYi", "FaHuo"};
        int[] buttons = {R.id.btn_cancel, R.id.btn_unload, R.id.btn_receipt, R.id.btn_deposit, R.id.btn_protocol, R.id.btn_again};
        for (int i = 0; i < 6; i++) {
            info.findViewById(buttons[i]).performClick();
            idle(); // re-arms ButterKnife's click debounce
            Intent next = shadowOf(info).getNextStartedActivity();
            assertEquals("com.pelvira.driver.ui.activity." + steps[i] + "Activity", next.getComponent().getClassName());
            assertEquals(id, next.getStringExtra(OrderBaseActivity.ORDER_ID));
        }
    }

    @Test
    public void cancelWithAReason() throws Exception {
        QuXiaoActivity quxiao = open(R.id.btn_cancel);
        Spinner reason = quxiao.findViewById(R.id.sp_reason);
        // The reason list has two entries, and the second is stored as 货主取消.
        until(() -> reason.getCount() == 2);
        reason.setSelection(1);
        done(quxiao, R.id.btn_ok);
        shows("已取消", "cancelReason", "货主取消");
    }

    @Test
    public void unloadAndConfirm() throws Exception {
        // The status is set to 4 first, because in the starting status the unload step is refused
        // (see the last test).
        state(4);
        XieHuoActivity xiehuo = open(R.id.btn_unload);
        type(xiehuo, R.id.et_amount, "28");
        done(xiehuo, R.id.btn_unload);
        shows("已卸货", "unloadWeight", "28");
        // Opening the unload screen again and confirming moves the order on, while the weight
        // stays 28.
        done(open(R.id.btn_unload), R.id.btn_confirm);
        shows("卸货已确认", "unloadWeight", "28");
    }

    @Test
    public void uploadTheReceiptAndConfirm() throws Exception {
        state(6);
        HuiDanShangChuanActivity huidan = open(R.id.btn_receipt);
        type(huidan, R.id.et_url, "http://img/1.jpg");
        done(huidan, R.id.btn_upload);
        shows("回单已上传", "receiptUrl", "http://img/1.jpg");
        done(open(R.id.btn_receipt), R.id.btn_confirm);
        shows("回单已确认", "receiptUrl", "http://img/1.jpg");
        huidan = open(R.id.btn_receipt);
        // Clearing the tokens makes the next upload fail; this screen shows 服务器繁忙.
        server.tokens.clear();
        says(huidan, R.id.btn_upload, "服务器繁忙");
    }

    @Test
    public void deductFromTheDeposit() throws Exception {
        state(8);
        TuiKouDingJinActivity tuikou = open(R.id.btn_deposit);
        type(tuikou, R.id.et_amount, "200");
        done(tuikou, R.id.btn_deduct);
        shows("定金已结算", "depositType", "扣除定金");
    }

    @Test
    public void agreementSteps() throws Exception {
        FaQiXieYiActivity xieyi = open(R.id.btn_protocol);
        // Initiating, refusing and initiating again must each succeed before the supplement and
        // the deposit payment.
        says(xieyi, R.id.btn_protocol, "发起协议成功");
        says(xieyi, R.id.btn_refuse, "拒签成功");
        says(xieyi, R.id.btn_protocol, "发起协议成功");
        type(xieyi, R.id.et_content, "含税");
        says(xieyi, R.id.btn_supplement, "补充协议成功");
        says(xieyi, R.id.btn_pay, "支付定金成功");
        shows("已付定金", "supplement", "含税");
        server.tokens.clear();
        // With the tokens cleared, this screen shows the HTTP error text instead.
        says(xieyi, R.id.btn_supplement, "HTTP 401 ");
    }

    @Test
    public void stepTheStateDoesNotAllowShowsServerMessage() throws Exception {
        // No state is set, so the order's starting status refuses unloading with the server's
        // message.
        says(open(R.id.btn_unload), R.id.btn_unload, "订单待发起协议，不能卸货");
    }

    /** The order of the freight center's first row, opened from that row's details. */
    private static OrderInfoActivity info() throws Exception {
        // Each call launches a new main screen, so every step starts from the current server data.
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The bid button showing means the driver's own info has arrived, and that info decides
        // whether a row opens details.
        until(() -> list.getAdapter().getItemCount() > 0 && main.findViewById(R.id.tv_bid).isShown());
        row(list, 0).performClick();
        // start launches whatever the previous screen started last: first the details screen, then
        // the order screen.
        Activity details = start(main);
        click(details, R.id.btn_order);
        return start(details);
    }

    /** The screen that the order's button opens. */
    private static <T extends Activity> T open(int button) throws Exception {
        OrderInfoActivity info = info();
        click(info, button);
        return start(info);
    }

    private void state(int state) {
        // The order is found by id in the server's table, so the change shows on the app's next
        // fetch.
        server.find("orders", id).addProperty("orderStatus", state);
    }

    private void shows(String state, String field, String value) throws Exception {
        TextView info = info().findViewById(R.id.tv_info);
        // The info text ends with the status line, so waiting on it also waits for the server's
        // answer.
        until(() -> info.getText().toString().endsWith("订单状态：" + state));
        assertEquals(value, server.find("orders", id).get(field).getAsString());
    }

    private static void says(Activity activity, int button, String message) throws InterruptedException {
        click(activity, button);
        until(() -> message.equals(toast()));
    }

    private static void done(Activity activity, int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        // The step screens finish only after their request succeeds.
        until(activity::isFinishing);
    }
}
