/*
 * Tests the bill-payment screens from a signed-in retailer's dashboard. A category tile opens the
 * provider list, a provider opens the payment form, and actions there go to the test server. Each
 * payment test reads the retailer's utility balance on the server afterwards. Each scenario signs
 * in again through form or signIn, so one test's payments do not depend on another's.
 */
package com.melvevia.livepay;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.melvevia.livepay.Activities.RechargeProviderActivity;
import com.melvevia.livepay.Activities.SecondRechargeActivity;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BillPaymentTest extends LivePayTestCase {

    /**
     * Clicks the tile on the dashboard and returns the provider screen that the click started.
     */
    private static RechargeProviderActivity providers(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        return start(RechargeProviderActivity.class, main);
    }

    /** Opens a category's tile and its provider at the given position. */
    private static SecondRechargeActivity form(int tile, int position) {
        // A fresh sign-in per call, so each form starts from the same balance.
        MainActivity main = signIn(RETAILER);
        RechargeProviderActivity providers = providers(main, tile);
        RecyclerView list = providers.findViewById(R.id.rc_select_provider);
        // The holder at this position must already be laid out; position 0 is the first provider
        // listed.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return start(SecondRechargeActivity.class, providers);
    }

    @Test
    public void eachTileOpensItsProvidersAndSearchNarrowsThem() {
        MainActivity main = signIn(RETAILER);
        RechargeProviderActivity electricity = providers(main, R.id.ll_electricity);
        RecyclerView list = electricity.findViewById(R.id.rc_select_provider);
        // Electricity lists two providers: the query "BOARD" leaves one and clearing it brings
        // back both, so the filter is applied again on every query change.
        assertEquals(2, list.getAdapter().getItemCount());
        Toolbar toolbar = electricity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("BOARD", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(2, list.getAdapter().getItemCount());

        RechargeProviderActivity water = providers(main, R.id.ll_water);
        // The water tile shows its coming-soon panel.
        assertEquals(View.VISIBLE, water.findViewById(R.id.ll_coming_soon).getVisibility());
    }

    @Test
    public void aProviderOpensItsFormWithARowPerLabelAndThePaymentSucceeds() {
        SecondRechargeActivity gas = form(R.id.ll_gas, 0);
        // The first gas provider has two labels, so rows 1 and 2 show while row 3 and the plan
        // link stay hidden.
        assertEquals(View.VISIBLE, gas.findViewById(R.id.ll_option1).getVisibility());
        assertEquals("Consumer Name", text(gas.findViewById(R.id.tv_option1)));
        assertEquals("Distributor Code", text(gas.findViewById(R.id.tv_option2)));
        assertEquals(View.GONE, gas.findViewById(R.id.ll_option3).getVisibility());
        assertEquals(View.GONE, gas.findViewById(R.id.tv_browse_plan).getVisibility());
        type(gas, R.id.et_number, "556677");
        type(gas, R.id.et_option1, "Kiran");
        type(gas, R.id.et_amount, "500");
        gas.findViewById(R.id.bt_recharge).performClick();
        // The amount appears with two decimals, and paying 500 leaves 1500.00, which implies a
        // starting utility balance of 2000.00.
        waitForDialog("Recharge of 500.00 to 556677 successful");
        assertEquals(new BigDecimal("1500.00"), server.users.get(RETAILER).utility);
        tapInDialog("OK");
        // Confirming the success dialog closes the form.
        assertTrue(gas.isFinishing());
    }

    @Test
    public void aDthOperatorShowsItsPlansAndTheCustomerOfAKnownVcNumber() {
        SecondRechargeActivity dth = form(R.id.ll_dth, 0);
        assertEquals("Airtel DTH", dth.getSupportActionBar().getTitle().toString());
        assertTrue(dth.getIntent().hasExtra("planCode"));
        // The plan rows come through details, hence the "Description : ..." format.
        dth.findViewById(R.id.tv_browse_plan).performClick();
        waitForDialog("Description : Value Sports pack");
        dialog().dismiss();
        type(dth, R.id.et_number, "3001234568");
        dth.findViewById(R.id.dthinfo).performClick();
        // A VC number the server does not know gives the service's message in an error dialog.
        waitForDialog("No customer with this VC number");
        type(dth, R.id.et_number, "3001234567");
        dth.findViewById(R.id.dthinfo).performClick();
        // A known VC number shows the customer fields as "key : value" lines.
        waitForDialog("CustomerName : Anil Sharma");
    }

    @Test
    public void anElectricityAccountShowsItsBill() {
        SecondRechargeActivity electricity = form(R.id.ll_electricity, 0);
        assertEquals(View.VISIBLE, electricity.findViewById(R.id.viewbill).getVisibility());
        type(electricity, R.id.et_number, "999");
        electricity.findViewById(R.id.viewbill).performClick();
        // An unknown account gives the service's message in an error dialog.
        waitForDialog("No bill found for this account");
        type(electricity, R.id.et_number, "100200300");
        electricity.findViewById(R.id.viewbill).performClick();
        // A known account shows its bill fields; then paying the 1240 bill takes the same 2000.00
        // start down to 760.00.
        waitForDialog("BillAmount : 1240");
        type(electricity, R.id.et_amount, "1240");
        electricity.findViewById(R.id.bt_recharge).performClick();
        waitForDialog("Recharge of 1240.00 to 100200300 successful");
        assertEquals(new BigDecimal("760.00"), server.users.get(RETAILER).utility);
    }
}
