// Stand-in for the storage runtime's deletion adapter: a shared DELETE statement (the DAO binds the key itself).
package persistence;

public abstract class DeletionAdapter<T> extends SharedStatement {
    public DeletionAdapter(Database database) {
        super(database);
    }
}
