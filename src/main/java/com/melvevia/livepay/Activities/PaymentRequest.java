/*
 * Builds a payment request form from the bank detail JSON in the "bank_response" extra. The form
 * has one spinner entry per bank account, plus amount, transaction id and mode fields. Tapping the
 * requested-to text opens BankDetailList with the same JSON, and the chosen recipient is read back
 * from that class's static fields. request() checks the recipient, amount and transaction id in
 * turn, then sends PaymentRequest with the loader shown; on a reply it shows the server message
 * and clears both text fields. Between onStart and onDestroy the screen listens on GlobalBus for a
 * "BankDetails" message that refreshes the recipient label.
 */
package com.melvevia.livepay.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.melvevia.livepay.Api.Response.BankDetailResponse;
import com.melvevia.livepay.Api.Response.RechargeResponse;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.BankDetail;
import com.melvevia.livepay.Util.GlobalBus;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Asks a user of the chain for money paid into one of the bank accounts of the bank detail answer.
 */
public class PaymentRequest extends AppCompatActivity {

    TextView tvRequestedTo;
    Spinner spBank, spMode;
    EditText etAmount, etTransactionId;
    /**
     * Same order as the spinner entries, so the spinner's position picks the account that is sent.
     */
    ArrayList<BankDetail> banks;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Request");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final String bankResponse = getIntent().getStringExtra("bank_response");
        // A missing extra makes Gson return null, so getBankDetail throws here; a null account
        // list would throw in the loop below.
        banks = new Gson().fromJson(bankResponse, BankDetailResponse.class).getBankDetail();
        ArrayList<String> bankNames = new ArrayList<>();
        for (BankDetail bank : banks) {
            // A bank "X" with account "123" is shown as "X - 123".
            bankNames.add(bank.getBankName() + " - " + bank.getAccountNo());
        }
        tvRequestedTo = findViewById(R.id.tv_requested_to);
        spBank = findViewById(R.id.sp_bank);
        spBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, bankNames));
        spMode = findViewById(R.id.sp_mode);
        etAmount = findViewById(R.id.et_amount);
        etTransactionId = findViewById(R.id.et_transaction_id);
        // Clears any pick left from an earlier visit, so request() refuses to send until a new
        // recipient is stored.
        BankDetailList.roleidpayment = "";
        // Passes the same JSON on, so the list screen shows the users from this answer.
        tvRequestedTo.setOnClickListener(v -> startActivity(new Intent(this, BankDetailList.class).putExtra("bank_response", bankResponse)));
        findViewById(R.id.bt_request).setOnClickListener(v -> request());
    }

    private void request() {
        // The checks stop at the first failing field, which alone gets the error.
        if (BankDetailList.roleidpayment.isEmpty()) {
            tvRequestedTo.setError("Please select whom to request");
        } else if (etAmount.getText().toString().trim().isEmpty()) {
            etAmount.setError("Please enter valid Amount!!");
        } else if (etTransactionId.getText().toString().trim().isEmpty()) {
            etTransactionId.setError("Please enter the transaction id");
        } else {
            loader.show();
            // The account comes from the spinner position in banks, and the mode is the text of
            // the chosen spMode entry, so spMode needs a selected entry. Amount and transaction id
            // are sent trimmed.
            UtilMethods.INSTANCE.call(this, UtilMethods.INSTANCE.getApi().PaymentRequest(UtilMethods.INSTANCE.mobile(this),
                    UtilMethods.INSTANCE.password(this), banks.get(spBank.getSelectedItemPosition()).getAccountNo(),
                    etTransactionId.getText().toString().trim(), etAmount.getText().toString().trim(), "1",
                    BankDetailList.roleidpayment, spMode.getSelectedItem().toString()), loader, (RechargeResponse response, String json) -> {
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(response.getMessage()).show();
                // Emptying both fields makes the checks above block a second send until new values
                // are typed.
                etAmount.setText("");
                etTransactionId.setText("");
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart runs again whenever the screen comes back into view, for example after
            // BankDetailList finishes.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart, so the bus drops this screen when it is destroyed.
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Messages from other senders, such as "planSelected", are ignored.
        if (message.getFrom().equalsIgnoreCase("BankDetails")) {
            // A value with no comma is shown whole. Clearing the error removes the prompt that
            // request() set.
            tvRequestedTo.setText(BankDetailList.requestedTo.split(",")[0]);
            tvRequestedTo.setError(null);
        }
    }
}
