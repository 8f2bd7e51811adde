/*
 * Sends a wallet fund transfer to the number passed in as the "dis_name" extra, with an amount and
 * a fund type picked by two radio buttons. getIds fills the number field, builds a loader whose
 * dismissal enables the send button again, and wires the clicks. onClick validates both fields,
 * checks the network and calls UtilMethods.FundTransfer. A "fund_transfer" message on GlobalBus
 * resets the form to its starting state.
 */
package com.melvevia.livepay.Activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.GlobalBus;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletTransfer extends AppCompatActivity implements View.OnClickListener{
    private Toolbar toolBar;
    RadioButton radioPrepaid, radioUtility;
    private EditText etNumber, etAmount;
    private Button btFundTransfer;
    CustomLoader loader;
    /**
     * "1" means Prepaid and "2" means Utility. The value starts as "1" whichever radio the layout
     * checks first, and changes only when a radio is clicked.
     */
    String fundType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        getIds();
    }

    //find view by id's
    public void getIds(){
        String st_dis_name = getIntent().getExtras().getString("dis_name");
        Log.e("name", " "+st_dis_name);

        toolBar = (Toolbar) findViewById(R.id.toolbar);
        toolBar.setTitle("Fund Transfer");
        toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loader = new CustomLoader(WalletTransfer.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The listener uses btFundTransfer, which is assigned further down in getIds. This works
        // because a dismissal can only come after getIds has finished.
        loader.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                btFundTransfer.setEnabled(true);
            }
        });
        radioPrepaid = (RadioButton) findViewById(R.id.radio_prepaid);
        radioUtility = (RadioButton) findViewById(R.id.radio_utility);
        etNumber = (EditText) findViewById(R.id.et_number);
        // The number field is prefilled from the "dis_name" extra, so the user normally only
        // enters the amount.
        etNumber.setText(st_dis_name);
        etAmount = (EditText) findViewById(R.id.et_amount);
        btFundTransfer = (Button) findViewById(R.id.bt_fund_transfer);
        radioPrepaid.setText("Prepaid ");
        radioUtility.setText("Utility ");
        setListners();
    }

    //set listner
    public void setListners(){
        btFundTransfer.setOnClickListener(this);
        radioPrepaid.setOnClickListener(this);
        radioUtility.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if(v == btFundTransfer){
            // validationForm returns the count of missing fields, 0 to 2. Only 0 lets the transfer
            // go ahead.
            if (validationForm("") == 0) {
                if(UtilMethods.INSTANCE.isNetworkAvialable(WalletTransfer.this)){
                    // Disabled while the request runs, so a second tap cannot send it twice. The
                    // loader is dismissed on any answer, and that enables it again.
                    btFundTransfer.setEnabled(false);
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // The number and amount are sent as typed, without trimming, together with the
                    // current fundType.
                    UtilMethods.INSTANCE.FundTransfer(this,etNumber.getText().toString(),
                            etAmount.getText().toString(),fundType, loader);
                }else{
                    UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),
                            getResources().getString(R.string.err_msg_network));
                }
            }
        }
        // A radio click only updates fundType. Its value is read when the send button is tapped.
        if (v == radioPrepaid) {
            fundType = "1";
            Log.e("fund",fundType);
        }
        if (v == radioUtility) {
            fundType = "2";
            Log.e("fund",fundType);
        }

    }

    //form Validation
    private int validationForm(String error_msg) {
        // The count starts at 0 and error_mob_number adds one for each missing field.
        int error = 0;
        error = error_mob_number(error, error_msg);
        return error;
    }

    //Validation on Number and Amount
    private int error_mob_number(int validation, String error_msg) {
        // Text is trimmed before the length check, so a number of only spaces counts as missing
        // and gets the error.
        if (etNumber.getText() != null && etNumber.getText().toString().trim().length() > 0) {

        } else {
            etNumber.setError("Please enter valid Number!!");
            etNumber.requestFocus();
            validation++;
        }

        // The amount is checked after the number, so when both are empty the focus ends on the
        // amount field.
        if (etAmount.getText() == null || etAmount.getText().toString().trim().length() <= 0) {
            etAmount.setError("Please enter valid Amount!!");
            etAmount.requestFocus();
            validation++;
        }
        return validation;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked against EventBus.getDefault() first, because onStart runs again
        // on every return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only in onDestroy, so the reset message is still handled while the
        // screen is stopped.
        GlobalBus.getBus().unregister(this);
    }
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Clears both fields and checks Prepaid again, with its fund type. The labels are reset
        // without the trailing space set in getIds.
        if(message.getMessage().equalsIgnoreCase("fund_transfer")){
            etNumber.setText("");
            etAmount.setText("");

            // The reset sets fundType back to "1" together with checking Prepaid, so the radio
            // state and the value sent stay in step.
            radioPrepaid.setText("Prepaid");
            radioPrepaid.setChecked(true);
            fundType = "1";
            radioUtility.setText("Utility");
        }
    }
}
