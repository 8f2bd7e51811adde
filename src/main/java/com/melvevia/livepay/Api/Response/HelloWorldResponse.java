/*
 * Gson shape of a reply carrying customer name, bill number, due date and bill amount; only the
 * amount has a getter.
 */
package com.melvevia.livepay.Api.Response;

public class HelloWorldResponse {
    private String RESPONSESTATUS;
    private String message;
    private String CustomerName;
    private String BillNumber;
    private String DueDate;
    private String BillAmount;

    public String getBillAmount() {
        return BillAmount;
    }
}
