// Stand-in for the storage runtime's database base: transactions, queries and the main-thread check.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import sqlite.SupportSQLiteOpenHelper;

public abstract class Database {
    public TableTracker tableTracker;
    public SupportSQLiteOpenHelper helper;
    /** Set when the running transaction is marked successful; only the thread holding the transaction touches it. */
    boolean committed;

    /** This runtime has no suspending transactions, so there is nothing to check. */
    public void assertNotSuspendingTransaction() {
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        sqlite().beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite().setTransactionSuccessful();
        committed = true;
    }

    /** Once the outermost transaction ends after being marked successful, the tracker hears of the write. */
    public void endTransaction() {
        SQLiteDatabase db = sqlite();
        // Read and cleared before the transaction (and with it the lock) ends, so a write that
        // another thread starts next is not mistaken for this one or cleared by it.
        boolean wrote = committed;
        committed = false;
        db.endTransaction();
        if (wrote && db.inTransaction()) {
            committed = true;
        } else if (wrote) {
            tableTracker.tablesWritten();
        }
    }

    public Cursor query(PooledQuery query, CancellationSignal signal) {
        return sqlite().rawQuery(query.sql, null, signal);
    }

    SQLiteDatabase sqlite() {
        return helper.getWritableDatabase().db;
    }
}
