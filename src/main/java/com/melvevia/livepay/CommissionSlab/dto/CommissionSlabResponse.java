/*
 * Gson shape of a commission report: status, message and Data rows of operator and commission.
 */
package com.melvevia.livepay.CommissionSlab.dto;

import java.util.ArrayList;

public class CommissionSlabResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Slab> Data;

    public static class Slab {
        private String Operator;
        private String Commission;
    }
}
