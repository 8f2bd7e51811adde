/*
 * Shows each operator's commission through ReportActivity; CommissionSlab takes only the login, so
 * the today argument goes unused.
 */
package com.melvevia.livepay.CommissionSlab.ui;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * The commission of each operator.
 */
public class CommissionScreen extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.CommissionSlab(mobile, password);
    }
}
