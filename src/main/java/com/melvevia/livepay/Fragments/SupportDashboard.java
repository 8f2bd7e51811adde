/*
 * Shows the support numbers through ReportActivity; GetNumberList takes only the app id, so the
 * login and date arguments go unused.
 */
package com.melvevia.livepay.Fragments;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * The support numbers.
 */
public class SupportDashboard extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.GetNumberList(ApplicationConstant.INSTANCE.appId);
    }
}
