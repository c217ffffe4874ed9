/*
 * Uncaught-exception handler that logs the throwable to the app's error log under the name given
 * at construction, whichever thread failed.
 */
package app.measurement;

public final class TaskExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final TaskScheduler scheduler;
    public final String threadName;

    public TaskExceptionHandler(TaskScheduler taskScheduler, String str) {
        this.scheduler = taskScheduler;
        this.threadName = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        Logger logger = this.scheduler.app.logger;
        AppContext.checkInitialized(logger);
        logger.error.logWithValue(th, this.threadName);
    }
}
