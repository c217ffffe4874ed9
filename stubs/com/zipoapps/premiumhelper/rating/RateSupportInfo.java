// Stand-in for the PremiumHelper SDK's rate support values (a private artifact no registry here serves), named
// after PremiumBootstrap's locals rateSupportInfo, rateSupportEmailValue and rateSupportAddressValue.
package com.zipoapps.premiumhelper.rating;

public final class RateSupportInfo {
    private final String email;
    private final String address;

    public RateSupportInfo(String email, String address) {
        this.email = email;
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
