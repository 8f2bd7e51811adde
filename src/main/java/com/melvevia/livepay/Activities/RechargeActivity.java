/*
 * Runs the mobile recharge screen: the user types or picks a ten-digit number, chooses prepaid or
 * postpaid, sets an amount and taps recharge. In prepaid mode the first four digits go to
 * UtilMethods.fetchOperator, whose comma-separated answer fills the operator and circle fields.
 * The operator id is then found by name in the operator list cached as JSON in shared preferences.
 * The public ItemClick and CircleClick methods apply an operator or circle chosen by hand, and two
 * text watchers keep the recharge button enabled only while number, amount and operator agree. The
 * recharge request goes out either straight from onClick or, when a PIN is required, from
 * onActivityResult after PinPasswordMatcher returns result code 3; event-bus messages fill the
 * amount or restart the screen.
 */
package com.melvevia.livepay.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.melvevia.livepay.Activities.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.livepay.Fragments.CircleFragment;
import com.melvevia.livepay.Fragments.OperatorFragment;
import com.melvevia.livepay.Fragments.dto.Operator;
import com.melvevia.livepay.Fragments.dto.OperatorList;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.FragmentActivityMessage;
import com.melvevia.livepay.Util.GlobalBus;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;
import com.melvevia.livepay.usefull.Preferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Operator state lives in two forms, the reference codes OpRefOp and OpRefCircle and the numeric
 * operatorSelectedId, and most checks accept either one as proof that an operator is known.
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    View circleDivider;
    private Button btRecharge;
    /**
     * True in prepaid mode; the postpaid radio sets it false, which turns off the lookup by number
     * prefix in SelectOperator.
     */
    boolean flagOperatorFetch = true;
    /**
     * Static, so the value outlives this activity instance; 0 means no operator, and onBackPressed
     * resets it.
     */
    public static int operatorSelectedId;
    public static String OpName = "";
    String OpCircleName = "", OpRefOp = "", OpRefCircle = "", Number = "", operatorSelected = "", RoundPayId = "", iconValue = "", Rofferval = "";
    TextView tvOperator, tvCircle, tvBrowsePlan, tvName, tvRoffer, tvRechargeNo, tvAmount, tvOperatorName;
    ImageView ivPhoneBook, opImg;
    /**
     * Overwritten in onCreate from the launching intent and later by the radio buttons; it is also
     * passed as the tag of the operator dialog.
     */
    public static String mobileType = "prepaid";
    public static String mobileFrom = "mobile";
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    static final int PICK_CONTACT = 1;
    RadioButton radioPrepaid, radioPostpaid;
    Button okButton, cancelButton;
    Preferences pref;
    private EditText etNumber, etAmount;
    /**
     * Passed unchanged as the page argument of afterLogintoPreviousWindow.
     */
    public String Page = "1";
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The launching intent must carry an extras bundle with a "type" entry, because
        // getExtras() returns null when it has none.
        mobileType = getIntent().getExtras().getString("type");
        // getId binds every view, so it must run before any other method touches a view field.
        getId();
        // The key update runs only when a key id is already stored.
        if (UtilMethods.INSTANCE.getKeyId(this) != null) {
            UtilMethods.INSTANCE.KeyUpdate(RechargeActivity.this, UtilMethods.INSTANCE.getKeyId(RechargeActivity.this));
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (reqCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                // managedQuery leaves this contact cursor's lifecycle to the activity, so it is
                // not closed here.
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // The contacts provider reports HAS_PHONE_NUMBER as "1" when the contact has
                    // at least one number, hence the string comparison.
                    String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    Number = "";
                    if (hasNumber.equalsIgnoreCase("1")) {
                        // Phone rows are filtered by the picked contact id, and only the first
                        // row's number is used.
                        Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null,
                                Phone.CONTACT_ID + " = " + contactId, null, null);
                        phones.moveToFirst();
                        etNumber.setText("");
                        if (phones != null && phones.moveToFirst()) {
                            Number = phones.getString(phones.getColumnIndex(Phone.NUMBER));
                            Log.e("number is:", Number);
                            phones.close();
                        }
                    }
                    // The display name comes from the contact cursor, not from the phone row.
                    String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
                    // Number is cleared for each pick, so a contact without a number shows the
                    // toast instead of filling the box.
                    if (!Number.equals("")) {
                        if (!name.equals("")) {
                            tvName.setText(name);
                            tvName.setVisibility(View.VISIBLE);
                        } else
                            tvName.setVisibility(View.VISIBLE);
                        // SetNumber normalises the raw number and also triggers the operator
                        // lookup.
                        SetNumber(Number);
                    } else
                        Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // result code 3 is returned by PinPasswordMatcher after a successful check
        if (resultCode == 3) {

            Log.e("passwordpref", "677853  passwordpref");
            // The recharge sends whatever the number and amount boxes hold now, so the values
            // entered before the PIN screen are the ones submitted; this block checks only the
            // result code and not the request code.
            if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.afterLogintoPreviousWindow(this, etNumber.getText().toString().trim(), etAmount.getText().toString().trim(), operatorSelectedId + "", "", false, "", "", "", "", Page, loader);
            } else
                UtilMethods.INSTANCE.NetworkError(RechargeActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));

        }
    }

    /**
     * Strips "+91", spaces, parentheses, underscores and hyphens; for example "+91 (987) 654-3210"
     * becomes "9876543210".
     */
    public void SetNumber(String contactNumber) {

        String mobileNumber = contactNumber.replace("+91", "");
        mobileNumber = mobileNumber.replace(" ", "");
        mobileNumber = mobileNumber.replace("(", "");
        mobileNumber = mobileNumber.replace(")", "");
        mobileNumber = mobileNumber.replace("_", "");
        mobileNumber = mobileNumber.replace("_", "");
        mobileNumber = mobileNumber.replace("-", "");
        // setText replaces the whole text, so the watcher sees a length of 10 and not 4 and does
        // not run the lookup itself; it still clears the amount.
        etNumber.setText(mobileNumber);
        String number = etNumber.getText().toString();

        // The lookup is therefore called here with the first four digits, "9876" in the example;
        // shorter numbers are never looked up.
        if (number.length() >= 4) {
            String prefix = number.substring(0, 4);
            Log.e("bar", prefix);
            SelectOperator(prefix);
        }

    }

    /**
     * Builds the toolbar and loader, binds the views, and attaches the watchers and click
     * listeners; circle and plan controls start hidden until an operator is known.
     */
    public void getId() {
        pref = new Preferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Mobile Recharge");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Full-screen translucent loader that is shown around each network call.
        loader = new CustomLoader(RechargeActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        tvName = findViewById(R.id.tv_name);
        tvOperator = findViewById(R.id.tv_operator);
        tvRoffer = findViewById(R.id.tvRoffer);
        tvCircle = findViewById(R.id.tv_circle);
        tvBrowsePlan = findViewById(R.id.tv_browse_plan);
        ivPhoneBook = findViewById(R.id.iv_phone_book);
        opImg = findViewById(R.id.opImg);
        radioPrepaid = findViewById(R.id.radio_prepaid);
        radioPostpaid = findViewById(R.id.radio_postpaid);
        btRecharge = findViewById(R.id.bt_recharge);
        circleDivider = findViewById(R.id.view1);
        etNumber = findViewById(R.id.et_number);
        etAmount = findViewById(R.id.et_amount);
        etNumber.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The lookup fires only when the length is exactly 4, which is when the fourth
                // digit is typed; pasting a longer number at once skips it.
                if (s.length() == 4) {

                    String text = etNumber.getText().toString();
                    SelectOperator(text);

                } else if (s.length() < 4) {
                    operatorSelected = "";
                    operatorSelectedId = 0;
                    OpRefOp = "";
                    OpRefCircle = "";
                    OpCircleName = "";
                }
                // Any change to the number clears the amount, so an amount picked for an earlier
                // number is not reused.
                etAmount.setText("");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                // Below four characters the operator and circle display is reset to hints and the
                // plan link hidden; validateMobile then decides the button state.
                if (s.length() < 4) {
                    tvOperator.setText("");
                    tvCircle.setText("");
                    tvOperator.setHint("Select Operator");
                    tvCircle.setHint("Select Circle");
                    btRecharge.setEnabled(false);
                    tvBrowsePlan.setVisibility(View.GONE);
                    OpRefOp = "";
                    OpRefCircle = "";
                    OpCircleName = "";
                    tvCircle.setVisibility(View.GONE);
                    circleDivider.setVisibility(View.GONE);
                    if (!validateMobile()) {
                        return;
                    }
                } else {
                    if (!validateMobile()) {
                        return;
                    }
                }

            }
        });
        // The amount watcher re-evaluates the button on every edit, and is what enables it once
        // all fields are filled.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!validateAmount()) {
                    return;
                }

            }
        });
        setListners();
        tvCircle.setVisibility(View.GONE);
        circleDivider.setVisibility(View.GONE);
        tvBrowsePlan.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        operatorSelectedId = 0;
        OpName = "";
        super.onBackPressed();
    }

    /**
     * An empty number disables the button. For exactly ten characters, focus moves to the amount
     * and the button stays disabled, because validateAmount is what enables it when the amount is
     * typed.
     */
    private boolean validateMobile() {
        if (etNumber.getText().toString().trim().isEmpty()) {
            btRecharge.setEnabled(false);
            return false;
        } else if (etNumber.getText().toString().trim().length() != 10) {
            if (!etAmount.getText().toString().isEmpty() && (!OpRefOp.equals("") || operatorSelectedId != 0)) {
                btRecharge.setEnabled(true);
            } else
                btRecharge.setEnabled(false);
            return false;
        } else {
            etAmount.requestFocus();
        }
        btRecharge.setEnabled(false);
        return true;
    }

    /**
     * Returns false only for an empty amount. Otherwise it enables the button when the number is
     * exactly ten characters and an operator is known by OpRefOp or by id, for example
     * "9876543210", "199" and id 5.
     */
    private boolean validateAmount() {
        if (etAmount.getText().toString().trim().isEmpty()) {
            btRecharge.setEnabled(false);
            return false;
        } else {
            if (!etNumber.getText().toString().isEmpty() && etNumber.getText().toString().trim().length() == 10 && (!OpRefOp.equals("") || operatorSelectedId != 0)) {
                btRecharge.setEnabled(true);
            } else
                btRecharge.setEnabled(false);
        }
        return true;
    }

    /**
     * Every clickable view reports to onClick, which tells them apart by identity.
     */
    private void setListners() {
        tvOperator.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvBrowsePlan.setOnClickListener(this);
        ivPhoneBook.setOnClickListener(this);
        radioPrepaid.setOnClickListener(this);
        radioPostpaid.setOnClickListener(this);
        btRecharge.setOnClickListener(this);
        tvRoffer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The checks that follow are independent ifs; only one can match because each compares
        // against a different view.
        if (v == tvOperator) {
            OperatorFragment dialog = new OperatorFragment();
            dialog.show(getSupportFragmentManager(), mobileType);
        }
        if (v == tvRoffer) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The ROffer request needs the number and the operator reference code; tvRoffer is
                // handed over with it.
                UtilMethods.INSTANCE.GetROffer(this, etNumber.getText().toString(), OpRefOp, loader, tvRoffer);
            } else
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
        }

        if (v == tvCircle) {
            // The circle dialog opens only once an operator is known by either its reference code
            // or its id.
            if (OpRefOp.equals("") && operatorSelectedId == 0) {
                UtilMethods.INSTANCE.Error(this, "Please Select the Operator.");
            } else {
                CircleFragment dialog = new CircleFragment();
                dialog.show(getSupportFragmentManager(), "Dialog");
            }
        }
        if (v == ivPhoneBook) {
            // The picked contact comes back through onActivityResult under PICK_CONTACT.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        }
        if (v == tvBrowsePlan) {
            Log.e("opname", OpRefOp + "," + "+" + OpRefCircle);
            // Plans need both the operator and the circle reference; the values are trimmed before
            // being passed as extras.
            if (OpRefOp.equals(""))
                UtilMethods.INSTANCE.Error(this, "No Plans available for this Operator");
            else if (OpRefCircle.equals(""))
                UtilMethods.INSTANCE.Error(this, "Please Select the Circle");
            else {
                Log.e(" argeP", " OpRefOp  " + OpRefOp.trim() + "  OpRefCircle  " + OpRefCircle.trim());
                Intent intent = new Intent(this, BrowsePlanScreen.class);
                intent.putExtra("OpRefOp", "" + OpRefOp.trim());
                intent.putExtra("OpRefCircle", "" + OpRefCircle.trim());
                intent.putExtra("Type", "RechargePlan");
                startActivity(intent);
            }
        }
        // Switching to prepaid re-enables the prefix lookup and clears the number, operator,
        // amount and references; clearing the number also makes the watcher reset
        // operatorSelectedId.
        if (v == radioPrepaid) {
            radioPrepaid.setChecked(true);
            radioPostpaid.setChecked(false);
            mobileType = "prepaid";
            flagOperatorFetch = true;
            tvCircle.setVisibility(View.GONE);
            circleDivider.setVisibility(View.GONE);
            etNumber.setText("");
            tvOperator.setText("");
            etAmount.setText("");
            OpRefOp = "";
            OpRefCircle = "";
            tvBrowsePlan.setVisibility(View.GONE);
        }
        // Postpaid clears the same fields but turns the prefix lookup off, so the operator must
        // come from the dialog.
        if (v == radioPostpaid) {
            radioPrepaid.setChecked(false);
            radioPostpaid.setChecked(true);
            mobileType = "postpaid";
            flagOperatorFetch = false;

            tvCircle.setVisibility(View.GONE);
            circleDivider.setVisibility(View.GONE);
            etNumber.setText("");
            tvOperator.setText("");
            etAmount.setText("");
            OpRefOp = "";
            OpRefCircle = "";
            tvBrowsePlan.setVisibility(View.GONE);
        }
        if (v == btRecharge) {

            Log.e("here", "come : " + UtilMethods.INSTANCE.getRegKey(RechargeActivity.this));
            // Without a stored registration key no recharge is sent; the else branch asks for a
            // key update instead.
            if (UtilMethods.INSTANCE.getRegKey(RechargeActivity.this) != null && UtilMethods.INSTANCE.getRegKey(RechargeActivity.this).length() > 0) {

                SharedPreferences loginPrefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
                // The PIN flag defaults to false when the preference has never been written.
                boolean value = loginPrefs.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
                // Without an operator id the PIN is not asked: the branch below refuses the tap.
                if (value && operatorSelectedId != 0) {
                    Intent i = new Intent(RechargeActivity.this, PinPasswordMatcher.class);
                    // Request code 3; onActivityResult sends the recharge when the PIN screen
                    // returns result code 3.
                    startActivityForResult(i, 3);
                } else {
                    if (operatorSelectedId != 0) {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                            loader.show();
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);
                            UtilMethods.INSTANCE.afterLogintoPreviousWindow(this, etNumber.getText().toString().trim(), etAmount.getText().toString().trim(), operatorSelectedId + "", "", false, "", "", "", "", Page, loader);
                        } else
                            UtilMethods.INSTANCE.NetworkError(RechargeActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                        // The button is disabled after a send and comes back only when the
                        // watchers re-validate after an edit.
                        btRecharge.setEnabled(false);
                    } else {
                        Toast.makeText(RechargeActivity.this, "Please select Operator first", Toast.LENGTH_LONG).show();

                    }
                }
            } else {
                UtilMethods.INSTANCE.KeyUpdate(RechargeActivity.this, UtilMethods.INSTANCE.getKeyId(RechargeActivity.this));
                Log.e("push", "Please wait");
            }
        }
    }

    /**
     * fetchOperator returns a comma-separated string, and only exactly four fields are accepted:
     * "OpA,12,OA,CircleA" gives OpName "OpA", OpRefCircle "12", OpRefOp "OA" and OpCircleName
     * "CircleA". Any other field count clears all operator state.
     */
    private void SelectOperator(String searchValue) {
        if (flagOperatorFetch) {
            String param = UtilMethods.INSTANCE.fetchOperator(this, searchValue);
            String[] array = param.split(",");
            if (array.length == 4) {
                OpName = array[0];
                OpRefCircle = array[1];
                OpRefOp = array[2];
                OpCircleName = array[3];
                Log.e("opID", " OpName : " + OpName + " OpCircleName : " + OpCircleName + " OpRefOp : " + OpRefOp + " OpRefCircle : " + OpRefCircle + " param : " + param);
            } else {
                OpName = "";
                OpRefCircle = "";
                OpRefOp = "";
                OpCircleName = "";
                operatorSelected = "";
                operatorSelectedId = 0;

            }

            // The id is resolved from the operator list saved earlier as JSON under
            // operatorListPref, and only its prepaid list is searched.
            SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
            String JsonString = sharedPreferences.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
            Gson gson = new Gson();
            OperatorList operatorList = gson.fromJson(JsonString, OperatorList.class);
            List<Operator> operatorFetch = operatorList.getPrepaidOperator();

            // Names are matched case-insensitively and the loop has no break, so when several
            // entries match, the last one sets the id and icon.
            for (Operator singleOperator : operatorFetch) {
                if (singleOperator.getOPNAME().equalsIgnoreCase(OpName)) {
                    operatorSelected = singleOperator.getOPNAME();
                    operatorSelectedId = singleOperator.getOPID();
                    Log.e("array", String.valueOf(operatorSelectedId));

                    // The icon URL is built from the id, for example id 5 gives baseUrl +
                    // "/Androidicon/5.png".
                    Glide.with(this)
                            .load(ApplicationConstant.INSTANCE.baseUrl + "/Androidicon/" + String.valueOf(operatorSelectedId) + ".png").diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(opImg);


                }
            }
            // An id of 0 means no operator was matched, so the operator and circle text are
            // cleared.
            if (operatorSelectedId == 0) {
                tvOperator.setText("");
                tvCircle.setText("");
                operatorSelected = "";
                operatorSelectedId = 0;
                OpCircleName = "";
            } else {
                tvOperator.setText("" + operatorSelected);
                tvCircle.setText("" + OpCircleName);
            }

            // The circle row and plan link are shown after every prefix lookup, whether or not an
            // operator was matched.
            tvCircle.setVisibility(View.VISIBLE);
            circleDivider.setVisibility(View.VISIBLE);
            tvBrowsePlan.setVisibility(View.VISIBLE);
        } else {
            // In postpaid mode no lookup is done; operator state is cleared here only when the
            // value has fewer than four characters.
            if (searchValue.length() < 4) {
                tvOperator.setHint("Select Operator");
                tvCircle.setHint("Select Circle");
                OpName = "";
                OpCircleName = "";
                OpRefOp = "";
                OpRefCircle = "";
                operatorSelected = "";
                operatorSelectedId = 0;

            }
        }
    }


    /**
     * Applies an operator chosen by hand: name, id, RoundPayId and icon path are stored, then
     * OpRefOp is replaced by the short code that fetchShortCode finds for the name, overriding
     * UrlOp.
     */
    public void ItemClick(String txtOperator, int txtId, String stateid, String pStype, String len, String opName, String RoundId, String iconVal, String UrlOp) {
        tvOperator.setText(txtOperator);
        this.OpName = txtOperator;
        this.operatorSelectedId = txtId;
        this.RoundPayId = RoundId;
        this.iconValue = iconVal;
        this.OpRefOp = UrlOp;
        // Here the icon path is appended to baseUrl as given, unlike the id-based path that
        // SelectOperator builds.
        Glide.with(this).load(ApplicationConstant.INSTANCE.baseUrl + this.iconValue).diskCacheStrategy(DiskCacheStrategy.ALL).into(opImg);
        Log.e("val", txtOperator + " , " + txtId);
        OpRefOp = UtilMethods.INSTANCE.fetchShortCode(this, txtOperator);
        // A "setValue" message is posted on the global bus after the choice.
        FragmentActivityMessage bus2 = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(bus2);
        // The circle row is shown only in prepaid mode and only when a short code was found, since
        // circles are looked up per operator code.
        if (mobileType.equalsIgnoreCase("prepaid")) {
            if (OpRefOp.isEmpty()) {
                tvCircle.setVisibility(View.GONE);
                circleDivider.setVisibility(View.GONE);
            } else {
                tvCircle.setVisibility(View.VISIBLE);
                circleDivider.setVisibility(View.VISIBLE);
            }
        } else {
            tvCircle.setVisibility(View.GONE);
            circleDivider.setVisibility(View.GONE);
        }
        tvOperator.setText("" + OpName);

        Log.e("opIDss", operatorSelected + " , " + operatorSelectedId + " , " + OpName + "   OpRefOp  " + OpRefOp);

    }

    /**
     * The parameter shadows the field, so this.OpRefCircle is needed to store the circle
     * reference; the plan link becomes usable and "setCircle" is posted on the bus.
     */
    public void CircleClick(String txtOperator, String OpRefCircle) {
        Log.e("val1", txtOperator + " , " + OpRefCircle);
        tvCircle.setText(txtOperator);
        this.OpRefCircle = OpRefCircle;
        tvBrowsePlan.setVisibility(View.VISIBLE);
        FragmentActivityMessage bus = new FragmentActivityMessage("ok", "setCircle");
        GlobalBus.getBus().post(bus);

    }

    /**
     * Registration happens in onStart and unregistration only in onDestroy, so the activity keeps
     * receiving bus messages while stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Messages are routed by different fields. For "rOffer_Amount" the amount is in getMessage,
     * while for "planSelected" it is in getFrom. Clearing the box and then appending leaves the
     * cursor after the amount.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {

        if (event.getFrom().equalsIgnoreCase("rOffer_Amount")) {
            etAmount.setText("");
            etAmount.append(event.getMessage());
        } else if (event.getMessage().equalsIgnoreCase("planSelected")) {
            etAmount.setText("");
            etAmount.append(event.getFrom());
        } else if (event.getMessage().equalsIgnoreCase("view_bill_post")) {

            // getFrom carries "bill,mobile", for example "499,9876543210", which puts "499" in the
            // amount box.
            String[] array = event.getFrom().split(",");

            String BILL = array[0];
            String Mobile = array[1];

            etAmount.setText(BILL);
            etAmount.setEnabled(true);
        } else if (event.getMessage().equalsIgnoreCase("refreshvalue")) {
            // Refresh restarts the screen with the same intent, which keeps the same "type" extra,
            // and asks for a balance check; the fields are also cleared on this instance.
            finish();
            startActivity(getIntent());
            UtilMethods.INSTANCE.BalanceCheck(this, loader);
            etNumber.setText("");
            tvOperator.setText("");
            etAmount.setText("");
            OpRefOp = "";
            OpRefCircle = "";
        }
    }
}
