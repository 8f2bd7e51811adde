/*
 * Dialog that builds a circle list from UtilMethods' number-series rows, keeping the first name,
 * from column 4, for each distinct code in column 2. A tap passes that name and code to the
 * hosting RechargeActivity and closes the dialog.
 */
package com.melvevia.livepay.Fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvevia.livepay.Activities.RechargeActivity;
import com.melvevia.livepay.Util.UtilMethods;

import java.util.ArrayList;

/**
 * The circles of the number-series file.
 */
public class CircleFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<String> names = new ArrayList<>();
        final ArrayList<String> codes = new ArrayList<>();
        for (String[] row : UtilMethods.INSTANCE.numberSeries(getActivity())) {
            // names and codes stay index-aligned: rows with codes A, B, A give two entries. Each
            // row needs at least five columns, or row[4] throws.
            if (!codes.contains(row[2])) {
                codes.add(row[2]);
                names.add(row[4]);
            }
        }
        getDialog().setTitle("Select Circle");
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ((RechargeActivity) getActivity()).CircleClick(names.get(position), codes.get(position));
            dismiss();
        });
        return list;
    }
}
