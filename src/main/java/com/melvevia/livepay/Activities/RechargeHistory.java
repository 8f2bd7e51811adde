/*
 * Shows today's recharges through ReportActivity; LastRechargeStatus gets two empty arguments,
 * then today as both start and end date.
 */
package com.melvevia.livepay.Activities;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * Today's recharges.
 */
public class RechargeHistory extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.LastRechargeStatus(mobile, password, "", "", today, today);
    }
}
