/*
 * Gson shape of a ledger report: status, message and Data rows of date, description, credit, debit
 * and balance, all strings.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class LedgerReportResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Ledger> Data;

    public static class Ledger {
        private String Date;
        private String Description;
        private String Credit;
        private String Debit;
        private String Balance;
    }
}
