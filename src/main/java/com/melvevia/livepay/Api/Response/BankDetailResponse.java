/*
 * Gson shape of the bank detail answer that PaymentRequest and BankDetailList both parse from the
 * same JSON: accounts for the spinner and users a request can go to.
 */
package com.melvevia.livepay.Api.Response;

import com.melvevia.livepay.Api.Object.BankDetailUser;
import com.melvevia.livepay.Util.BankDetail;
import java.util.ArrayList;

public class BankDetailResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<BankDetail> BankDetail;
    private ArrayList<BankDetailUser> UserDetail;

    public ArrayList<BankDetail> getBankDetail() {
        return BankDetail;
    }

    public ArrayList<BankDetailUser> getUserDetail() {
        return UserDetail;
    }
}
