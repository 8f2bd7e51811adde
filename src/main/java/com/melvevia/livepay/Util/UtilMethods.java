/*
 * Sends every service request through call, which dismisses the given loader, turns the body back
 * into a JSON tree and hands the body plus that JSON text to the callback only when RESPONSESTATUS
 * is "1". getApi builds a Retrofit client for the current base URL whose answers arrive on the
 * main thread, so callbacks may touch views and dialogs. The feature methods read mobile and
 * password from the login preferences. They then store answers in preferences, show SweetAlert or
 * list dialogs, or post events on GlobalBus for screens to act on. details, rows and rowTexts turn
 * answers into "key : value" text, and numberSeries reads a CSV asset to look up operators by
 * number prefix.
 */
package com.melvevia.livepay.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvevia.livepay.Api.Response.KeyUpdateResponse;
import com.melvevia.livepay.Api.Response.RechargeResponse;
import com.melvevia.livepay.HomeFragment;
import com.melvevia.livepay.Login.dto.LoginResponse;
import com.melvevia.livepay.Login.ui.LoginActivity;
import com.melvevia.livepay.R;
import com.melvevia.livepay.usefull.CustomLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The requests to the web service and the dialogs that show their answers. Every answer whose
 * RESPONSESTATUS is not "1", and every request that gets no answer, ends in an error dialog.
 */
public enum UtilMethods {

    INSTANCE;

    /**
     * The json argument is the parsed body as Gson writes it back, so keys the response class does
     * not declare are absent from it.
     */
    public interface ApiCallback<T> {
        void onSuccess(T response, String json);
    }

    /**
     * The cached client, with the URL it was built for kept beside it so getApi can notice a
     * change.
     */
    private EndPointInterface endPoint;
    private String endPointUrl;

    public EndPointInterface getApi() {
        // The client is rebuilt on first use and whenever baseUrl has changed, so the next request
        // after pointing baseUrl elsewhere goes to the new host.
        if (endPoint == null || !ApplicationConstant.INSTANCE.baseUrl.equals(endPointUrl)) {
            endPointUrl = ApplicationConstant.INSTANCE.baseUrl;
            // Retrofit posts its callbacks through this executor onto the main looper.
            final Handler mainThread = new Handler(Looper.getMainLooper());
            endPoint = new Retrofit.Builder()
                    .baseUrl(endPointUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build()
                    .create(EndPointInterface.class);
        }
        return endPoint;
    }

    /**
     * loader may be null, as in KeyUpdate. callback runs only for an answer whose status is "1";
     * every other outcome ends in an error dialog.
     */
    public <T> void call(final Context context, Call<T> request, final Dialog loader, final ApiCallback<T> callback) {
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The loader is dismissed before the callback runs, so a callback that shows it
                // again for a follow-up request is not undone.
                dismiss(loader);
                // Retrofit gives a null body for a non-2xx reply, so an HTTP 500 shows "No answer
                // from the server (500)".
                JsonObject json = response.body() == null ? null : new Gson().toJsonTree(response.body()).getAsJsonObject();
                // The status is compared as text, so both "1" and the number 1 pass, because
                // getAsString turns the number 1 into "1"; a value of 1.0 gives "1.0" and fails.
                if (json != null && "1".equals(text(json, "RESPONSESTATUS"))) {
                    callback.onSuccess(response.body(), json.toString());
                } else {
                    // An answer without a message key shows an error dialog with empty content.
                    Error(context, json == null ? "No answer from the server (" + response.code() + ")" : text(json, "message"));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                // Retrofit calls onFailure when no reply arrives or the body cannot be converted.
                NetworkError(context, context.getString(R.string.network_error_title), context.getString(R.string.network_error_message));
            }
        });
    }

    private void dismiss(Dialog loader) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    private String text(JsonObject json, String key) {
        // A missing key and a JSON null both give ""; the key is expected to hold a primitive.
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** One line "key : value" for each plain field of a JSON object, but the status and message. */
    public String details(JsonObject json) {
        // Lines are joined with "\n" and have no trailing break.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Only primitive values are included; nested objects and arrays are skipped. For
            // example, {"RESPONSESTATUS":"1","BillAmount":1240,"Name":"A"} gives "BillAmount :
            // 1240\nName : A", in the JSON's key order.
            if (entry.getValue().isJsonPrimitive() && !entry.getKey().equals("RESPONSESTATUS") && !entry.getKey().equals("message")) {
                text.append(text.length() > 0 ? "\n" : "").append(entry.getKey()).append(" : ").append(entry.getValue().getAsString());
            }
        }
        return text.toString();
    }

    /** The rows of the first list in an answer. */
    public List<JsonObject> rows(String json) {
        List<JsonObject> rows = new ArrayList<>();
        // Keys are scanned in the answer's order, and only the first array-valued field is used.
        // With no array the list is empty, and every element must be a JSON object.
        for (Map.Entry<String, JsonElement> entry : new Gson().fromJson(json, JsonObject.class).entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                // The break stops the scan after the first array, so any later arrays are ignored.
                break;
            }
        }
        return rows;
    }

    public String[] rowTexts(List<JsonObject> rows) {
        // Index i of the texts matches row i, so a tapped position in a list dialog maps straight
        // back to rows.get(which).
        String[] texts = new String[rows.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = details(rows.get(i));
        }
        return texts;
    }

    private void listDialog(Context context, String title, List<JsonObject> rows, DialogInterface.OnClickListener listener) {
        // An empty answer still opens the dialog, with the title suffixed, e.g. "Disputes: none".
        new AlertDialog.Builder(context)
                .setTitle(rows.isEmpty() ? title + ": none" : title)
                .setItems(rowTexts(rows), listener)
                .setNegativeButton("Close", null)
                .show();
    }

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, and the result is false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void dialogOk(Context context, String message, String title, int type) {
        // Type 2 shows the error style; any other number shows the plain style.
        new SweetAlertDialog(context, type == 2 ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public void NetworkError(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public void Error(Context context, String message) {
        NetworkError(context, "Error", message);
    }

    private SharedPreferences loginPrefs(Context context) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    public String mobile(Context context) {
        return loginPrefs(context).getString(ApplicationConstant.INSTANCE.mobilePref, "");
    }

    public String password(Context context) {
        return loginPrefs(context).getString(ApplicationConstant.INSTANCE.passwordPref, "");
    }

    public LoginResponse getLogin(Context context) {
        // With no stored login the string is null and Gson returns null, so getRoleId expects a
        // saved login.
        return new Gson().fromJson(loginPrefs(context).getString(ApplicationConstant.INSTANCE.loginPref, null), LoginResponse.class);
    }

    public String getRoleId(Context context) {
        return getLogin(context).getRoleId();
    }

    public String getKeyId(Context context) {
        // Returns null before the first successful login; LoginActivity then makes a new key.
        return loginPrefs(context).getString(ApplicationConstant.INSTANCE.keyIdPref, null);
    }

    public String getRegKey(Context context) {
        return loginPrefs(context).getString(ApplicationConstant.INSTANCE.regKeyPref, null);
    }

    public void KeyUpdate(final Context context, String keyId) {
        // No loader is shown. On success the returned key is stored as the registration key that
        // Recharge and FundTransfer send.
        call(context, getApi().KeyUpdate(mobile(context), password(context), keyId), null, new ApiCallback<KeyUpdateResponse>() {
            @Override
            public void onSuccess(KeyUpdateResponse response, String json) {
                loginPrefs(context).edit().putString(ApplicationConstant.INSTANCE.regKeyPref, response.getKey()).apply();
            }
        });
    }

    public void BalanceCheck(final Context context, CustomLoader loader) {
        call(context, getApi().BalanceCheck(mobile(context), password(context)), loader, (response, json) -> {
            // The whole balance answer is stored as JSON text for later reads.
            prefs(context).edit().putString(ApplicationConstant.INSTANCE.balancePref, json).apply();
            // The event name travels in from, and message is empty.
            GlobalBus.getBus().post(new ActivityActivityMessage("", "balanceUpdate"));
        });
    }

    public void CheckBalanceDownline(final Context context, String childMobile, final Dialog inputDialog, String from, CustomLoader loader) {
        call(context, getApi().CheckBalanceDownline(mobile(context), password(context), childMobile), loader, (response, json) -> {
            // The input dialog closes only on success, so after an error the user can fix the
            // number in it.
            inputDialog.dismiss();
            // context must be the activity whose R.id.container holds a HomeFragment, because the
            // cast and lookup depend on it.
            HomeFragment home = (HomeFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.container);
            home.CheckBalanceDownline(json, context);
        });
    }

    public void startingOperatorService(final Context context, CustomLoader loader) {
        // Saves the operator list as LoginActivity does, but opens no screen afterwards.
        call(context, getApi().GetOperators(ApplicationConstant.INSTANCE.appId), loader, (response, json) ->
                prefs(context).edit().putString(ApplicationConstant.INSTANCE.operatorListPref, json).apply());
    }

    public void Banner(Context context, CustomLoader loader) {
        // Subscribers get the banner answer's JSON text as the message.
        call(context, getApi().Banner(mobile(context), password(context)), loader, (response, json) ->
                GlobalBus.getBus().post(new FragmentActivityMessage(json, "videogallerydeta")));
    }

    public void BankDetail(final Context context, CustomLoader loader) {
        // The bank list is stored as JSON text with an empty third argument sent.
        call(context, getApi().BankDetail(mobile(context), password(context), ""), loader, (response, json) ->
                prefs(context).edit().putString(ApplicationConstant.INSTANCE.bankDetailListPref, json).apply());
    }

    public void logout(Context context) {
        // Both files are cleared, including the key id, so the next login makes a new one.
        loginPrefs(context).edit().clear().apply();
        prefs(context).edit().clear().apply();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every open screen, so back cannot reach the dashboard,
        // and NEW_TASK also allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Rows of the number-series file: series, operator name, circle code, operator short code,
     * circle name.
     */
    public List<String[]> numberSeries(Context context) {
        List<String[]> series = new ArrayList<>();
        // The asset is read again on every call, and the reader is closed by try-with-resources.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("number_series.csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped.
                if (line.trim().length() > 0) {
                    // A plain comma split with no quoting; Java drops trailing empty fields, so a
                    // row ending in "," has fewer than five values.
                    series.add(line.split(","));
                }
            }
        } catch (IOException e) {
            // A read failure returns whatever rows were read so far, possibly none.
            e.printStackTrace();
        }
        return series;
    }

    public String fetchOperator(Context context, String first4) {
        for (String[] row : numberSeries(context)) {
            // The prefix must equal column 0 exactly, and the first match wins.
            if (row[0].equals(first4)) {
                // E.g. the row "9876,Airtel,12,AT,Mumbai" gives "Airtel,12,AT,Mumbai"; no match
                // gives "".
                return row[1] + "," + row[2] + "," + row[3] + "," + row[4];
            }
        }
        return "";
    }

    public String fetchShortCode(Context context, String operatorName) {
        for (String[] row : numberSeries(context)) {
            // Operator names match without regard to case, and column 3 of the first matching row
            // is returned.
            if (row[1].equalsIgnoreCase(operatorName)) {
                return row[3];
            }
        }
        return "";
    }

    public void GetROffer(final Context context, String number, String opCode, CustomLoader loader, TextView tvRoffer) {
        call(context, getApi().RofferPlans(mobile(context), password(context), number, opCode), loader, (response, json) -> {
            // offers is captured by the click handler so the tapped index reads the same list.
            final List<JsonObject> offers = rows(json);
            // Tapping an offer posts its Amount as the message with from set to "rOffer_Amount".
            listDialog(context, "Offers for " + number, offers, (dialog, which) ->
                    GlobalBus.getBus().post(new ActivityActivityMessage(text(offers.get(which), "Amount"), "rOffer_Amount")));
        });
    }

    public void afterLogintoPreviousWindow(final Context context, String number, String amount, String operatorId, String std, boolean flag,
                                           String option1, String option2, String option3, String option4, final String page, CustomLoader loader) {
        // The registration key saved by KeyUpdate goes with the recharge; with no key stored it is
        // null.
        call(context, getApi().Recharge(mobile(context), password(context), number, amount, operatorId, std, getRegKey(context),
                option1, option2, option3, option4), loader, new ApiCallback<RechargeResponse>() {
            @Override
            public void onSuccess(RechargeResponse response, String json) {
                // The success dialog shows the service's message as title and the transaction id
                // below it.
                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(response.getMessage())
                        .setContentText("Transaction Id : " + response.getTransactionID())
                        .setConfirmClickListener(sDialog -> {
                            sDialog.dismiss();
                            // The refresh event is posted only after the user confirms: page "2"
                            // sends "refreshvalue_Sec", and any other page sends "refreshvalue".
                            GlobalBus.getBus().post(new ActivityActivityMessage(page.equals("2") ? "refreshvalue_Sec" : "refreshvalue", ""));
                        })
                        .show();
            }
        });
    }

    public void DTHPlans(final Context context, String planCode, CustomLoader loader) {
        // Each plan row appears as "key : value" lines in a list dialog.
        call(context, getApi().DTHPlans(mobile(context), password(context), planCode, ""), loader, (response, json) ->
                listDialog(context, "DTH Plans", rows(json), null));
    }

    public void DTHCustomerInfo(final Context context, String vcNumber, String planCode, CustomLoader loader) {
        // details leaves out status and message, so only the customer fields appear.
        call(context, getApi().GetCustomerInfo(mobile(context), password(context), vcNumber, planCode), loader, (response, json) ->
                new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("Customer Info")
                        .setContentText(details(new Gson().fromJson(json, JsonObject.class)))
                        .show());
    }

    public void GetOperatorBill(final Context context, final String account, String operatorId, String option1, String option2,
                                String option3, String option4, String from, CustomLoader loader) {
        // This request sends no stored mobile or password.
        call(context, getApi().GetBill(operatorId, account, option1, option2, option3, option4), loader, (response, json) -> {
            new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Bill Details")
                    .setContentText(details(new Gson().fromJson(json, JsonObject.class)))
                    .show();
            // The event name is in message and from carries "amount,account", e.g.
            // "1240,100200300".
            GlobalBus.getBus().post(new ActivityActivityMessage("view_bill_post", response.getBillAmount() + "," + account));
        });
    }

    public void FundTransfer(final Context context, String toMobile, String amount, String fundType, CustomLoader loader) {
        // The registration key is sent with the transfer, as with Recharge.
        call(context, getApi().FundTransfer(mobile(context), password(context), toMobile, amount, fundType, getRegKey(context)), loader,
                (response, json) -> {
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(response.getMessage())
                            .setContentText("Transaction Id : " + response.getTransactionID())
                            .show();
                    // The event is posted right after the success dialog opens, without waiting
                    // for the user.
                    GlobalBus.getBus().post(new ActivityActivityMessage("fund_transfer", ""));
                });
    }

    public void DisputeReport(final Context context, CustomLoader loader) {
        call(context, getApi().DisputeReport(mobile(context), password(context)), loader, (response, json) ->
                listDialog(context, "Disputes", rows(json), null));
    }

    /**
     * Reads the retailer's outlet, then asks for the sender's mobile and logs the sender in. The
     * sender's number is stored only when the service knows the sender.
     */
    public void OutletRegistartionOTP(final Context context, final CustomLoader loader) {
        // First request: read the retailer's outlet. Nothing further happens unless this succeeds.
        call(context, getApi().OutletRegistartionOTP(mobile(context), password(context)), loader, (outlet, outletJson) -> {
            final String outletId = outlet.getOutletId();
            // The outlet id is saved before the sender dialog opens, so it is kept even if the
            // sender step is cancelled.
            prefs(context).edit().putString(ApplicationConstant.INSTANCE.outletIdPref, outletId).apply();
            // The downline balance layout is reused, with its hint and message replaced for the
            // sender step.
            View view = LayoutInflater.from(context).inflate(R.layout.downline_balance_check, null);
            final EditText senderNumber = view.findViewById(R.id.downlineMobileNumber);
            senderNumber.setHint("Sender mobile number");
            ((TextView) view.findViewById(R.id.message)).setText("Outlet " + outletId);
            // A plain Dialog, closed by Cancel or by a successful sender lookup.
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(view);
            ((AppCompatButton) view.findViewById(R.id.cancelButton)).setOnClickListener(v -> dialog.dismiss());
            ((AppCompatButton) view.findViewById(R.id.okButton)).setOnClickListener(v -> {
                final String sender = senderNumber.getText().toString().trim();
                // An empty number keeps the dialog open with an error on the field.
                if (sender.isEmpty()) {
                    senderNumber.setError("Please enter a valid mobile number !!");
                    return;
                }
                // The loader is shown again because the outlet call already dismissed it.
                loader.show();
                // Second request, checked against the outlet id saved above.
                call(context, getApi().GetSender(mobile(context), password(context), sender, outletId), loader, (response, json) -> {
                    // The dialog closes and the number is saved only on success, so after an error
                    // the user can try another number.
                    dialog.dismiss();
                    prefs(context).edit().putString(ApplicationConstant.INSTANCE.senderNumberPref, sender).apply();
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(response.getSenderName())
                            .setContentText("Remaining Limit : " + response.getRemainingLimit())
                            .show();
                });
            });
            dialog.show();
        });
    }
}
