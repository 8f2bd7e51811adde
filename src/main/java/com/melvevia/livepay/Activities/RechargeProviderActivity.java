/*
 * Lists the providers for one recharge or bill category and opens the entry screen for the
 * provider the user picks. onCreate calls getId, which reads the "from" category extra.
 * getOperatorList then parses the operator list cached as JSON in shared preferences and keeps the
 * sub-list for that category. A non-empty list fills the RecyclerView through
 * SelectProviderAdapter; otherwise the coming-soon panel is shown instead. The search menu filters
 * the same list by operator name and passes the matches to the adapter. ItemClick forwards a
 * chosen operator, its id, plan code and up to four field labels to SecondRechargeActivity.
 */
package com.melvevia.livepay.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.VideoController;
import com.google.gson.Gson;
import com.melvevia.livepay.Fragments.Adapter.SelectProviderAdapter;
import com.melvevia.livepay.Fragments.dto.Operator;
import com.melvevia.livepay.Fragments.dto.OperatorList;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Util.ApplicationConstant;

import java.util.ArrayList;

public class RechargeProviderActivity extends AppCompatActivity {
    private static String LOG_TAG = "EXAMPLE";

    RecyclerView rcSelectProvider;
    SelectProviderAdapter mAdapter;
    LinearLayout llComingSoon;
    /**
     * The list that is shown and searched. It starts empty and is replaced in getOperatorList. A
     * category that matches no branch leaves it empty, so the coming-soon panel is shown.
     */
    ArrayList<Operator> operator = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    /**
     * The "dth" default is always overwritten by the intent extra in getId before anything reads
     * it.
     */
    String from = "dth";
    VideoController mVideoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_provider);
        getId();
    }

    //Get All Id's
    private void getId() {
        rcSelectProvider = (RecyclerView) findViewById(R.id.rc_select_provider);
        llComingSoon = (LinearLayout) findViewById(R.id.ll_coming_soon);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Select Provider");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This must run before getOperatorList, because the category branches there and the
        // planCode rule in ItemClick both read from.
        from = getIntent().getExtras().getString("from");
        Log.e("from",from);

        getOperatorList();

        // The adapter is created only on this path. With an empty list mAdapter stays null, and
        // the search listener checks for that before filtering.
        if (operator != null && operator.size()>0) {
            llComingSoon.setVisibility(View.GONE);
            mAdapter = new SelectProviderAdapter(operator, RechargeProviderActivity.this);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(RechargeProviderActivity.this);
            rcSelectProvider.setLayoutManager(mLayoutManager);
            rcSelectProvider.setItemAnimator(new DefaultItemAnimator());
            rcSelectProvider.setAdapter(mAdapter);
        }
        else {
            llComingSoon.setVisibility(View.VISIBLE);
        }
    }

    public void getOperatorList(){
        SharedPreferences shared = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref,
                Context.MODE_PRIVATE);
        // The JSON string stored under operatorListPref is read here and parsed into an
        // OperatorList with Gson on the next line.
        String operatorListStr = shared.getString(ApplicationConstant.INSTANCE.operatorListPref,null);
        operatorList = new Gson().fromJson(operatorListStr, OperatorList.class);

        // Matching ignores case, so "DTH" and "dth" select the same sub-list. A category outside
        // these branches keeps the previous value of operator.
        if(from.equalsIgnoreCase("dth")){
            operator = operatorList.getDthOperator();
        }else if(from.equalsIgnoreCase("landline")){
            operator = operatorList.getLandlineOperator();
        }else if(from.equalsIgnoreCase("electricity")){
            operator = operatorList.getElectricityOperator();
        }else if(from.equalsIgnoreCase("gas")){
            operator = operatorList.getGasOperator();
        }else if(from.equalsIgnoreCase("broadband")){
            operator = operatorList.getLandlineOperator();
        }else if(from.equalsIgnoreCase("water")){
            operator = operatorList.getWater();
        }
        else if(from.equalsIgnoreCase("insurance")){
            operator = operatorList.getInsurance();
        }
    }

    //Item click
    public void ItemClick(String operatorSelected , int operatorSelectedId,String planCode,
                          String param1, String param2, String param3, String param4){
        // The extra keys set below are the ones SecondRechargeActivity.getId reads back.
        Intent intent = new Intent(RechargeProviderActivity.this, SecondRechargeActivity.class);
        intent.putExtra("selected", operatorSelected);
        intent.putExtra("selectedId", operatorSelectedId);
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        intent.putExtra("from", from);
        // planCode is sent only for the "dth" category, ignoring case.
        if(from.equalsIgnoreCase("dth")){
            intent.putExtra("planCode",planCode);
        }

        startActivity(intent);
    }


    //Creates Menu Item of "Search"
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        android.support.v7.widget.SearchView searchView =
                (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(
                new android.support.v7.widget.SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("query", query);
                // Returning false leaves a submitted query to the SearchView's own handling; only
                // typed changes filter the list.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query",newText);
                // No list is shown when there are no operators
                if (operator == null || mAdapter == null) {
                    return true;
                }
                // Both the query and each name are lowercased, so typing "sun" matches a name
                // containing "Sun". An empty query matches every operator, which restores the full
                // list.
                newText = newText.toLowerCase();

                ArrayList<Operator> newList = new ArrayList<>();
                // Filtering always runs over the full operator list, not over the last result, so
                // deleting characters widens the matches again.
                for (Operator s : operator) {
                    if (s.getOPNAME().toLowerCase().contains(newText)) {
                        newList.add(s);
                    }
                }

                mAdapter.filter(newList);
                return true;
            }
        });

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
