// Stand-in for the storage runtime's database configuration: where and how a database is opened.
package observers;

import android.content.Context;

import framework.FrameworkSQLiteOpenHelperFactory;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final Object sqliteOpenHelperFactory;

    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
    }
}
