/*
 * Collects the number, the amount and up to four operator-specific fields for one provider, then
 * sends the recharge, bill-fetch, plan or customer-info request through UtilMethods. getId reads
 * the extras sent by the provider screen and shows only the option rows whose labels arrived
 * non-empty. It also adds text watchers that enable the recharge button only while both number and
 * amount hold text. Visible then shows the category-specific links and sets the plan code from the
 * operator name. Recharge first needs a registration key, then either asks PinPasswordMatcher for
 * the PIN and sends from onActivityResult, or sends at once. A "refreshvalue_Sec" bus message then
 * clears the form, closes the screen and refreshes the balance.
 */
package com.melvevia.livepay.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.GlobalBus;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SecondRechargeActivity extends AppCompatActivity implements View.OnClickListener {
    private static String LOG_TAG = "EXAMPLE";
    String operatorSelected = "";
    /**
     * The numeric operator id is sent to the server calls as text, built by prefixing it with "".
     */
    int operatorSelectedId = 0;
    String  paramValue1 = "";
    String paramValue2 = "";
    String paramValue3 = "";
    String paramValue4 = "";
    /**
     * Page is passed as the last text argument of afterLogintoPreviousWindow in both recharge
     * paths.
     */
    public String Page="2";
    /**
     * Set only in Visible, from the operator name, and only for the dth category. Any other case
     * keeps "" and that empty code is what DTHPlans and DTHCustomerInfo receive.
     */
    String planCode="";
    String fromval="";
    String dthinfoval = "";
    private EditText etNumber, etAmount, etOption1, etOption2, etOption3, etOption4;
    private Button btRecharge;
    private TextView tvOption1, tvOption2, tvOption3, tvOption4,
            tv_browse_plan, dthinfo, viewbill;
    private LinearLayout llOption1, llOption2, llOption3, llOption4;
    /**
     * The shared full-screen loader, used by the bill fetch, the recharge and the balance check.
     * The plan and customer-info requests build their own local loaders instead.
     */
    CustomLoader loader;
    boolean flagElectricity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_recharge);
        getId();
    }

    private void getId() {
        operatorSelected = getIntent().getExtras().getString("selected");
        operatorSelectedId = getIntent().getExtras().getInt("selectedId");
        paramValue1=getIntent().getExtras().getString("param1");
        paramValue2=getIntent().getExtras().getString("param2");
        paramValue3=getIntent().getExtras().getString("param3");
        paramValue4=getIntent().getExtras().getString("param4");
        dthinfoval=getIntent().getExtras().getString("dthinfo");
        fromval = getIntent().getExtras().getString("from");

        Log.e("fromvaldthinfoval", "fromval "+dthinfoval);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(operatorSelected);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etNumber = (EditText) findViewById(R.id.et_number);
        etOption1 = (EditText) findViewById(R.id.et_option1);
        etOption2 = (EditText) findViewById(R.id.et_option2);
        etOption3 = (EditText) findViewById(R.id.et_option3);
        etOption4 = (EditText) findViewById(R.id.et_option4);
        etAmount = (EditText) findViewById(R.id.et_amount);
        tvOption1 = (TextView) findViewById(R.id.tv_option1);
        tvOption2= (TextView) findViewById(R.id.tv_option2);
        tvOption3 = (TextView) findViewById(R.id.tv_option3);
        tvOption4 = (TextView) findViewById(R.id.tv_option4);
        tv_browse_plan = (TextView) findViewById(R.id.tv_browse_plan);
        dthinfo = (TextView) findViewById(R.id.dthinfo);
        viewbill = (TextView) findViewById(R.id.viewbill);
        llOption1 = (LinearLayout) findViewById(R.id.ll_option1);
        llOption2 = (LinearLayout) findViewById(R.id.ll_option2);
        llOption3 = (LinearLayout) findViewById(R.id.ll_option3);
        llOption4 = (LinearLayout) findViewById(R.id.ll_option4);
        btRecharge = (Button) findViewById(R.id.bt_recharge);
        // The loader is created before the listeners are set, since any later click may show it.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        etNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Only the button state that validateNumber sets matters here; the method's return
                // value changes nothing, because the watcher ends either way.
                if (validateNumber()) return;
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (validateAmount()) return;
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        Log.e("value","paramValue1 : "+paramValue1+" ,paramValue2 : "+paramValue2+" ,paramValue3 : "+paramValue3);
        // Each option row is visible only when its label is non-empty. The same check later
        // decides whether its field is read at all, so a hidden row always sends "".
        if (paramValue1 != null && paramValue1.length() > 0) {
            tvOption1.setText(paramValue1);
            llOption1.setVisibility(View.VISIBLE);
        }else{
            llOption1.setVisibility(View.GONE);
        }

        if (paramValue2 != null && paramValue2.length() > 0) {
            tvOption2.setText(paramValue2);
            llOption2.setVisibility(View.VISIBLE);
        }else{
            llOption2.setVisibility(View.GONE);
        }

        if (paramValue3 != null && paramValue3.length() > 0) {
            tvOption3.setText(paramValue3);
            llOption3.setVisibility(View.VISIBLE);
        }else{
            llOption3.setVisibility(View.GONE);
        }

        if (paramValue4 != null && paramValue4.length() > 0) {
            tvOption4.setText(paramValue4);
            llOption4.setVisibility(View.VISIBLE);
        }else{
            llOption4.setVisibility(View.GONE);
        }

        setListners();
    }

    private void setListners() {
        // Visible depends on fromval and operatorSelected, so it must run after getId has read the
        // extras.
        Visible();
        btRecharge.setOnClickListener(this);
        tv_browse_plan.setOnClickListener(this);
        dthinfo.setOnClickListener(this);
        viewbill.setOnClickListener(this);
    }

    private void Visible() {
        Log.e("from "," from "+fromval);
     if(fromval.equalsIgnoreCase("dth")){
         tv_browse_plan.setVisibility(View.VISIBLE);
         dthinfo.setVisibility(View.VISIBLE);
        // Operator names are compared ignoring case against six fixed names, and each maps to its
        // own two-letter code. Any other name leaves planCode as "".
        if (operatorSelected.equalsIgnoreCase("Airtel DTH"))
        {
            planCode = "AD";
        }
        else if (operatorSelected.equalsIgnoreCase("Dish Tv"))
         {
             planCode = "DT";
         }
         else if (operatorSelected.equalsIgnoreCase("Reliance Digital TV"))
         {
             planCode = "DB";
         }
         else if (operatorSelected.equalsIgnoreCase("Sun Direct"))
         {
             planCode = "SD";
         }
         else if (operatorSelected.equalsIgnoreCase("Tata Sky"))
         {
             planCode = "TS";
         }
         else if (operatorSelected.equalsIgnoreCase("Videocon D2H"))
         {
             planCode = "VD";
         }
     }else if(fromval.equalsIgnoreCase("electricity")){
         viewbill.setVisibility(View.VISIBLE);
 }}

    @Override
    public void onClick(View v) {

        // These are separate if statements, but a view equals at most one of the four fields, so
        // one tap starts at most one request.
        if (v == tv_browse_plan) {
            if(UtilMethods.INSTANCE.isNetworkAvialable(SecondRechargeActivity.this)){
                // This local loader shadows the field, so the plan request gets its own dialog
                // with a non-fullscreen theme.
                CustomLoader loader = new CustomLoader(SecondRechargeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.DTHPlans(SecondRechargeActivity.this,planCode,loader);
            }else{
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }
        }

        if (v == viewbill) {

            String Option1 = "";
            if (paramValue1 != null && paramValue1.length() > 0) {
                Option1 = etOption1.getText().toString().trim();
            }
            String Option2 = "";
            if (paramValue2 != null && paramValue2.length() > 0) {
                Option2 = etOption2.getText().toString().trim();
            }
            String Option3 = "";
            if (paramValue3 != null && paramValue3.length() > 0) {
                Option3 = etOption3.getText().toString().trim();
            }
            String Option4 = "";
            if (paramValue4 != null && paramValue4.length() > 0) {
                Option4 = etOption4.getText().toString().trim();
            }

            if(UtilMethods.INSTANCE.isNetworkAvialable(SecondRechargeActivity.this)){
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The bill fetch sends the trimmed number, the operator id as text and the four
                // option values, followed by a fixed "1".
                UtilMethods.INSTANCE.GetOperatorBill(SecondRechargeActivity.this,etNumber.getText().toString().trim()
                        ,""+operatorSelectedId,
                        Option1,Option2,Option3,Option4,"1",loader);

            }else{
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }
        }


        if(v == dthinfo){
               if(UtilMethods.INSTANCE.isNetworkAvialable(SecondRechargeActivity.this)){
                CustomLoader loader = new CustomLoader(SecondRechargeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.DTHCustomerInfo(SecondRechargeActivity.this,etNumber.getText().toString().trim(), planCode, loader);
            }else{
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network) );
            }
            }


        if (v == btRecharge) {
            Log.e("here", "come : " + UtilMethods.INSTANCE.getRegKey(this));
            // When the registration key is null or empty, only KeyUpdate runs. No recharge is sent
            // on this tap, so the user has to tap again after the key arrives.
            if (UtilMethods.INSTANCE.getRegKey(this) != null && UtilMethods.INSTANCE.getRegKey(this).length() > 0) {
                SharedPreferences shareLogin = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref,
                        Context.MODE_PRIVATE);
                // When the PIN flag is set, the matcher starts with request code 3, and the
                // recharge is sent later from onActivityResult. Without the flag it is sent
                // straight away.
                if(shareLogin.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag,false)){
                    Intent intent3 = new Intent(SecondRechargeActivity.this, PinPasswordMatcher.class);
                    startActivityForResult(intent3, 3);
                }else {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);

                        String Option1 = "";
                        if (paramValue1 != null && paramValue1.length() > 0) {
                            Option1 = etOption1.getText().toString().trim();
                        }
                        String Option2 = "";
                        if (paramValue2 != null && paramValue2.length() > 0) {
                            Option2 = etOption2.getText().toString().trim();
                        }
                        String Option3 = "";
                        if (paramValue3 != null && paramValue3.length() > 0) {
                            Option3 = etOption3.getText().toString().trim();
                        }
                        String Option4 = "";
                        if (paramValue4 != null && paramValue4.length() > 0) {
                            Option4 = etOption4.getText().toString().trim();
                        }


                        // The recharge sends the trimmed number and amount, the operator id as
                        // text, a fixed "" and true, the four option values and Page, with the
                        // shared loader.
                        UtilMethods.INSTANCE.afterLogintoPreviousWindow(SecondRechargeActivity.this,
                                etNumber.getText().toString().trim(), etAmount.getText().toString().trim(),
                                "" + operatorSelectedId, "", true, Option1, Option2, Option3, Option4, Page,loader);
                    } else {
                        UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title),
                                getResources().getString(R.string.err_msg_network));
                    }
                }
            } else {
                UtilMethods.INSTANCE.KeyUpdate(SecondRechargeActivity.this,UtilMethods.INSTANCE.getKeyId(this));
                Log.e("push", "Please wait");
            }
        }
    }

    //Validate Number
    private boolean validateNumber() {
        // The button is enabled only when the trimmed number is non-empty and the amount text is
        // non-empty. For example, number "98" with an empty amount keeps it disabled.
        if (etNumber.getText().toString().trim().isEmpty()) {
            btRecharge.setEnabled(false);
        } else {
            if (!etAmount.getText().toString().isEmpty()) {
                btRecharge.setEnabled(true);
                return false;
            } else {
                btRecharge.setEnabled(false);
            }
            return true;
        }
        return false;
    }


    //Validate Amount
    private boolean validateAmount() {
        // A non-empty trimmed amount enables the button only when the number is filled too; an
        // empty number takes the focus.
        if (etAmount.getText().toString().trim().isEmpty()) {
            btRecharge.setEnabled(false);
        } else {
            if (etNumber.getText().toString().trim().length() <= 0) {
                if (!etNumber.getText().toString().isEmpty()) {
                    btRecharge.setEnabled(true);
                } else {
                    btRecharge.setEnabled(false);
                    etNumber.requestFocus();
                }
                return false;
            } else {
                btRecharge.setEnabled(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check against EventBus.getDefault() runs before registering with GlobalBus, because
        // onStart runs again every time the screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only in onDestroy, so messages keep arriving while the screen is
        // stopped, for example while the PIN screen is on top.
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Clearing the fields also fires both text watchers. The button is then disabled
        // explicitly, onBackPressed closes the screen, and the balance check reuses the shared
        // loader.
        if(message.getMessage().equalsIgnoreCase("refreshvalue_Sec")){
            etNumber.setText("");
            etAmount.setText("");
            btRecharge.setEnabled(false);
            onBackPressed();
            UtilMethods.INSTANCE.BalanceCheck(SecondRechargeActivity.this,loader);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 3 sends the recharge, whatever the request code. Any other result, such
        // as a cancelled PIN screen returning 0, sends nothing.
        if (resultCode == 3) {
            Log.e("passwordpref", "677853  passwordpref");

            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);

                // The fields are read again here when the PIN screen returns, so the values sent
                // are the ones on screen at that moment.
                String Option1 = "";
                if (paramValue1 != null && paramValue1.length() > 0) {
                    Option1 = etOption1.getText().toString().trim();
                }
                String Option2 = "";
                if (paramValue2 != null && paramValue2.length() > 0) {
                    Option2 = etOption2.getText().toString().trim();
                }
                String Option3 = "";
                if (paramValue3 != null && paramValue3.length() > 0) {
                    Option3 = etOption3.getText().toString().trim();
                }
                String Option4 = "";
                if (paramValue4 != null && paramValue4.length() > 0) {
                    Option4 = etOption4.getText().toString().trim();
                }
                UtilMethods.INSTANCE.afterLogintoPreviousWindow(SecondRechargeActivity.this,
                        etNumber.getText().toString().trim(), etAmount.getText().toString().trim(),
                        "" + operatorSelectedId, "", true, Option1, Option2, Option3, Option4, Page,loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }
        }

    }
}
