/*
 * Gson shape of a recharge report: status, message and Data rows of date, mobile, operator,
 * amount, status and transaction id.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class RechargeReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Recharge> Data;

    public static class Recharge {
        private String Date;
        private String Mobile;
        private String Operator;
        private String Amount;
        private String Status;
        private String TransactionID;
    }
}
