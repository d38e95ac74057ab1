/*
 * Checks toArray on collections whose size disagrees with what their iterator yields, so the
 * result must follow the iteration rather than the reported size.
 */
package app.collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToArrayTest {
    /**
     * For example, reporting(2, 1, 2, 3, 4, 5) claims two elements but iterates five.
     */
    private fun <T> reporting(size: Int, vararg items: T) = object : AbstractCollection<T>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun arrayHoldsTheElementsNotTheReportedSize() {
        assertArrayEquals(arrayOf(1, 2, 3, 4, 5), toArray(reporting(2, 1, 2, 3, 4, 5)))
        assertArrayEquals(arrayOf(1, 2), toArray(reporting(10, 1, 2)))
    }

    @Test
    fun givenArrayIsGrownOrEndedWithNull() {
        assertArrayEquals(arrayOf("a", "b", "c"), toArray(reporting(1, "a", "b", "c"), arrayOfNulls<String>(0)))
        val given = arrayOf<String?>("x", "x", "x", "x")
        // A given array that is large enough is filled in place and returned. The slot after the
        // last element becomes null and later slots keep their contents, giving a, b, null, x.
        assertSame(given, toArray(reporting(3, "a", "b"), given))
        assertArrayEquals(arrayOf("a", "b", null, "x"), given)
    }
}
