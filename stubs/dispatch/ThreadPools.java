// Stand-in for the coroutine dispatchers under this name: background is kotlinx.coroutines' IO dispatcher.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ThreadPools {
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
