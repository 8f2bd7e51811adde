/*
 * Gson shape of a plan answer: a status, a message and a list of plans, each with amount, validity
 * and description.
 */
package com.melvevia.livepay.Activities.BrowsePlan.dto;

import java.util.ArrayList;

public class ResponsePlan {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<Plan> Plans;

    public static class Plan {
        private String Amount;
        private String Validity;
        private String Description;
    }
}
