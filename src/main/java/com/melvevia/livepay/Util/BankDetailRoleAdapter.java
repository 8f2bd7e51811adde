/*
 * Lists roles as tappable titles and hands the chosen role to BankDetailList. A tap first calls
 * the activity's AdapterClicked with the role and its role id. It then stores the row's serial
 * number and id in BankDetailList's static fields and posts a BankDetails message on GlobalBus.
 * Code that reacts to that message sees the new static values, but AdapterClicked still sees the
 * old ones.
 */
package com.melvevia.livepay.Util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.livepay.Activities.BankDetailList;
import com.melvevia.livepay.Api.Object.BankDetailUser;
import com.melvevia.livepay.R;

import java.util.ArrayList;

public class BankDetailRoleAdapter extends RecyclerView.Adapter<BankDetailRoleAdapter.MyViewHolder> {
    private ArrayList<BankDetailUser> bankDetailUsers;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView title;


        public MyViewHolder(View view) {
            super(view);

            title = (AppCompatTextView) view.findViewById(R.id.title);

        }
    }

    /**
     * The context is kept for the click handler, which casts it to BankDetailList.
     */
    public BankDetailRoleAdapter(ArrayList<BankDetailUser> bankDetailUsers, Context context) {
        this.bankDetailUsers = bankDetailUsers;
        this.mContext = context;
    }

    @Override
    public BankDetailRoleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_detail_adapter, parent, false);

        return new BankDetailRoleAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BankDetailRoleAdapter.MyViewHolder holder, int position) {
        final BankDetailUser bankDetailUser = bankDetailUsers.get(position);
        // Logs on every bind, not only on clicks.
        Log.e("MEssage"," click");
        holder.title.setText("" + bankDetailUser.getRole());
        holder.title.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The context must be a BankDetailList, or the cast below throws
                // ClassCastException. The argument joins role and role id with a comma, so role
                // Admin with role id 3 gives Admin,3.
                Log.e("MEssage"," 11 "+bankDetailUser.getRole()+" "+bankDetailUser.getId());
                ((BankDetailList)mContext).AdapterClicked(""+bankDetailUser.getRole() + "," + bankDetailUser.getRoleId());
                // These fields are static, so the last tap wins for all BankDetailList instances;
                // roleidpayment takes the row's id, not its role id.
                BankDetailList.SNo = bankDetailUser.getSNo();
                BankDetailList.roleidpayment = bankDetailUser.getId();
                ActivityActivityMessage message = new ActivityActivityMessage("", "BankDetails");
                GlobalBus.getBus().post(message);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bankDetailUsers.size();
    }


}
