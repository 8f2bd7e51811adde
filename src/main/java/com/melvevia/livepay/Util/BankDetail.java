/*
 * Plain holder for one bank entry: an id, a bank name, an account number and a value named
 * Islogin. Each is a string with no checks, read and written only through the getters and setters.
 */
package com.melvevia.livepay.Util;

public class BankDetail {
    private String ID;
    private String BankName;
    private String AccountNo;
    private String Islogin;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIslogin() {
        return Islogin;
    }

    public void setIslogin(String islogin) {
        Islogin = islogin;
    }
}
