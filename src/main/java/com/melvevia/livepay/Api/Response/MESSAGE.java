/*
 * Element type of Data's list; it has no fields, so Gson keeps nothing of each entry.
 */
package com.melvevia.livepay.Api.Response;

public class MESSAGE {
}
