package com.pelvira.driver;

import static com.pelvira.driver.TestHelper.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.ui.activity.SelectOrderActivity;
import com.pelvira.driver.ui.activity.SelectOrderAgentUserActivity;
import com.pelvira.driver.ui.activity.SelectPayeeActivity;
import com.pelvira.driver.ui.activity.SelectYunDanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        signIn("13800000061");
    }

    @Test
    public void urgesPayment() throws Exception {
        click(launch(SelectYunDanActivity.class), 2, 1);
        until(() -> "操作成功".equals(toast()));
        assertEquals(true, server.find("notes", "2").has("urged"));
    }

    @Test
    public void filterNarrowsAndPickReturnsId() throws Exception {
        SelectOrderActivity a = launch(SelectOrderActivity.class);
        until(() -> count(a) == 2);
        ((TextView) a.findViewById(R.id.et_search)).setText("02");
        a.findViewById(R.id.btn_search).performClick();
        click(a, 1, 0);
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra(SelectOrderActivity.ID));
    }

    @Test
    public void appointsThePayee() throws Exception {
        SelectPayeeActivity a = forNote(SelectPayeeActivity.class);
        click(a, 2, 1);
        until(a::isFinishing);
        assertEquals("P2", server.find("notes", "1").get("payeeId").getAsString());
    }

    @Test
    public void paysOnlyOnce() throws Exception {
        SelectOrderAgentUserActivity a = forNote(SelectOrderAgentUserActivity.class);
        click(a, 2, 0);
        until(() -> "操作成功".equals(toast()));
        click(a, 2, 1);
        until(() -> "定金已支付，请勿重复支付".equals(toast()));
    }

    private static <T extends Activity> T forNote(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(SelectPayeeActivity.ID, "1"));
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static void click(Activity a, int size, int at) throws InterruptedException {
        until(() -> count(a) == size);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.getChildAt(at).performClick();
    }
}
