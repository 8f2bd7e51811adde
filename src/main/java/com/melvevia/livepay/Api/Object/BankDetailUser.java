/*
 * Gson shape of one user in a bank detail answer: id, role, role id and serial number, read
 * through getters.
 */
package com.melvevia.livepay.Api.Object;

public class BankDetailUser {
    private String Id;
    private String Role;
    private String RoleId;
    private String SNo;

    public String getId() {
        return Id;
    }

    public String getRole() {
        return Role;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getSNo() {
        return SNo;
    }
}
