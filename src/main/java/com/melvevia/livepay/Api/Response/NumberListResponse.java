/*
 * Gson shape of a number list answer: status, message and Data entries pairing a Name with a
 * Number.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class NumberListResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Number> Data;

    public static class Number {
        private String Name;
        private String Number;
    }
}
