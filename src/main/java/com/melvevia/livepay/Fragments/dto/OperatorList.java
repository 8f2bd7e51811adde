/*
 * Gson shape of the stored operator list, one list per service group: prepaid, postpaid, DTH,
 * landline, electricity, gas, water and insurance. OperatorFragment reads the prepaid and postpaid
 * groups, and GetOperatorResponse extends this class to add status and message. A group missing
 * from the JSON stays null, so callers need to check before iterating.
 */
package com.melvevia.livepay.Fragments.dto;

import java.util.ArrayList;

public class OperatorList {
    private ArrayList<Operator> PrepaidOperator;
    private ArrayList<Operator> PostpaidOperator;
    private ArrayList<Operator> DthOperator;
    private ArrayList<Operator> LandlineOperator;
    private ArrayList<Operator> ElectricityOperator;
    private ArrayList<Operator> GasOperator;
    private ArrayList<Operator> Water;
    private ArrayList<Operator> Insurance;

    public ArrayList<Operator> getPrepaidOperator() {
        return PrepaidOperator;
    }

    public ArrayList<Operator> getPostpaidOperator() {
        return PostpaidOperator;
    }

    public ArrayList<Operator> getDthOperator() {
        return DthOperator;
    }

    public ArrayList<Operator> getLandlineOperator() {
        return LandlineOperator;
    }

    public ArrayList<Operator> getElectricityOperator() {
        return ElectricityOperator;
    }

    public ArrayList<Operator> getGasOperator() {
        return GasOperator;
    }

    public ArrayList<Operator> getWater() {
        return Water;
    }

    public ArrayList<Operator> getInsurance() {
        return Insurance;
    }
}
