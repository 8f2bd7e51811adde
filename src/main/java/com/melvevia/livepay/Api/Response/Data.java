/*
 * Wraps a list of MESSAGE entries, read through getMESSAGE.
 */
package com.melvevia.livepay.Api.Response;

import java.util.ArrayList;

public class Data {
    private ArrayList<MESSAGE> MESSAGE;

    public ArrayList<MESSAGE> getMESSAGE() {
        return MESSAGE;
    }
}
