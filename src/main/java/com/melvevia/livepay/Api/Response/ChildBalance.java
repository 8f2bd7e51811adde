/*
 * Gson shape of one BalanceCheckResponse child entry: a name plus prepaid and utility wallet
 * amounts held as strings.
 */
package com.melvevia.livepay.Api.Response;

public class ChildBalance {
    private String Name;
    private String PrepaidWallet;
    private String UtilityWallet;

    public String getName() {
        return Name;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }
}
