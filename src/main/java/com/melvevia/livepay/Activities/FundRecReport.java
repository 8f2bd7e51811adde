/*
 * Shows the funds received through ReportActivity; FundReceiveStatus takes only the login, so the
 * today argument goes unused.
 */
package com.melvevia.livepay.Activities;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * The funds received.
 */
public class FundRecReport extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.FundReceiveStatus(mobile, password);
    }
}
