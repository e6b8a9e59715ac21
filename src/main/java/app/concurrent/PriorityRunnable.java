/*
 * Wraps a Runnable and chooses by mode what happens around it on the running thread. Mode 0 sets
 * the default priority and mode 1 sets background priority before running the task; mode 2 runs
 * the task unchanged. Any other mode catches an Exception from the task and logs it under the tag
 * Executor instead of letting it propagate.
 */
package app.concurrent;

import android.os.Process;
import android.util.Log;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public PriorityRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                this.task.run();
                return;
            case 1:
                // setThreadPriority acts on the calling thread, which is the worker that runs this
                // wrapper.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                this.task.run();
                return;
            case 2:
                this.task.run();
                return;
            default:
                try {
                    this.task.run();
                } catch (Exception e) {
                    // Only Exception is caught here; an Error still propagates.
                    Log.e("Executor", "Background execution failure.", e);
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 2:
                // Only mode 2 reports the wrapped task's text; the other modes fall back to the
                // Object default.
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
