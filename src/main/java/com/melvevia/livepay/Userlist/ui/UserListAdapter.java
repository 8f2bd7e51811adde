/*
 * Shows user-list rows in a RecyclerView and opens the wallet transfer screen for a tapped row.
 * Each holder's layout is inflated once, then onBindViewHolder refills it with the retailer at
 * that position. The transfer icon's listener sends that retailer's name, mobile number and
 * balance as intent extras. updateList swaps in a new list and redraws every row.
 */
package com.melvevia.livepay.Userlist.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.livepay.Activities.WalletTransfer;
import com.melvevia.livepay.R;
import com.melvevia.livepay.Userlist.dto.UserListRetailer;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    private ArrayList<UserListRetailer> retailerList;
    private Context mContext;

     int resourceId = 0;



    /**
     * Looks up the row's views once, so later binds don't search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView retailerName, utiltyName,companyName,mobileText    ;
        public Button btnViewDetail,btnViewLadger;
        public ImageView btnTopupTranfer ;

        public MyViewHolder(View view)
        {
            super(view);
            retailerName=(TextView) view.findViewById(R.id.retailerName);
            utiltyName=(TextView) view.findViewById(R.id.utiltyName);
            companyName = (TextView) view.findViewById(R.id.companyName);
            mobileText= (TextView) view.findViewById(R.id.mobileText);
            btnViewDetail= (Button) view.findViewById(R.id.btnViewDetail);
            btnViewLadger= (Button) view.findViewById(R.id.btnViewLadger);
            btnTopupTranfer= (ImageView) view.findViewById(R.id.btnTopupTranfer);

        }
    }

    /**
     * retailerList must not be null, because getItemCount reads its size; the adapter keeps the
     * reference it is given rather than its own copy.
     */
    public UserListAdapter(ArrayList<UserListRetailer> retailerList, Context context) {
        this.retailerList = retailerList;
        this.mContext = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dis_memberlist_adapter, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final UserListRetailer retailer = retailerList.get(position);
        // The views show balances despite their names: retailerName gets the balance and
        // utiltyName gets the utility balance. Adding the value to an empty string turns a null
        // field into the text null.
        holder.retailerName.setText(""+retailer.getBalance_amount());
        holder.utiltyName.setText(""+retailer.getUtilityBalance());
        holder.companyName.setText(""+retailer.getName());
        holder.mobileText.setText(""+retailer.getMobileno());
        // A new listener on each bind replaces the one a recycled holder carried, so a tap always
        // uses this row's retailer.
        holder.btnTopupTranfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mainIntent = new Intent(mContext, WalletTransfer.class);
                mainIntent.putExtra("member_name", retailer.getName());
                // The dis_name extra carries the mobile number, not a name.
                mainIntent.putExtra("dis_name", retailer.getMobileno());
                mainIntent.putExtra("balance", retailer.getBalance_amount());
                mContext.startActivity(mainIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return retailerList.size();
    }

    public void updateList(ArrayList<UserListRetailer> data) {
        // Replaces the whole list, so every visible row is rebound and no per-item change is
        // signalled.
        retailerList = data;
        notifyDataSetChanged();
    }
}
