package app.thread;

import android.os.Process;

/**
 * 将当前线程设为后台优先级后再执行任务的 Runnable
 */
public final class PriorityRunnable implements Runnable {

    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Lowers the calling thread itself, and the priority stays after the task returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
