/*
 * Gson shape of a recharge or payment reply; PaymentRequest shows getMessage after a send.
 */
package com.melvevia.livepay.Api.Response;

public class RechargeResponse {
    private String RESPONSESTATUS;
    private String message;
    private String TransactionID;

    public String getMessage() {
        return message;
    }

    public String getTransactionID() {
        return TransactionID;
    }
}
