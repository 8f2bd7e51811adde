/*
 * Gson shape of one operator: a name, an id and four parameters, read by SelectProviderAdapter and
 * OperatorFragment. OPID is an int, so a missing value stays 0.
 */
package com.melvevia.livepay.Fragments.dto;

public class Operator {
    private String OPNAME;
    private int OPID;
    private String Param1;
    private String Param2;
    private String Param3;
    private String Param4;

    public String getOPNAME() {
        return OPNAME;
    }

    public int getOPID() {
        return OPID;
    }

    public String getParam1() {
        return Param1;
    }

    public String getParam2() {
        return Param2;
    }

    public String getParam3() {
        return Param3;
    }

    public String getParam4() {
        return Param4;
    }
}
