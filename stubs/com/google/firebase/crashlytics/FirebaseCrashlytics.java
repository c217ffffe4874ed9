// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (its client can't start without the maker's project
// keys): records custom keys and non-fatal exceptions to the log (tag "FirebaseCrashlytics"); nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Custom keys live only in this process's memory and are printed with each later recorded
 * exception.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.i(TAG, "custom key " + key + " = " + value);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception, custom keys " + customKeys, throwable);
    }
}
