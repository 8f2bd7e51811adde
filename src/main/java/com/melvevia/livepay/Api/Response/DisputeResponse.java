/*
 * Gson shape of a dispute report: status, message and Data rows of date, mobile, amount and
 * status.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class DisputeResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Dispute> Data;

    public static class Dispute {
        private String Date;
        private String Mobile;
        private String Amount;
        private String Status;
    }
}
