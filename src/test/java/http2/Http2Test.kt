/*
 * Unit checks on three HTTP/2 helpers: merging Settings, skipping a DATA frame's payload in the
 * no-op frame listener, and the message of a stream reset exception.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Http2Test {
    @Test
    fun mergeTakesOnlyTheSetIds() {
        val settings = Settings().set(4, 10).set(7, 20)
        // Merging copies only the ids set on the argument, so id 4 keeps 10 and id 7 becomes 30.
        // initialWindowSize reads id 7, and when id 7 is unset it gives 65535.
        settings.merge(Settings().set(7, 30))
        assertEquals(10, settings.values[4])
        assertEquals(30, settings.initialWindowSize)
        assertEquals(65535, Settings().set(4, 10).initialWindowSize)
    }

    @Test
    fun noOpListenerSkipsExactlyTheDataBytes() {
        val source = Buffer().write(ByteArray(1300))
        FrameListener.NO_OP.onData(3, source, 1234, false)
        // Of 1300 buffered bytes, the frame's 1234 data bytes are skipped, which leaves 66.
        assertEquals(66L, source.size)
    }

    @Test
    fun streamResetCarriesItsCode() {
        val e = StreamResetException(ErrorCode.REFUSED_STREAM)
        assertSame(ErrorCode.REFUSED_STREAM, e.errorCode)
        assertEquals("stream was reset: REFUSED_STREAM", e.message)
    }
}
