/*
 * Gson shape of a balance answer: prepaid and utility wallet amounts and a DMR status, all held as
 * strings, plus a list of ChildBalance entries. Each of these has a getter; the status and message
 * do not.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class BalanceCheckResponse {
    private String RESPONSESTATUS;
    private String message;
    private String PrepaidWallet;
    private String UtilityWallet;
    private String DMRstatus;
    private ArrayList<ChildBalance> ChildBalance;

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public String getDMRstatus() {
        return DMRstatus;
    }

    public ArrayList<ChildBalance> getChildBalance() {
        return ChildBalance;
    }
}
