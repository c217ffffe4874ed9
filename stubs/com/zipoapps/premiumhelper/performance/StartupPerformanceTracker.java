// Stand-in for the PremiumHelper SDK's StartupPerformanceTracker (a private artifact no registry here
// serves): holds the start-up timestamp PremiumBootstrap records; nothing is reported.
package com.zipoapps.premiumhelper.performance;

public final class StartupPerformanceTracker {
    public static final Companion Companion = new Companion();
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

    private final StartupData startupData = new StartupData();

    public StartupData getStartupData() {
        return startupData;
    }

    public static final class Companion {
        public StartupPerformanceTracker getInstance() {
            return INSTANCE;
        }
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public void setPhStartTimestamp(long phStartTimestamp) {
            this.phStartTimestamp = phStartTimestamp;
        }
    }
}
