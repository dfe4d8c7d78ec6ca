/*
 * Carries what the helper's init reports: the SIM line number, which the tests show with its
 * country prefix removed, and whether 4G gateway auth is possible.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class InitResult {
    private String simPhoneNumber;
    private boolean can4GAuth;

    public String getSimPhoneNumber() {
        return simPhoneNumber;
    }

    public void setSimPhoneNumber(String simPhoneNumber) {
        this.simPhoneNumber = simPhoneNumber;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }

    public void setCan4GAuth(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }
}
