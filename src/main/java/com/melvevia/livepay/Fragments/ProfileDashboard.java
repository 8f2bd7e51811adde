/*
 * Shows one row built from the stored login's Name, Mobile and Role. request fills the list itself
 * through showRows and returns null, so ReportActivity makes no network call and shows no loader.
 */
package com.melvevia.livepay.Fragments;

import com.google.gson.JsonObject;
import com.melvevia.livepay.Activities.ReportActivity;
import com.melvevia.livepay.Login.dto.LoginResponse;
import com.melvevia.livepay.Util.EndPointInterface;
import com.melvevia.livepay.Util.UtilMethods;

import java.util.Collections;

import retrofit2.Call;

/**
 * The stored login's name, mobile and role.
 */
public class ProfileDashboard extends ReportActivity {

    @Override
    protected Call<?> request(EndPointInterface api, String mobile, String password, String today) {
        LoginResponse login = UtilMethods.INSTANCE.getLogin(this);
        JsonObject profile = new JsonObject();
        profile.addProperty("Name", login.getName());
        profile.addProperty("Mobile", login.getMobile());
        profile.addProperty("Role", login.getRole());
        // ReportActivity has already found list before it calls request.
        showRows(Collections.singletonList(profile));
        return null;
    }
}
