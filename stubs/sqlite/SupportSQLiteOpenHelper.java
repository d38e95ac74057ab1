// Stand-in for the storage runtime's open helper interface.
package sqlite;

public interface SupportSQLiteOpenHelper {
    /** Opens the database file on first use (creating and validating it) and returns it. */
    SupportSQLiteDatabase getWritableDatabase();
}
