/*
 * One row of the user list, kept as strings with no parsing. UserListAdapter shows its balance,
 * utility balance, name and mobile number, and passes the name, mobile number and balance on to
 * the wallet transfer screen.
 */
package com.melvevia.livepay.Userlist.dto;

public class UserListRetailer {

    private  String Column1;
    private String Name;
    /**
     * Kept as a string, so the amount shows exactly as received, with no number formatting.
     */
    private String balance_amount;
    private String mobileno;
    private String UtilityBalance;

    /**
     * Leaves every field null until the setters run.
     */
    public UserListRetailer() {
    }

    public String getUtilityBalance() {
        return UtilityBalance;
    }

    public void setUtilityBalance(String utilityBalance) {
        UtilityBalance = utilityBalance;
    }

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}
