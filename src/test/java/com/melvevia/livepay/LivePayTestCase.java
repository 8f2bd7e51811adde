package com.melvevia.livepay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.livepay.Login.ui.LoginActivity;
import com.melvevia.livepay.Util.ApplicationConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LivePayServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the stand-in server for each test and drives the app as a person would: signs in, waits
 * for answers on the main looper, reads and taps what the screens and dialogs show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LivePayTestCase {

    public static final String RETAILER = "9000000001", PIN_RETAILER = "9000000002", DISTRIBUTOR = "9000000010", PASSWORD = "pass123";

    protected LivePayServer server;

    @Before
    public void startServer() throws Exception {
        server = new LivePayServer(0);
        ApplicationConstant.INSTANCE.baseUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Screens of this test that are still registered on the bus must not hear the next test's posts.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper until the condition holds, for about ten seconds at the most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    public static LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Signs in through the sign-in screen and starts the dashboard it opens. */
    public static MainActivity signIn(String mobile) {
        LoginActivity login = startLogin();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        waitFor("the dashboard", login::isFinishing);
        MainActivity main = start(MainActivity.class, login);
        waitFor("the balance", () -> text(main.findViewById(R.id.balancePrepaid)).length() > 0);
        return main;
    }

    /** Starts the activity that the given one asked for last. */
    public static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Every text shown in a view tree, or the hint of an empty field, one a line. */
    public static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    public static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** Waits for a shown dialog whose texts hold the given text. */
    public static Dialog waitForDialog(String text) {
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().contains(text));
        return dialog();
    }

    /** Taps the view showing the given text in the latest dialog. */
    public static void tapInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog: " + dialogTexts(), view);
        view.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
