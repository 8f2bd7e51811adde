/*
 * An OperatorList with the reply's status and message added, so one parse yields every operator
 * group.
 */
package com.melvevia.livepay.Api.Response;

import com.melvevia.livepay.Fragments.dto.OperatorList;

public class GetOperatorResponse extends OperatorList {
    private String RESPONSESTATUS;
    private String message;
}
