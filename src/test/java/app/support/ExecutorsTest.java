/*
 * Checks the app's threading helpers in paused looper mode, where main-thread work runs only when
 * the test idles the main looper. AppExecutors runs work on a pool thread, and its main-thread
 * posts run in due order with delays. TaskExecutor runs a rejected task on the caller while the
 * pool is alive and drops it after shutdown. CountdownTimer delivers ticks until it is cancelled.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExecutorsTest {

    @Test
    public void workGoesToThePoolAndResultsComeBackOnTheMainThread() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.execute(() -> {
            worker.set(Thread.currentThread());
            AppExecutors.runOnMain(done::countDown);
        });
        // The worker posts to the main looper, which runs nothing until idled, so the test
        // alternates sleeping and idling for up to about two seconds.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        // The work must not have run on the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());

        List<String> order = new ArrayList<>();
        // This task is posted before the immediate one but is due 500 ms later, so it must come
        // second.
        AppExecutors.runDelayed(() -> order.add("late"), 500);
        AppExecutors.runOnMain(() -> order.add("now"));
        // At 499 ms of looper time only the immediate task has run; one more millisecond reaches
        // the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of("now"), order);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("now", "late"), order);
    }

    @Test
    public void aFullPoolHandsTheTaskBackToTheCallerAndAClosedOneDropsIt() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // One thread and a SynchronousQueue with no capacity mean that while the first task
        // blocks, any further task is rejected and goes to PoolRejectHandler.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new SynchronousQueue<>(), new PoolRejectHandler());
        TaskExecutor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, pool);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        TaskExecutor.execute(() -> ranOn.set(Thread.currentThread()), pool);
        // The rejected task ran synchronously on the test thread.
        assertSame(Thread.currentThread(), ranOn.get());
        release.countDown();
        pool.shutdown();
        ranOn.set(null);
        // After shutdown the task is dropped, so ranOn stays null.
        TaskExecutor.execute(() -> ranOn.set(Thread.currentThread()), pool);
        assertEquals(null, ranOn.get());

        CountDownLatch scheduled = new CountDownLatch(1);
        // The shared instance's schedule runs the task, which must happen within five seconds.
        TaskExecutor.getInstance().schedule(scheduled::countDown);
        assertTrue(scheduled.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void countdownTicksUntilCancelled() throws Exception {
        List<Long> ticks = new ArrayList<>();
        // Ticks are posted to the main looper, so the loop idles it until three ticks arrive.
        CountdownTimer.start(0, 10, ticks::add);
        for (int i = 0; i < 100 && ticks.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After cancel, a further 100 ms wait and idle must add no ticks.
        CountdownTimer.cancel();
        assertEquals(List.of(0L, 1L, 2L), ticks.subList(0, 3));
        int seen = ticks.size();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, ticks.size());
    }
}
