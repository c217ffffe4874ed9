/*
 * FutureTask that a priority queue can order. Each instance takes the next value of
 * TaskScheduler's shared counter when it is created, and compareTo puts priority tasks first and,
 * within the same priority, lower indices first. A failure in the wrapped work is logged under the
 * task's name before FutureTask records it.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    public final TaskScheduler scheduler;
    public final long index = TaskScheduler.nextIndex.getAndIncrement();
    public final String name;
    public final boolean priority;

    public PriorityTask(TaskScheduler taskScheduler, Runnable runnable, boolean z, String str) {
        super(runnable, null);
        this.scheduler = taskScheduler;
        this.name = str;
        this.priority = z;
        // Reaching Long.MAX_VALUE is logged as an error, but the task is still built.
        if (this.index == Long.MAX_VALUE) {
            Logger logger = taskScheduler.app.logger;
            AppContext.checkInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    @Override
    public final void setException(Throwable th) {
        Logger logger = this.scheduler.app.logger;
        AppContext.checkInitialized(logger);
        String str = this.name;
        logger.error.logWithValue(th, str);
        super.setException(th);
    }

    @Override
    public final int compareTo(Object obj) {
        // Example: a priority task compared with a non-priority one returns -1 whatever the
        // indices, and the reverse returns 1; between two non-priority tasks with indices 3 and 4,
        // the one with 3 returns -1; equal priority with equal index logs an internal error and
        // returns 0.
        PriorityTask priorityTask = (PriorityTask) obj;
        boolean z = priorityTask.priority;
        boolean z2 = this.priority;
        if (z2 != z) {
            if (z2) {
                return -1;
            }
        } else if (this.index < priorityTask.index) {
            return -1;
        } else {
            if (this.index <= priorityTask.index) {
                Logger logger = this.scheduler.app.logger;
                AppContext.checkInitialized(logger);
                logger.internalError.logWithValue(Long.valueOf(this.index), "Two tasks share the same index. index");
                return 0;
            }
        }
        return 1;
    }

    public PriorityTask(TaskScheduler taskScheduler, Callable callable, boolean z) {
        super(callable);
        this.scheduler = taskScheduler;
        // Every Callable-built task gets this fixed name, which setException logs along with the
        // error.
        this.name = "Task exception on worker thread";
        this.priority = z;
        if (this.index == Long.MAX_VALUE) {
            Logger logger = taskScheduler.app.logger;
            AppContext.checkInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }
}
