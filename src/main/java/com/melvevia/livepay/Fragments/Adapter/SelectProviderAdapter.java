/*
 * RecyclerView adapter that shows each Operator's name in a simple_list_item_1 row. On a tap it
 * hands that operator's name, id, an empty string and its four parameters to the hosting
 * RechargeProviderActivity. filter swaps in a new list and redraws every row.
 */
package com.melvevia.livepay.Fragments.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.livepay.Activities.RechargeProviderActivity;
import com.melvevia.livepay.Fragments.dto.Operator;

import java.util.ArrayList;

public class SelectProviderAdapter extends RecyclerView.Adapter<SelectProviderAdapter.MyViewHolder> {

    private ArrayList<Operator> operatorList;
    /**
     * Must be a RechargeProviderActivity, since a tap casts it to that type.
     */
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            // text1 is the only TextView in simple_list_item_1.
            title = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    public SelectProviderAdapter(ArrayList<Operator> operatorList, Context context) {
        this.operatorList = operatorList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // final so that the click listener captures this row's operator. Each bind sets a new
        // listener, replacing the one left from the view's previous row.
        final Operator operator = operatorList.get(position);
        holder.title.setText(operator.getOPNAME());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RechargeProviderActivity) mContext).ItemClick(operator.getOPNAME(), operator.getOPID(), "",
                        operator.getParam1(), operator.getParam2(), operator.getParam3(), operator.getParam4());
            }
        });
    }

    @Override
    public int getItemCount() {
        return operatorList.size();
    }

    /**
     * Keeps the given list itself, so later changes to it show on the next redraw;
     * notifyDataSetChanged rebinds every row.
     */
    public void filter(ArrayList<Operator> list) {
        operatorList = list;
        notifyDataSetChanged();
    }
}
