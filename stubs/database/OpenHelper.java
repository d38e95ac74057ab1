// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: the members DelegatingDatabase implements.
package database;

public interface OpenHelper {
    Database getDatabase();

    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
