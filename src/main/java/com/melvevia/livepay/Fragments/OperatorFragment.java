/*
 * Dialog that reads the operator list JSON stored under operatorListPref. It lists the postpaid
 * group when shown with the tag "postpaid" in any case, and the prepaid group otherwise. A tap
 * passes the operator's name, id and an icon path to the hosting RechargeActivity's ItemClick and
 * closes the dialog.
 */
package com.melvevia.livepay.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melvevia.livepay.Activities.RechargeActivity;
import com.melvevia.livepay.Fragments.dto.Operator;
import com.melvevia.livepay.Fragments.dto.OperatorList;
import com.melvevia.livepay.Util.ApplicationConstant;

import java.util.ArrayList;

/**
 * The stored prepaid or postpaid operators, as the tag it is shown with says.
 */
public class OperatorFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // null when nothing is stored; Gson then returns null and the group lookup below throws,
        // so the list must be saved first.
        String json = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        OperatorList operatorList = new Gson().fromJson(json, OperatorList.class);
        // Calling equalsIgnoreCase on the literal handles a null tag, which picks prepaid.
        final ArrayList<Operator> operators = "postpaid".equalsIgnoreCase(getTag())
                ? operatorList.getPostpaidOperator() : operatorList.getPrepaidOperator();
        ArrayList<String> names = new ArrayList<>();
        for (Operator operator : operators) {
            names.add(operator.getOPNAME());
        }
        getDialog().setTitle("Select Operator");
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Operator operator = operators.get(position);
            ((RechargeActivity) getActivity()).ItemClick(operator.getOPNAME(), operator.getOPID(), "", "", "", operator.getOPNAME(), "",
                    "/Androidicon/" + operator.getOPID() + ".png", "");
            dismiss();
        });
        return list;
    }
}
