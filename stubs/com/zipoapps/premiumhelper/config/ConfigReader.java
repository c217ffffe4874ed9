// Stand-in for the PremiumHelper SDK's reader of stored values (a private artifact no registry here serves),
// named as MainActivity calls it: ConfigReader.DefaultImpls.getString(store, key, default), the form Kotlin gives
// an interface method with a body when Java calls it.
package com.zipoapps.premiumhelper.config;

public interface ConfigReader {

    /** The stored text for key, or null. */
    String get(String key);

    String getString(String key, String defaultValue);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getString(ConfigReader reader, String key, String defaultValue) {
            String value = reader.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
