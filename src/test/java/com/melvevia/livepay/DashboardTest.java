/*
 * Checks the sign-in screen and the dashboard it opens, run under Robolectric against the local
 * LivePayServer that LivePayTestCase starts for each test. Most tests sign in as the retailer or
 * the distributor through signIn, then tap tiles, menu items or dialog buttons. They spin the main
 * looper with waitFor or waitForDialog until the server's answer shows, and then check texts,
 * shared preferences or the server's own records. One test reads EndPointInterface by reflection
 * and starts no screen. The payment-result test calls HomeFragment.onActivityResult directly and
 * counts the toasts Robolectric records.
 */
package com.melvevia.livepay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.melvevia.livepay.Fragments.dto.OperatorList;
import com.melvevia.livepay.Login.ui.LoginActivity;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.EndPointInterface;
import com.melvevia.livepay.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import retrofit2.http.Query;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends LivePayTestCase {

    @Test
    public void launcherShowsTheSignInFields() {
        LoginActivity login = startLogin();
        // texts gathers every visible text, or the hint of an empty field, so the three labels may
        // come from hints as well as from text.
        String shown = texts(login.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Mobile Number") && shown.contains("Password") && shown.contains("Sign In"));
    }

    @Test
    public void signInOpensTheDashboardWithBalanceBannersAndRoleTiles() {
        MainActivity retailer = signIn(RETAILER);
        // The balance is the server's prepaid amount for this user, shown with two decimals.
        assertEquals("5000.00", text(retailer.findViewById(R.id.balancePrepaid)));
        LinearLayout dots = retailer.findViewById(R.id.image_count);
        // Banners load after the balance, so the test waits; the indicator holds one child per
        // banner, and the server has three.
        waitFor("one dot per banner", () -> dots.getChildCount() == 3);
        assertEquals(View.VISIBLE, retailer.findViewById(R.id.dmrCategory).getVisibility());
        // The retailer gets the money-transfer tile and not the exchange-money tile.
        assertEquals(View.GONE, retailer.findViewById(R.id.ll_exchange_money).getVisibility());

        // A second sign-in in the same test builds a fresh LoginActivity; the distributor's tiles
        // are the reverse of the retailer's.
        MainActivity distributor = signIn(DISTRIBUTOR);
        assertEquals("50000.00", text(distributor.findViewById(R.id.balancePrepaid)));
        assertEquals(View.GONE, distributor.findViewById(R.id.dmrCategory).getVisibility());
        assertEquals(View.VISIBLE, distributor.findViewById(R.id.ll_exchange_money).getVisibility());
    }

    @Test
    public void noCallPutsThePasswordInItsUrl() {
        // Any query parameter ends up in the request URL, so any EndPointInterface method that
        // marks one of these names as a Retrofit @Query fails the test, with the method's name as
        // the message.
        List<String> secrets = Arrays.asList("_UPassword", "UPassword", "_Password", "_OldPassword", "_NewPassword", "_OldPass", "Token", "token");
        for (Method call : EndPointInterface.class.getMethods()) {
            for (Annotation[] parameter : call.getParameterAnnotations()) {
                for (Annotation annotation : parameter) {
                    assertFalse(call.getName(), annotation instanceof Query && secrets.contains(((Query) annotation).value()));
                }
            }
        }
    }

    @Test
    public void theBannersScrollOnePageATimeUntilTheDashboardCloses() {
        MainActivity main = signIn(RETAILER);
        ViewPager pager = main.findViewById(R.id.pager);
        waitFor("the banners", () -> pager.getAdapter() != null);
        // The first adapter is kept so that the next wait can tell when the reload has installed a
        // new one.
        Object first = pager.getAdapter();
        // Loading the banners a second time makes the check cover a reload: two seconds later the
        // pager must be exactly one page on, not further.
        UtilMethods.INSTANCE.Banner(main, null);
        waitFor("the banners again", () -> pager.getAdapter() != first);
        // idleFor advances the looper clock by 2000 ms and runs whatever falls due, so the pager
        // moves from page 0 to page 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, pager.getCurrentItem());

        // commitNow removes the fragment in the container at once, before the clock moves again.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        // Another 4000 ms would hold two more steps, yet the pager stays on page 1 once the
        // fragment is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnSignIn() {
        LoginActivity login = startLogin();
        // A tap with both fields empty only sets an error on the mobile field and sends nothing.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("Please enter your mobile number", ((EditText) login.findViewById(R.id.et_mobile)).getError().toString());

        type(login, R.id.et_mobile, RETAILER);
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.bt_login).performClick();
        // The server refuses the wrong password and the screen shows its message in a dialog.
        waitForDialog("Invalid mobile number or password");
        assertFalse(login.isFinishing());
        // No dashboard intent is queued, so the refusal leaves the user on sign-in.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void refreshShowsTheBalanceThatChangedOnTheServer() {
        MainActivity main = signIn(RETAILER);
        // The server's balance is changed directly, so only a new request can show 4321.50.
        server.users.get(RETAILER).prepaid = new BigDecimal("4321.50");
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        waitFor("the new balance", () -> text(main.findViewById(R.id.balancePrepaid)).equals("4321.50"));
    }

    @Test
    public void updateOperatorsStoresTheList() {
        MainActivity main = signIn(RETAILER);
        // The stored list is removed first, so the wait that follows passes only once the menu
        // action has stored a new one.
        main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.operatorListPref).commit();
        shadowOf(main).clickMenuItem(R.id.action_update_operator);
        waitFor("the operator list", () -> main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null) != null);
        // The stored value is the list as JSON; Gson reads it back, and the first operator of each
        // kind must match the server's list.
        OperatorList list = new Gson().fromJson(main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null), OperatorList.class);
        assertEquals("Airtel", list.getPrepaidOperator().get(0).getOPNAME());
        assertEquals("City Power", list.getElectricityOperator().get(0).getOPNAME());
    }

    /**
     * Opens the downline dialog from the menu, enters the number and taps OK. The dialog is
     * returned so the caller can check its field's error or whether it stayed open. dialog() takes
     * the latest dialog, so it has to run right after the menu tap, before any other dialog opens.
     */
    private static Dialog askDownline(MainActivity main, String number) {
        shadowOf(main).clickMenuItem(R.id.action_downline_balance);
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.downlineMobileNumber)).setText(number);
        input.findViewById(R.id.okButton).performClick();
        return input;
    }

    @Test
    public void downlineBalanceShowsAChildsBalances() {
        MainActivity main = signIn(DISTRIBUTOR);
        Dialog input = askDownline(main, "");
        // An empty number is rejected on the phone with a field error, and the dialog stays open.
        assertEquals("Please enter a valid mobile number !!", ((EditText) input.findViewById(R.id.downlineMobileNumber)).getError().toString());

        input = askDownline(main, RETAILER);
        // Each call of askDownline opens a new input dialog; for a number in the downline the
        // answer shows the name and both balances.
        waitForDialog("Name : Ravi Stores\nPrepaid Balance : 5000.00\nUtility Balance : 2000.00");
        // A good answer closes the input dialog.
        assertFalse(input.isShowing());
    }

    @Test
    public void downlineBalanceOfANumberOutsideTheDownlineGetsTheServersMessage() {
        MainActivity main = signIn(RETAILER);
        Dialog input = askDownline(main, PIN_RETAILER);
        waitForDialog("This number is not in your downline");
        // After a refusal the input dialog stays open, so the user can try another number.
        assertTrue(input.isShowing());
    }

    @Test
    public void logoutTakesTwoConfirmationsAndLandsOnSignIn() {
        MainActivity main = signIn(RETAILER);
        main.findViewById(R.id.ll_logout).performClick();
        // The first confirmation is refused, which shows a cancelled notice and starts nothing.
        tapInDialog("No,cancel!");
        assertTrue(dialogTexts().contains("Cancelled!"));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.ll_logout).performClick();
        tapInDialog("Yes,logout!");
        assertTrue(dialogTexts().contains("Logout Successfully!"));
        // After confirming, the success notice shows, but the sign-in screen opens only when OK is
        // tapped.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapInDialog("OK");
        // start fails unless the next intent queued by the dashboard names LoginActivity.
        start(LoginActivity.class, main);
        // Logout also removes the stored login from its preferences.
        assertNull(main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.loginPref, null));
    }

    @Test
    public void paymentResultShowsAToastPerKnownStatus() {
        MainActivity main = signIn(RETAILER);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Result code 0 with no data must add no toast, since three toasts in all are counted at
        // the end.
        home.onActivityResult(1, 0, null);
        String response = "[{\"Message\":\"Done\",\"StatusCode\":\"001\",\"RRN\":\"R1\",\"CustNo\":\"C1\",\"bankmessage\":\"ok\",\"Balance_Details\":\"900\"},"
                + "{\"Message\":\"Other\",\"StatusCode\":\"777\",\"RRN\":\"R2\",\"CustNo\":\"C2\",\"bankmessage\":\"-\"},"
                + "{\"Message\":\"Failed\",\"StatusCode\":\"009\",\"RRN\":\"R3\",\"CustNo\":\"C3\",\"bankmessage\":\"declined\"}]";
        home.onActivityResult(1, 2, new Intent().putExtra("Response", response).putExtra("Message", "back"));
        assertEquals(3, ShadowToast.shownToastCount());
        // One toast joins the request code, the result code, the Message extra and the raw
        // Response.
        assertTrue(ShadowToast.showedToast("Mess 1 2 back, " + response));
        // Status 001 gets a toast with the balance details; status 777 gets none.
        assertTrue(ShadowToast.showedToast("Message :Done\nRRN :R1\nCustNo :C1\nbankmessage :ok\nBalance_Details:900\n"));
        // Status 009 gets a toast without a balance line, and being last in the array it is the
        // latest toast.
        assertEquals("Message :Failed\nRRN :R3\nCustNo :C3\nbankmessage :declined\n", ShadowToast.getTextOfLatestToast());
    }
}
