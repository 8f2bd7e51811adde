/*
 * Shows a "Members" toolbar with a back arrow and a list that starts empty. It then requests the
 * user list with the stored mobile and password and an empty third argument. The adapter is
 * refilled only when the answer's status is "1"; otherwise UtilMethods shows an error dialog and
 * the list stays empty. Back navigation goes through onBackPressed, so the arrow behaves like the
 * system back button.
 */
package com.melvevia.livepay.Userlist.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.melvevia.livepay.R;
import com.melvevia.livepay.Userlist.dto.UserListResponse;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import java.util.ArrayList;

/**
 * The distributor's members, each with its balances and a top-up.
 */
public class DisMemberList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Members");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list so the RecyclerView can be drawn before the
        // request answers.
        final UserListAdapter adapter = new UserListAdapter(new ArrayList<>(), this);
        list.setAdapter(adapter);
        CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The loader is shown before the call; call dismisses it on success and on failure alike.
        loader.show();
        UtilMethods.INSTANCE.call(this, UtilMethods.INSTANCE.getApi().UserListStatus(UtilMethods.INSTANCE.mobile(this),
                UtilMethods.INSTANCE.password(this), ""), loader, (UserListResponse response, String json) -> adapter.updateList(response.getUserList()));
    }
}
