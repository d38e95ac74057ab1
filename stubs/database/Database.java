// Stand-in for androidx.sqlite's SupportSQLiteDatabase as DelegatingDatabase uses it; no member is called.
package database;

public interface Database {
}
