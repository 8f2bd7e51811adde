/*
 * Gson shape of the login answer: name, mobile, role id, role, a PinPasscode flag and the PIN.
 * ProfileDashboard shows the name, mobile and role. PinPasscode is a boolean, so it reads false
 * when absent.
 */
package com.melvevia.livepay.Login.dto;

public class LoginResponse {
    private String RESPONSESTATUS;
    private String message;
    private String Name;
    private String Mobile;
    private String RoleId;
    private String Role;
    private boolean PinPasscode;
    private String PIN;

    public String getName() {
        return Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getRole() {
        return Role;
    }

    public boolean isPinPasscode() {
        return PinPasscode;
    }

    public String getPIN() {
        return PIN;
    }
}
