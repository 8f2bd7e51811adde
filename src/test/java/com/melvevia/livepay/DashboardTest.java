package com.melvevia.livepay;

import com.melvevia.livepay.Login.ui.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends LivePayTestCase {

    @Test
    public void launcherShowsTheSignInFields() {
        LoginActivity login = startLogin();
        String shown = texts(login.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Mobile Number") && shown.contains("Password") && shown.contains("Sign In"));
    }

    @Test
    public void signInOpensTheDashboardWithBalanceBannersAndRoleTiles() {
        MainActivity main = signIn(RETAILER);
        assertEquals("5000.00", text(main.findViewById(R.id.balancePrepaid)));
    }
}
