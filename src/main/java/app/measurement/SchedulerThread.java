/*
 * Thread that runs PriorityTask objects from a BlockingQueue for a TaskScheduler, one at a time,
 * after first acquiring on the scheduler's threadSlots. When the queue is empty, it waits on its
 * own lock for up to 30 seconds, which wake can cut short. If the queue is still empty after that,
 * it stops. stopThread releases threadSlots, notifies on the scheduler's lock and clears the
 * scheduler's reference to this thread.
 */
package app.measurement;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import s2.g_2;

public final class SchedulerThread extends Thread {
    public boolean stopped = false;
    public final BlockingQueue queue;
    public final Object lock;
    public final TaskScheduler scheduler;

    public SchedulerThread(TaskScheduler taskScheduler, String str, BlockingQueue blockingQueue) {
        this.scheduler = taskScheduler;
        g_2.h(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void wake() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void stopThread() {
        synchronized (this.scheduler.lock) {
            // The stopped flag turns a second call into a no-op: after an idle exit, stopThread
            // runs inside the loop and again from the finally block, yet threadSlots is released
            // only once.
            if (!this.stopped) {
                this.scheduler.threadSlots.release();
                this.scheduler.lock.notifyAll();
                TaskScheduler taskScheduler = this.scheduler;
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    Logger logger = taskScheduler.app.logger;
                    AppContext.checkInitialized(logger);
                    logger.error.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean z = false;
        // An interrupt while acquiring is logged and the acquire is retried, so tasks never run
        // before the acquire succeeds.
        while (!z) {
            try {
                this.scheduler.threadSlots.acquire();
                z = true;
            } catch (InterruptedException e) {
                Logger logger = this.scheduler.app.logger;
                AppContext.checkInitialized(logger);
                String valueOf = String.valueOf(getName());
                logger.warning.logWithValue(e, valueOf.concat(" was interrupted"));
            }
        }
        try {
            // Captured once, so that a priority task gets this level back after a non-priority
            // task has dropped it to 10.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                PriorityTask priorityTask = (PriorityTask) this.queue.poll();
                if (priorityTask == null) {
                    synchronized (this.lock) {
                        // Checking again under the lock skips the wait when a task arrived after
                        // the poll.
                        if (this.queue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                this.lock.wait(30000);
                            } catch (InterruptedException e2) {
                                Logger logger2 = this.scheduler.app.logger;
                                AppContext.checkInitialized(logger2);
                                String valueOf2 = String.valueOf(getName());
                                logger2.warning.logWithValue(e2, valueOf2.concat(" was interrupted"));
                            }
                        }
                    }
                    synchronized (this.scheduler.lock) {
                        // A timed-out or interrupted wait both lead here; a task queued in the
                        // meantime keeps the loop going, otherwise the thread stops while still
                        // holding the scheduler's lock.
                        if (this.queue.peek() == null) {
                            stopThread();
                            return;
                        }
                    }
                } else {
                    // Non-priority tasks run at background priority
                    Process.setThreadPriority(priorityTask.priority ? threadPriority : 10);
                    priorityTask.run();
                }
            }
        } finally {
            stopThread();
        }
    }
}
