/*
 * Gson shape of a fund receipt report: status, message and Data rows of Date, From, Amount and
 * Wallet strings.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class FundRecResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Fund> Data;

    public static class Fund {
        private String Date;
        private String From;
        private String Amount;
        private String Wallet;
    }
}
