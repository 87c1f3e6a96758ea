/*
 * Runs a PriorityRunnable on a thread of its own, then checks that the wrapped task saw that
 * thread at background priority.
 */
package app.thread;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {

    @Test
    public void runsTheTaskAtBackgroundPriority() throws Exception {
        // MIN_VALUE means the task never ran, since no Android thread priority has that value.
        AtomicInteger seen = new AtomicInteger(Integer.MIN_VALUE);
        Thread thread = new Thread(new PriorityRunnable(() -> seen.set(Process.getThreadPriority(Process.myTid()))));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen.get());
    }
}
