// Stand-in for the storage runtime's factory of framework open helpers; the database builds its helper itself.
package framework;

public final class FrameworkSQLiteOpenHelperFactory {
}
