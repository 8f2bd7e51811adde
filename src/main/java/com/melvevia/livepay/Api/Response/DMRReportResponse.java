/*
 * Gson shape of a money transfer report: status, message and Data rows of date, sender mobile,
 * account number, amount and status, all strings.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class DMRReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Transaction> Data;

    public static class Transaction {
        private String Date;
        private String SenderMobileNo;
        private String AccountNo;
        private String Amount;
        private String Status;
    }
}
