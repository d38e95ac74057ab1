/*
 * Checks that DelegatingDatabase forwards its OpenHelper calls to whatever delegate is assigned.
 * Its database property returns the assigned session object rather than asking the delegate.
 */
package observers

import database.OpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegatingDatabaseTest {
    @Test
    fun passesItsCallsToTheDelegate() {
        val calls = mutableListOf<String>()
        val helper = DelegatingDatabase()
        // The fake delegate logs each forwarded call with its argument. Its getDatabase returns
        // null, so the session identity checked below cannot come from it.
        helper.delegate = object : OpenHelper {
            override fun getDatabase() = null
            override fun close() { calls += "close" }
            override fun getDatabaseName() = "favorites.db"
            override fun setWriteAheadLoggingEnabled(enabled: Boolean) { calls += "wal $enabled" }
        }
        helper.session = DelegatingDatabase.Statement()
        assertSame(helper.session, helper.database)
        assertEquals("favorites.db", helper.databaseName)
        helper.setWriteAheadLoggingEnabled(true)
        helper.close()
        // Both calls reached the delegate in call order, and the flag was passed through.
        assertEquals(listOf("wal true", "close"), calls)
    }
}
