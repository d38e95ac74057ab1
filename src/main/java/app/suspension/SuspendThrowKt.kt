package app.suspension

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(exception: Exception): Nothing {
    // Always suspends, so the exception reaches the caller only through resumption.
    suspendCoroutineUninterceptedOrReturn<Nothing> { cont ->
        // resume on another thread so the exception is thrown after a real suspension
        Dispatchers.Default.dispatch(cont.context, Runnable {
            // Interception makes the resume go through the continuation's own dispatcher.
            cont.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
