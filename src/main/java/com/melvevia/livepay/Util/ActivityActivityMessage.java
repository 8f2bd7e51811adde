/*
 * Holds two immutable strings posted on GlobalBus; senders differ in which field names the event,
 * e.g. "rOffer_Amount" goes in from but "fund_transfer" in message.
 */
package com.melvevia.livepay.Util;

public class ActivityActivityMessage {

    private String message;
    private String from;

    public ActivityActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
