/*
 * Shows today's money transfer rows through ReportActivity, calling DMRTransaction with today as
 * both ends of the range and an empty last argument.
 */
package com.melvevia.livepay.Activities;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * Today's money transfers.
 */
public class DMRReport extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.DMRTransaction(mobile, password, today, today, "");
    }
}
