/*
 * Gson shape of a sender login answer: outlet id, sender name and remaining limit, held as
 * strings, plus Beneficiary entries of name, account number, IFSC and bank name. Only the three
 * top-level values have getters.
 */
package com.melvevia.livepay.DMR.dto;

import java.util.ArrayList;

public class LoginSenderResponse {
    private String RESPONSESTATUS;
    private String message;
    private String OutletId;
    private String SenderName;
    private String RemainingLimit;
    private ArrayList<Beneficiary> Beneficiary;

    public String getOutletId() {
        return OutletId;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getRemainingLimit() {
        return RemainingLimit;
    }

    public static class Beneficiary {
        private String Name;
        private String AccountNo;
        private String IFSC;
        private String BankName;
    }
}
