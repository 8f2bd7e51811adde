/*
 * Checks the typed mobile number and password and that a network is present, then sends a login
 * request with a key id: the stored one if any, otherwise a fresh random UUID. On success it
 * writes the answer's JSON, the credentials, the key id, the PIN flag and the PIN into the login
 * preferences, starts a key update, and then requests the operator list. Only after that list is
 * stored in the general preferences does it open MainActivity and close this screen. If any
 * request fails, UtilMethods shows an error dialog and the user stays here.
 */
package com.melvevia.livepay.Login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvevia.livepay.Login.dto.LoginResponse;
import com.melvevia.livepay.MainActivity;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import java.util.UUID;

/**
 * Sign-in screen. A successful login is stored in the login preferences; the operator list and the
 * recharge key are loaded before the dashboard opens.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etMobile, etPassword;
    private Button btLogin;
    /**
     * One loader serves both requests: it is shown before each, and UtilMethods.call dismisses it
     * when the request ends.
     */
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        btLogin = findViewById(R.id.bt_login);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        btLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String mobile = etMobile.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // The checks run in order (empty mobile, then empty password, then no network), and each
        // one stops at its first failure.
        if (mobile.isEmpty()) {
            etMobile.setError("Please enter your mobile number");
            etMobile.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            etPassword.setError("Please enter your password");
            etPassword.requestFocus();
            return;
        }
        if (!UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            UtilMethods.INSTANCE.NetworkError(this, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
            return;
        }
        SharedPreferences loginPrefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        // The key id is reused across logins. A new UUID is made only when none is stored, and it
        // is saved only after a successful login, so a failed attempt leaves no key behind.
        final String keyId = loginPrefs.getString(ApplicationConstant.INSTANCE.keyIdPref, UUID.randomUUID().toString());
        loader.show();
        UtilMethods.INSTANCE.call(this, UtilMethods.INSTANCE.getApi().secureLogin(mobile, password, keyId), loader, (LoginResponse response, String json) -> {
            // The JSON stored here is the body as Gson writes it back from LoginResponse, which
            // UtilMethods.getLogin later parses again.
            loginPrefs.edit()
                    .putString(ApplicationConstant.INSTANCE.loginPref, json)
                    .putString(ApplicationConstant.INSTANCE.mobilePref, mobile)
                    .putString(ApplicationConstant.INSTANCE.passwordPref, password)
                    .putString(ApplicationConstant.INSTANCE.keyIdPref, keyId)
                    .putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, response.isPinPasscode())
                    .putString(ApplicationConstant.INSTANCE.pinPref, response.getPIN())
                    .apply();
            // KeyUpdate reads the mobile and password back from these preferences, so it must
            // follow the edit; apply updates the in-memory values at once, so they are already
            // visible.
            UtilMethods.INSTANCE.KeyUpdate(this, keyId);
            // The loader is shown again because call dismissed it just before running this
            // callback.
            loader.show();
            UtilMethods.INSTANCE.call(this, UtilMethods.INSTANCE.getApi().GetOperators(ApplicationConstant.INSTANCE.appId), loader, (operators, operatorJson) -> {
                getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                        .putString(ApplicationConstant.INSTANCE.operatorListPref, operatorJson).apply();
                // The dashboard opens only once the operator list is saved. finish removes the
                // login screen, so back does not return to it.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });
        });
    }
}
