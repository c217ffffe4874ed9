// Stand-in for the PremiumHelper SDK's RateDialogConfiguration (a private artifact no registry here serves):
// the rate dialog's colours and support e-mail addresses, as PremiumBootstrap passes them.
package com.zipoapps.premiumhelper.ui.rate;

public final class RateDialogConfiguration {

    public static final class RateBarDialogStyle {
        public RateBarDialogStyle(Integer buttonColor, Integer disabledButtonColor, Integer pressedButtonColor,
                Integer backgroundColor, Integer textColor, Integer buttonTextColor) {
        }
    }

    public static final class SupportEmailsWrapper {
        private final String email;
        private final String vipEmail;

        public SupportEmailsWrapper(String email, String vipEmail) {
            this.email = email;
            this.vipEmail = vipEmail;
        }

        public String getEmail() {
            return email;
        }

        public String getVipEmail() {
            return vipEmail;
        }
    }
}
