/*
 * Declares no fields, so a converted answer keeps none of its values.
 */
package com.melvevia.livepay.Register.dto;

public class RegisterResponse {
}
