/*
 * Field names match the JSON keys of an offers answer: status, message and a list of amount and
 * description pairs.
 */
package com.melvevia.livepay.ROffer.dto;

import java.util.ArrayList;

public class ROfferResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Offer> Offers;

    public static class Offer {
        private String Amount;
        private String Description;
    }
}
