/*
 * Drives the mobile recharge screen through number entry, the operator and circle pickers, browse
 * plans, offers, the phone book and the PIN step, checking the server's balances and its list of
 * recharges. openRecharge signs in, taps the Mobile tile and waits until the key stored in the app
 * equals the one the server holds for that user, because a recharge tap without a key asks for a
 * new one instead. The nested Contacts provider answers the contact and phone queries that the
 * phone-book pick makes. Amounts are BigDecimal with two decimals, so 5000.00 minus 199 is checked
 * as 4801.00.
 */
package com.melvevia.livepay;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.melvevia.livepay.Activities.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.livepay.Activities.PinPasswordMatcher;
import com.melvevia.livepay.Activities.RechargeActivity;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.UtilMethods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MobileRechargeTest extends LivePayTestCase {

    /** Opens the Mobile tile and waits for the key that the recharge screen asks for. */
    private RechargeActivity openRecharge(String mobile) {
        MainActivity main = signIn(mobile);
        main.findViewById(R.id.ll_phone).performClick();
        RechargeActivity recharge = start(RechargeActivity.class, main);
        // The key comes from the server after the screen opens, so without this wait a recharge
        // tap could find no key.
        waitFor("the key", () -> server.users.get(mobile).key.equals(UtilMethods.INSTANCE.getRegKey(recharge)));
        return recharge;
    }

    /** Types a number as a person would: the first four digits, then the rest. */
    private static void typeNumber(RechargeActivity recharge, String number) {
        EditText field = recharge.findViewById(R.id.et_number);
        // setText and append are separate text changes, so code watching the field sees the
        // four-digit prefix first and the whole number after.
        field.setText(number.substring(0, 4));
        field.append(number.substring(4));
    }

    private static void pickFromList(ListView list, int position) {
        // performItemClick needs a row view, so the adapter builds a fresh one; the position also
        // serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void pickInDialogFragment(RechargeActivity recharge, String tag, int position) {
        // The operator picker is tagged prepaid and the circle picker Dialog; the fragment's root
        // view must be the ListView.
        DialogFragment fragment = (DialogFragment) recharge.getSupportFragmentManager().findFragmentByTag(tag);
        pickFromList((ListView) fragment.getView(), position);
    }

    private void recharge(RechargeActivity recharge, String amount) {
        ((EditText) recharge.findViewById(R.id.et_amount)).setText(amount);
        // performClick runs the listener even on a disabled view, so this check stops a tap a
        // person could not make.
        assertTrue(recharge.findViewById(R.id.bt_recharge).isEnabled());
        recharge.findViewById(R.id.bt_recharge).performClick();
    }

    @Test
    public void aKnownSeriesPicksOperatorAndCircleAndTheRechargeDebitsTheBalance() {
        RechargeActivity recharge = openRecharge(RETAILER);
        typeNumber(recharge, "9810012345");
        // The recognised series fills operator and circle before any tap.
        assertEquals("Airtel", text(recharge.findViewById(R.id.tv_operator)));
        assertEquals("Delhi NCR", text(recharge.findViewById(R.id.tv_circle)));
        recharge(recharge, "199");
        waitForDialog("Recharge of 199.00 to 9810012345 successful");
        // 199 is taken from the retailer's 5000.00, leaving 4801.00.
        assertEquals(new BigDecimal("4801.00"), server.users.get(RETAILER).prepaid);
        assertEquals("Airtel", server.recharges.get(0).get("Operator"));
        tapInDialog("OK");
        // OK closes the screen and queues a fresh recharge screen, which start checks.
        assertTrue(recharge.isFinishing());
        start(RechargeActivity.class, recharge);
    }

    @Test
    public void operatorAndCirclePickedByHand() {
        RechargeActivity recharge = openRecharge(RETAILER);
        typeNumber(recharge, "5555012345");
        // This series is not recognised, so operator and circle stay empty.
        assertEquals("", text(recharge.findViewById(R.id.tv_operator)));
        recharge.findViewById(R.id.tv_circle).performClick();
        // Asking for the circle before an operator is chosen only shows a prompt.
        assertTrue(dialogTexts().contains("Please Select the Operator."));

        recharge.findViewById(R.id.tv_operator).performClick();
        // The picker is a DialogFragment; idling commits its transaction so that its view exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickInDialogFragment(recharge, "prepaid", 2);
        assertEquals("Jio", text(recharge.findViewById(R.id.tv_operator)));
        recharge.findViewById(R.id.tv_circle).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickInDialogFragment(recharge, "Dialog", 1);
        assertEquals("Mumbai", text(recharge.findViewById(R.id.tv_circle)));
        recharge(recharge, "239");
        waitForDialog("Recharge of 239.00 to 5555012345 successful");
        assertEquals("Jio", server.recharges.get(0).get("Operator"));
    }

    @Test
    public void aPlanPickedInBrowsePlansFillsTheAmount() {
        RechargeActivity recharge = openRecharge(RETAILER);
        typeNumber(recharge, "7021012345");
        recharge.findViewById(R.id.tv_browse_plan).performClick();
        BrowsePlanScreen plans = start(BrowsePlanScreen.class, recharge);
        // The list view is found only once the plans layout is in place, hence the null check
        // before the count.
        waitFor("the plans", () -> plans.findViewById(R.id.list) != null && ((ListView) plans.findViewById(R.id.list)).getCount() == 2);
        assertTrue(texts(plans.findViewById(R.id.list)).contains("Validity : 84 days"));
        pickFromList(plans.findViewById(R.id.list), 1);
        // Picking the second plan closes the plans screen and puts its amount in the recharge
        // screen's amount field.
        assertTrue(plans.isFinishing());
        assertEquals("666", text(recharge.findViewById(R.id.et_amount)));
    }

    @Test
    public void anOfferPickedFillsTheAmount() {
        RechargeActivity recharge = openRecharge(RETAILER);
        typeNumber(recharge, "9810012345");
        recharge.findViewById(R.id.tvRoffer).performClick();
        waitForDialog("special offer for 9810012345");
        // The offers dialog is an AlertDialog, whose list view takes the pick; the first offer
        // fills its amount.
        pickFromList(((AlertDialog) dialog()).getListView(), 0);
        assertEquals("184", text(recharge.findViewById(R.id.et_amount)));
    }

    /** A contacts provider with two contacts: Asha with her number, and Ravi with none. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Phone queries get one number only when the selection ends by comparing with id 7. Any
         * other URI gets a single contact row, chosen by the URI's last character: id 8 has no
         * phone number, and any other id is id 7 with one.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith("= 7")) {
                    // The number is stored with country code, spaces and punctuation, and the
                    // screen must reduce it to the ten digits 9810012345.
                    phones.addRow(new Object[]{"+91 (981) 001-2345"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(uri.toString().endsWith("8") ? new Object[]{"8", "0", "Ravi"} : new Object[]{"7", "1", "Asha"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactPickedFromThePhoneBookFillsTheNumber() {
        // The provider is registered before the screen opens, so the resolver finds it when the
        // pick comes back.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Robolectric.setupContentProvider(Contacts.class));
        RechargeActivity recharge = openRecharge(RETAILER);
        recharge.findViewById(R.id.iv_phone_book).performClick();
        // The phone-book icon starts a pick for a result; the captured intent is used to hand the
        // result back.
        ShadowActivity.IntentForResult pick = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(recharge).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Contact 7's number goes into the field, and its series fills the operator as typing
        // would.
        assertEquals("9810012345", text(recharge.findViewById(R.id.et_number)));
        assertEquals("Asha", text(recharge.findViewById(R.id.tv_name)));
        assertEquals("Airtel", text(recharge.findViewById(R.id.tv_operator)));

        shadowOf(recharge).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        // Contact 8 has no number, so a toast shows and the name from the last pick stays.
        assertEquals("Please select a valid number", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", text(recharge.findViewById(R.id.tv_name)));
    }

    @Test
    public void thePinUsersRechargeWaitsForTheRightPin() {
        RechargeActivity recharge = openRecharge(PIN_RETAILER);
        typeNumber(recharge, "9415012345");
        recharge(recharge, "107");
        // This user has a PIN, so the tap starts the PIN screen for a result instead of sending
        // the recharge.
        ShadowActivity.IntentForResult asked = shadowOf(recharge).getNextStartedActivityForResult();
        PinPasswordMatcher pin = Robolectric.buildActivity(PinPasswordMatcher.class, asked.intent).setup().get();
        type(pin, R.id.et_pin, "0000");
        pin.findViewById(R.id.bt_ok).performClick();
        // A wrong PIN keeps the PIN screen open, and no recharge reaches the server.
        assertEquals("Wrong PIN", ((EditText) pin.findViewById(R.id.et_pin)).getError().toString());
        assertFalse(pin.isFinishing());
        assertTrue(server.recharges.isEmpty());

        type(pin, R.id.et_pin, "1234");
        pin.findViewById(R.id.bt_ok).performClick();
        assertTrue(pin.isFinishing());
        // The right PIN closes the screen with result code 3.
        assertEquals(3, shadowOf(pin).getResultCode());
        // Robolectric does not pass the result back by itself, so the test delivers code 3 to the
        // recharge screen, which then sends the recharge.
        shadowOf(recharge).receiveResult(asked.intent, 3, null);
        waitForDialog("Recharge of 107.00 to 9415012345 successful");
        // 1000.00 minus 107 leaves 893.00.
        assertEquals(new BigDecimal("893.00"), server.users.get(PIN_RETAILER).prepaid);
    }

    @Test
    public void aRechargeOverTheBalanceGetsTheServersMessageAndDebitsNothing() {
        RechargeActivity recharge = openRecharge(RETAILER);
        typeNumber(recharge, "9810012345");
        // 99999 is over the 5000.00 balance, so the server refuses the recharge.
        recharge(recharge, "99999");
        waitForDialog("Insufficient balance");
        assertEquals(new BigDecimal("5000.00"), server.users.get(RETAILER).prepaid);
        assertTrue(server.recharges.isEmpty());
    }

    @Test
    public void withoutAKeyTheTapAsksForOne() {
        RechargeActivity recharge = openRecharge(RETAILER);
        // Mode 0 is MODE_PRIVATE; removing the stored key makes the next tap find none.
        recharge.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, 0).edit()
                .remove(ApplicationConstant.INSTANCE.regKeyPref).commit();
        String oldKey = server.users.get(RETAILER).key;
        typeNumber(recharge, "9810012345");
        recharge(recharge, "199");
        waitFor("a new key", () -> UtilMethods.INSTANCE.getRegKey(recharge) != null);
        // The tap fetched a new key, which the server changed, and sent no recharge.
        assertFalse(oldKey.equals(server.users.get(RETAILER).key));
        assertTrue(server.recharges.isEmpty());
    }
}
