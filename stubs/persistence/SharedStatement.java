// Stand-in for the storage runtime's shared statement: one compiled statement, reused while it is free.
package persistence;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

public abstract class SharedStatement {
    public final Database database;
    /** True while the shared statement is handed out. */
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SqlStatement statement;

    public SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    /** The shared statement when it is free, else a new one that nobody else uses. */
    public SqlStatement acquire() {
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (statement == null) {
            statement = compile();
        }
        return statement;
    }

    public void release(SqlStatement statement) {
        if (statement == this.statement) {
            lock.set(false);
        }
    }

    SqlStatement compile() {
        return new SqlStatement(database.sqlite().compileStatement(createQuery()));
    }
}
