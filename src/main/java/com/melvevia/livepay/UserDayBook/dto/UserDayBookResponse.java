/*
 * Declares no fields, so a converted answer keeps none of its values.
 */
package com.melvevia.livepay.UserDayBook.dto;

public class UserDayBookResponse {
}
