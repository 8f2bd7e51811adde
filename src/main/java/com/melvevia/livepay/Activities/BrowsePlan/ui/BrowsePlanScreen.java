/*
 * Lists the recharge plans returned for the operator and circle given in the "OpRefOp" and
 * "OpRefCircle" extras, using ReportActivity's loader and row display. A tap posts that row's
 * "Amount" on GlobalBus as a "planSelected" message and closes the screen.
 */
package com.melvevia.livepay.Activities.BrowsePlan.ui;

import android.os.Bundle;

import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.EndPointInterface;
import com.melvevia.livepay.Util.GlobalBus;

import retrofit2.Call;

/**
 * The plans of an operator in a circle; a tap hands the plan's amount back to the recharge screen.
 */
public class BrowsePlanScreen extends ReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // get("Amount") is null when a row lacks that key, and getAsString would then throw.
            GlobalBus.getBus().post(new ActivityActivityMessage("planSelected", rows.get(position).get("Amount").getAsString()));
            finish();
        });
    }

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        return api.RechargePlans(mobile, password, getIntent().getStringExtra("OpRefOp"), getIntent().getStringExtra("OpRefCircle"));
    }
}
