package com.pelvira.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.server.DriverServer;
import com.pelvira.driver.ui.activity.MainActivity;
import com.pelvira.driver.utils.LssUserUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts a fresh server stand-in, signs users in, launches screens and waits for their answers. */
public class TestHelper {
    /**
     * Replaced by each startServer(); every helper talks to the latest one.
     */
    public static DriverServer server;

    public static DriverServer startServer() throws Exception {
        // ButterKnife ignores clicks until a posted reset runs; a test that ended before it must not block the next.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = new DriverServer();
        // The base address the app's requests and post() below read.
        System.setProperty("driver.server", server.start());
        return server;
    }

    /** Signs the phone up (or in) through the server's own SMS and login calls and stores the login. */
    public static LSSLogin signIn(String phone) throws Exception {
        // The SMS call makes the server record a code for the phone; the login sends that code
        // back.
        post("sys/sms", "{\"mobile\":\"" + phone + "\"}");
        String body = post("sys/phoneLogin", "{\"mobile\":\"" + phone + "\",\"password\":\"123456\",\"captcha\":\""
                + server.codes.get(phone) + "\"}");
        LSSLogin login = new Gson().fromJson(body, LSSLogin.class);
        // Replaces any stored login, so the last phone signed in is the driver every later screen
        // acts as.
        new LssUserUtil(RuntimeEnvironment.getApplication()).putUser(login);
        return login;
    }

    private static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("driver.server") + "/jeecg-boot/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // Synchronous on the test thread, so the login exists before any screen is launched.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what the screen posted while starting, such as starting its next Activity.
        idle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's answer came). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds plus idling, before the test fails.
        for (int i = 0; i < 250; i++) {
            idle();
            // Checked after idling, so main-thread callbacks for answers that have arrived have
            // run.
            if (condition.getAsBoolean()) return;
            // Gives the server and the HTTP threads time to answer.
            Thread.sleep(20);
        }
        fail("condition not met");
    }

    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** The class of the Activity the screen started last, or null. */
    public static String next(Activity activity) {
        // Robolectric removes the Intent it returns, so a second call gives the one before it, or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Launches the Activity the screen started last, with its Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The signed-in driver's main screen, once his own info is stored. */
    public static MainActivity main() throws InterruptedException {
        // Dropped first so the wait below needs a fresh fetch, not info stored by an earlier
        // screen.
        Hawk.delete("own");
        MainActivity main = launch(MainActivity.class);
        until(() -> Hawk.contains("own"));
        return main;
    }

    /** Taps the main screen's menu item of that title. */
    public static void menu(MainActivity main, String title) {
        // A menu built by hand and passed through the screen's own callbacks, with no action bar
        // needed.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // Every item with that title is selected, not only the first.
            if (title.equals(menu.getItem(i).getTitle())) main.onOptionsItemSelected(menu.getItem(i));
        }
    }

    /** The screen that the main screen's menu item opens. */
    public static <T extends Activity> T menu(String title) throws Exception {
        MainActivity main = main();
        menu(main, title);
        return start(main);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Taps the view and confirms the dialog it shows. */
    public static void confirm(View view) {
        view.performClick();
        // The tap must have shown a dialog; otherwise the latest dialog is whatever was shown
        // before, or there is none.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The list's row at that position, the list laid out. */
    public static View row(RecyclerView list, int at) {
        // An 8000 px square lays out every row of a page, so a child index matches the adapter
        // position while nothing is scrolled.
        int size = View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 8000, 8000);
        // Null when the position is past the rows laid out.
        return list.getChildAt(at);
    }
}
