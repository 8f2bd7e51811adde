/*
 * Field names match a DTH customer answer: status, message, customer name, plan, monthly amount,
 * balance and next recharge date.
 */
package com.melvevia.livepay.Util;

public class DthResponsePlan {
    private String RESPONSESTATUS;
    private String message;
    private String CustomerName;
    private String PlanName;
    private String MonthlyRecharge;
    private String Balance;
    private String NextRechargeDate;
}
