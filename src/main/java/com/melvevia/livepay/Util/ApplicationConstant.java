/*
 * Holds shared settings: the service base URL, the app id sent with operator-list requests, the
 * names of the two preference files and the keys stored in them. The fields can be changed;
 * UtilMethods.getApi rebuilds its client whenever baseUrl differs from the one it last used.
 */
package com.melvevia.livepay.Util;

public enum ApplicationConstant {

    INSTANCE;

    // The web service; a setting points it at this machine's stand-in.
    public String baseUrl = System.getProperty("livepay.baseUrl", "http://127.0.0.1:8080");
    public String appId = "LIVEPAY";

    /**
     * The general file holds balance, operators, bank details, outlet and sender.
     */
    public String prefNamePref = "prefNamePref";
    /**
     * The login file holds the login JSON, credentials, key id, PIN data and registration key.
     */
    public String prefNameLoginPref = "prefNameLoginPref";
    public String balancePref = "balancePref";
    public String prefNotificationPref = "prefNotificationPref";
    public String senderNumberPref = "senderNumberPref";
    public String outletIdPref = "outletIdPref";
    public String bankDetailListPref = "bankDetailListPref";
    public String operatorListPref = "operatorListPref";
    public String PinPasscodeFlag = "PinPasscodeFlag";
    public String pinPref = "pinPref";
    public String loginPref = "loginPref";
    public String mobilePref = "mobilePref";
    public String passwordPref = "passwordPref";
    public String keyIdPref = "keyIdPref";
    public String regKeyPref = "regKeyPref";
}
