/*
 * Lists beneficiaries through ReportActivity by calling GetBeneficiary with the sender number and
 * outlet id stored in the prefNamePref preferences.
 */
package com.melvevia.livepay.DMR.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.EndPointInterface;

import retrofit2.Call;

/**
 * The beneficiaries of the stored sender at the stored outlet.
 */
public class BeneficiaryListScreen extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Missing values are sent as empty strings and do not stop the request, so the reply
        // depends on an earlier step having stored both.
        return api.GetBeneficiary(mobile, password, prefs.getString(ApplicationConstant.INSTANCE.senderNumberPref, ""),
                prefs.getString(ApplicationConstant.INSTANCE.outletIdPref, ""));
    }
}
