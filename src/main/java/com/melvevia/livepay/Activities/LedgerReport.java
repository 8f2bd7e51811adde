/*
 * Shows today's ledger rows through ReportActivity, calling Ledger with today as both ends of the
 * range and an empty last argument.
 */
package com.melvevia.livepay.Activities;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * Today's ledger rows.
 */
public class LedgerReport extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.Ledger(mobile, password, today, today, "");
    }
}
