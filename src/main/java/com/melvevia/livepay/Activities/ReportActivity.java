/*
 * Base for list screens. onCreate titles the toolbar with the activity title and asks the subclass
 * for a Retrofit call through request. If a call comes back, it shows a loader, runs the call
 * through UtilMethods.call and passes the rows taken from the reply JSON to showRows. A subclass
 * may instead call showRows itself inside request and return null. showRows replaces rows, which
 * subclasses index by list position, and shows each row's text in a plain ListView.
 */
package com.melvevia.livepay.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.EndPointInterface;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * A screen that lists the rows of one answer of the web service, titled with its manifest label.
 */
public abstract class ReportActivity extends AppCompatActivity {

    /**
     * Starts empty rather than null; showRows replaces it whole, and its order matches the list
     * positions.
     */
    protected List<JsonObject> rows = new ArrayList<>();
    protected ListView list;

    /**
     * The request whose rows are listed, for the signed-in user and today ("yyyy-MM-dd"), or null
     * where the screen shows its rows itself.
     */
    protected abstract Call<?> request(EndPointInterface api, String mobile, String password, String today);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        list = findViewById(R.id.list);
        // Locale.US keeps ASCII digits whatever the device locale; the date is the device's local
        // day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // list must already be found here, because a subclass may call showRows from inside
        // request.
        Call<?> request = request(UtilMethods.INSTANCE.getApi(), UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this), today);
        if (request != null) {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loader.show();
            UtilMethods.INSTANCE.call(this, request, loader, (response, json) -> showRows(UtilMethods.INSTANCE.rows(json)));
        }
    }

    /**
     * Runs either in the reply callback or, as in ProfileDashboard, inside request during
     * onCreate.
     */
    protected void showRows(List<JsonObject> rows) {
        this.rows = rows;
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, UtilMethods.INSTANCE.rowTexts(rows)));
    }
}
