/*
 * Opens the general preference file, the same one UtilMethods uses for balance, operators and bank
 * details, and keeps only that package-visible handle.
 */
package com.melvevia.livepay.usefull;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvevia.livepay.Util.ApplicationConstant;

public class Preferences {

    SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }
}
