/*
 * Checks that suspendAndThrow really suspends before failing. The coroutine is started with a
 * plain continuation, and the failure must arrive as the very same exception object on a thread
 * other than the test's.
 */
package app.suspension

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class SuspendThrowTest {
    @Test
    fun throwsOnlyAfterARealSuspension() {
        val error = IllegalStateException("boom")
        // Records which thread resumed the continuation and what it failed with, for the
        // assertions after the wait.
        val done = CompletableFuture<Pair<Thread, Throwable?>>()
        val block: suspend () -> Unit = { suspendAndThrow(error) }
        // Returns once the coroutine suspended; the failure comes back on another thread.
        block.startCoroutine(Continuation(EmptyCoroutineContext) {
            done.complete(Thread.currentThread() to it.exceptionOrNull())
        })
        val (thread, thrown) = done.get(5, TimeUnit.SECONDS)
        // A throw without a real suspension would resume the continuation on the test thread,
        // inside startCoroutine.
        assertNotSame(Thread.currentThread(), thread)
        assertSame(error, thrown)
    }
}
