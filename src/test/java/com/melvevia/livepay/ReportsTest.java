package com.melvevia.livepay;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melvevia.livepay.Activities.DMRReport;
import com.melvevia.livepay.Activities.FundRecReport;
import com.melvevia.livepay.Activities.LedgerReport;
import com.melvevia.livepay.Activities.RechargeHistory;
import com.melvevia.livepay.CommissionSlab.ui.CommissionScreen;
import com.melvevia.livepay.DMR.ui.BeneficiaryListScreen;
import com.melvevia.livepay.Fragments.ProfileDashboard;
import com.melvevia.livepay.Fragments.SupportDashboard;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.UtilMethods;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends LivePayTestCase {

    /** Opens a report from a dashboard view and returns its rows once they are listed. */
    private static String report(MainActivity main, int view, Class<? extends Activity> type) {
        main.findViewById(view).performClick();
        Activity report = start(type, main);
        ListView list = report.findViewById(R.id.list);
        waitFor("the rows of " + type.getSimpleName(), () -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            texts.add(rows.getItem(i).toString());
        }
        return String.join("\n\n", texts);
    }

    private void waitForKey(MainActivity main, String mobile) {
        waitFor("the key", () -> server.users.get(mobile).key.equals(UtilMethods.INSTANCE.getRegKey(main)));
    }

    @Test
    public void aRechargeShowsInTheRechargeReportAndTheLedger() {
        MainActivity main = signIn(RETAILER);
        waitForKey(main, RETAILER);
        UtilMethods.INSTANCE.afterLogintoPreviousWindow(main, "9810012345", "149", "1", "", false, "", "", "", "", "1", null);
        waitForDialog("Recharge of 149.00 to 9810012345 successful");
        String recharges = report(main, R.id.specificReport, RechargeHistory.class);
        assertTrue(recharges, recharges.contains("Mobile : 9810012345\nOperator : Airtel\nAmount : 149.00\nStatus : Success"));
        String ledger = report(main, R.id.ledgerReport, LedgerReport.class);
        assertTrue(ledger, ledger.contains("Debit : 149.00\nBalance : 4851.00"));
    }

    @Test
    public void aTransferReceivedShowsInFundReceived() {
        MainActivity distributor = signIn(DISTRIBUTOR);
        waitForKey(distributor, DISTRIBUTOR);
        UtilMethods.INSTANCE.FundTransfer(distributor, RETAILER, "250", "2", null);
        waitForDialog("Fund transfer of 250.00 to Ravi Stores successful");
        String received = report(signIn(RETAILER), R.id.fundRecReport, FundRecReport.class);
        assertTrue(received, received.contains("From : Kumar Distributors\nAmount : 250.00\nWallet : Utility"));
    }

    @Test
    public void commissionAndDisputesListTheServersRows() {
        MainActivity main = signIn(RETAILER);
        String commission = report(main, R.id.commisionSlab, CommissionScreen.class);
        assertTrue(commission, commission.contains("Operator : Airtel\nCommission : 3.00 %"));
        main.findViewById(R.id.disputeReport).performClick();
        waitForDialog("Mobile : 9810012345\nAmount : 149\nStatus : Under review");
    }

    private static void dmrSender(MainActivity main, String sender) {
        main.findViewById(R.id.ll_dmr).performClick();
        waitForDialog("Outlet OUT1001");
        ((EditText) dialog().findViewById(R.id.downlineMobileNumber)).setText(sender);
        dialog().findViewById(R.id.okButton).performClick();
    }

    @Test
    public void dmrLogsTheSenderInAndOpensItsBeneficiariesAndReport() {
        MainActivity main = signIn(RETAILER);
        dmrSender(main, "9999999999");
        waitForDialog("Sender not registered");
        main.findViewById(R.id.ll_ben_list).performClick();
        waitForDialog("Please log in a sender through DMR first.");
        main.findViewById(R.id.dmrReport).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        dmrSender(main, "9123456780");
        waitForDialog("Remaining Limit : 25000");
        assertEquals("9123456780", main.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.senderNumberPref, null));
        String beneficiaries = report(main, R.id.ll_ben_list, BeneficiaryListScreen.class);
        assertTrue(beneficiaries, beneficiaries.contains("Name : Geeta Lal\nAccountNo : 987654321098"));
        String transfers = report(main, R.id.dmrReport, DMRReport.class);
        assertTrue(transfers, transfers.contains("AccountNo : 123456789012\nAmount : 2000\nStatus : Success"));
    }

    @Test
    public void profileShowsTheLoginAndSupportTheNumbers() {
        MainActivity main = signIn(RETAILER);
        assertEquals("Name : Ravi Stores\nMobile : 9000000001\nRole : Retailer", report(main, R.id.profile, ProfileDashboard.class));
        String support = report(main, R.id.support, SupportDashboard.class);
        assertTrue(support, support.contains("Name : Customer Care\nNumber : 1800 120 4455"));
    }
}
