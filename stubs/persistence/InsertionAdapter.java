// Stand-in for the storage runtime's insertion adapter: a shared INSERT statement and how an entity binds to it.
package persistence;

import sqlite.SqlStatement;

public abstract class InsertionAdapter<T> extends SharedStatement {
    public InsertionAdapter(Database database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T entity);
}
