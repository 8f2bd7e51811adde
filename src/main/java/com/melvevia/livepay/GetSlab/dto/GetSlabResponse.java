/*
 * Class with no fields, so parsing into it keeps nothing of the reply.
 */
package com.melvevia.livepay.GetSlab.dto;

public class GetSlabResponse {
}
