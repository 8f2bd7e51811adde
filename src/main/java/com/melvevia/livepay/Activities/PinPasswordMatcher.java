/*
 * Compares the trimmed PIN typed by the user with the one kept in the login preferences under
 * pinPref. On a match the screen ends with result code 3 for whatever started it; a wrong PIN
 * marks the field and the screen stays open.
 */
package com.melvevia.livepay.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ApplicationConstant;

/**
 * Asks for the PIN; the PIN stored at login lets the waiting recharge go on (result code 3).
 */
public class PinPasswordMatcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        final EditText etPin = findViewById(R.id.et_pin);
        findViewById(R.id.bt_ok).setOnClickListener(v -> {
            String pin = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                    .getString(ApplicationConstant.INSTANCE.pinPref, null);
            // If no PIN is stored, pin is null and equals never matches, so the screen cannot be
            // passed.
            if (etPin.getText().toString().trim().equals(pin)) {
                setResult(3);
                finish();
            } else {
                etPin.setError("Wrong PIN");
            }
        });
    }
}
