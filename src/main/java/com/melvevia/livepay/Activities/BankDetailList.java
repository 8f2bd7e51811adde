/*
 * Lists the users from the bank detail JSON in the "bank_response" extra in a RecyclerView,
 * through BankDetailRoleAdapter. When the adapter reports a pick through AdapterClicked, the pick
 * is stored in the static requestedTo and the screen closes. The fields are static, so they
 * outlive this screen and are shared by the whole process. PaymentRequest reads them after it
 * resumes.
 */
package com.melvevia.livepay.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;
import com.melvevia.livepay.Api.Response.BankDetailResponse;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.BankDetailRoleAdapter;

/**
 * The users a payment request can be sent to; the choice is kept for PaymentRequest.
 */
public class BankDetailList extends AppCompatActivity {

    public static String SNo = "";
    /**
     * PaymentRequest clears this on create and blocks its request while it is empty.
     */
    public static String roleidpayment = "";
    /**
     * Set by AdapterClicked; PaymentRequest shows only the text before the first comma, so a value
     * "A,B" is shown as "A".
     */
    public static String requestedTo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Requested To");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Gson returns null for a missing extra, so without "bank_response" the getUserDetail call
        // below throws.
        BankDetailResponse response = new Gson().fromJson(getIntent().getStringExtra("bank_response"), BankDetailResponse.class);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BankDetailRoleAdapter(response.getUserDetail(), this));
    }

    /**
     * Storing the pick before finish() lets the screen underneath read it once it resumes.
     */
    public void AdapterClicked(String roleAndRoleId) {
        requestedTo = roleAndRoleId;
        finish();
    }
}
