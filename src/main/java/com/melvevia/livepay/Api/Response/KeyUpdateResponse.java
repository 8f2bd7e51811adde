/*
 * Gson shape of a reply carrying a status, a message and a Key, read through getKey.
 */
package com.melvevia.livepay.Api.Response;

public class KeyUpdateResponse {
    private String RESPONSESTATUS;
    private String message;
    private String Key;

    public String getKey() {
        return Key;
    }
}
