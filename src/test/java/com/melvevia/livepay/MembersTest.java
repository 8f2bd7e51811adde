/*
 * Checks the distributor's member list and wallet transfers, and the retailer's payment request,
 * against the balances and records the server keeps. members() signs in as the distributor, opens
 * the list from the exchange-money tile and waits for its two rows. topUp taps a row's top-up
 * button and starts the WalletTransfer screen that the list queued. Balances are compared as
 * BigDecimal, whose equals also compares scale, so "5300.00" would not match "5300".
 */
package com.melvevia.livepay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.livepay.Activities.BankDetailList;
import com.melvevia.livepay.Activities.PaymentRequest;
import com.melvevia.livepay.Activities.WalletTransfer;
import com.melvevia.livepay.Userlist.ui.DisMemberList;
import com.melvevia.livepay.Util.ApplicationConstant;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MembersTest extends LivePayTestCase {

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be one of the rows already on screen.
     */
    private static WalletTransfer topUp(DisMemberList members, int position) {
        RecyclerView list = members.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnTopupTranfer).performClick();
        return start(WalletTransfer.class, members);
    }

    private static DisMemberList members() {
        MainActivity main = signIn(DISTRIBUTOR);
        main.findViewById(R.id.ll_exchange_money).performClick();
        DisMemberList members = start(DisMemberList.class, main);
        // The wait ends when the adapter holds the two members the server lists for the
        // distributor.
        waitFor("the members", () -> ((RecyclerView) members.findViewById(R.id.list)).getAdapter().getItemCount() == 2);
        return members;
    }

    @Test
    public void theDistributorTopsUpItsMembersFromEitherWallet() {
        DisMemberList members = members();
        String shown = texts(members.findViewById(R.id.list));
        assertTrue(shown, shown.contains("Ravi Stores") && shown.contains("Sita Mobiles"));

        WalletTransfer prepaid = topUp(members, 0);
        // The first row fills the number field with that member's number.
        assertEquals(RETAILER, text(prepaid.findViewById(R.id.et_number)));
        type(prepaid, R.id.et_amount, "300");
        prepaid.findViewById(R.id.bt_fund_transfer).performClick();
        waitForDialog("Fund transfer of 300.00 to Ravi Stores successful");
        // 300 moves from the prepaid wallets: 5000.00 plus 300 gives 5300.00 for the retailer, and
        // 50000.00 minus 300 gives 49700.00 for the distributor.
        assertEquals(new BigDecimal("5300.00"), server.users.get(RETAILER).prepaid);
        assertEquals(new BigDecimal("49700.00"), server.users.get(DISTRIBUTOR).prepaid);
        // A successful transfer clears both fields.
        assertEquals("", text(prepaid.findViewById(R.id.et_number)));
        assertEquals("", text(prepaid.findViewById(R.id.et_amount)));

        WalletTransfer utility = topUp(members, 1);
        // The utility radio button moves the next transfer from the utility wallet.
        utility.findViewById(R.id.radio_utility).performClick();
        type(utility, R.id.et_amount, "200");
        utility.findViewById(R.id.bt_fund_transfer).performClick();
        waitForDialog("Fund transfer of 200.00 to Sita Mobiles successful");
        // The 200 lands in the utility wallet, 500.00 plus 200 giving 700.00, while the prepaid
        // wallet keeps 1000.00.
        assertEquals(new BigDecimal("700.00"), server.users.get(PIN_RETAILER).utility);
        assertEquals(new BigDecimal("1000.00"), server.users.get(PIN_RETAILER).prepaid);

        // The next transfer on the same screen goes from the prepaid wallet that it shows checked.
        waitFor("the button", () -> utility.findViewById(R.id.bt_fund_transfer).isEnabled());
        // The number is typed again because the last success cleared it.
        type(utility, R.id.et_number, PIN_RETAILER);
        type(utility, R.id.et_amount, "50");
        utility.findViewById(R.id.bt_fund_transfer).performClick();
        waitForDialog("Fund transfer of 50.00 to Sita Mobiles successful");
        // This transfer goes to the prepaid wallet: 1000.00 plus 50 gives 1050.00.
        assertEquals(new BigDecimal("1050.00"), server.users.get(PIN_RETAILER).prepaid);
    }

    @Test
    public void aTransferWithEmptyFieldsOverTheBalanceOrOutsideTheDownlineMovesNothing() {
        DisMemberList members = members();
        WalletTransfer transfer = topUp(members, 0);
        type(transfer, R.id.et_number, "");
        // Both fields are checked before anything is sent, so both get errors from one tap.
        transfer.findViewById(R.id.bt_fund_transfer).performClick();
        assertEquals("Please enter valid Number!!", ((EditText) transfer.findViewById(R.id.et_number)).getError().toString());
        assertEquals("Please enter valid Amount!!", ((EditText) transfer.findViewById(R.id.et_amount)).getError().toString());

        type(transfer, R.id.et_number, RETAILER);
        type(transfer, R.id.et_amount, "999999");
        transfer.findViewById(R.id.bt_fund_transfer).performClick();
        // 999999 is over the distributor's balance, and the server's refusal is shown in a dialog.
        waitForDialog("Insufficient balance");

        // A second transfer screen is opened from the same list for a number outside the downline.
        WalletTransfer outside = topUp(members, 0);
        type(outside, R.id.et_number, "9000000099");
        type(outside, R.id.et_amount, "10");
        outside.findViewById(R.id.bt_fund_transfer).performClick();
        waitForDialog("This number is not in your downline");
        assertEquals(new BigDecimal("50000.00"), server.users.get(DISTRIBUTOR).prepaid);
        // The distributor's unchanged balance and the empty transfer record show that none of the
        // attempts moved money.
        assertTrue(server.fundsReceived.isEmpty());
    }

    @Test
    public void requestMoneyPicksWhomToAskAndTheServerRecordsTheRequest() {
        MainActivity main = signIn(RETAILER);
        // Sign-in also stores the bank details list in preferences; the test waits for it before
        // opening the request screen.
        waitFor("the bank details", () -> main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.bankDetailListPref, null) != null);
        main.findViewById(R.id.ll_request_money).performClick();
        PaymentRequest request = start(PaymentRequest.class, main);
        type(request, R.id.et_amount, "2500");
        type(request, R.id.et_transaction_id, "UTR778899");
        request.findViewById(R.id.bt_request).performClick();
        // With amount and transaction id filled, the only thing missing is the recipient, and the
        // request is not sent.
        assertEquals("Please select whom to request", ((TextView) request.findViewById(R.id.tv_requested_to)).getError().toString());

        request.findViewById(R.id.tv_requested_to).performClick();
        BankDetailList whom = start(BankDetailList.class, request);
        RecyclerView list = whom.findViewById(R.id.list);
        // The second row is the admin, so the first row is the distributor.
        assertEquals("Admin", text(list.findViewHolderForAdapterPosition(1).itemView));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a row closes the list, and the request screen shows the choice at once, with no
        // result handed over by the test.
        assertTrue(whom.isFinishing());
        assertEquals("Distributor - Kumar Distributors", text(request.findViewById(R.id.tv_requested_to)));

        ((Spinner) request.findViewById(R.id.sp_bank)).setSelection(1);
        ((Spinner) request.findViewById(R.id.sp_mode)).setSelection(1);
        // Selection 1 in each spinner is the second entry, which gives the recorded account number
        // and NEFT mode.
        request.findViewById(R.id.bt_request).performClick();
        waitForDialog("Payment request of 2500.00 sent");
        // Each entry is the request as the server received it, keyed by field name.
        Map<String, Object> recorded = server.paymentRequests.get(0);
        assertEquals(DISTRIBUTOR, recorded.get("RequestedTo"));
        assertEquals("012301234567", recorded.get("AccountNo"));
        assertEquals("NEFT", recorded.get("Mode"));
        assertEquals("UTR778899", recorded.get("TransactionID"));
    }
}
