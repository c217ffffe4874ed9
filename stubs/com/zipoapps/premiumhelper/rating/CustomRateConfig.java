// Stand-in for the PremiumHelper SDK's rate dialog colours (a private artifact no registry here serves), named
// after PremiumBootstrap's local customRateConfig: the colours it passes; nothing reads them.
package com.zipoapps.premiumhelper.rating;

public final class CustomRateConfig {
    public CustomRateConfig(Integer color1, Integer color2, Integer color3, Integer color4, Integer color5,
            Integer color6) {
    }
}
