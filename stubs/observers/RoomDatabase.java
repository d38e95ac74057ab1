// Stand-in for the storage runtime's base of generated databases.
package observers;

import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.AutoMigrationSpec;
import migration.Migration;
import persistence.Database;
import sqlite.SupportSQLiteOpenHelper;

public abstract class RoomDatabase extends Database {

    /** Builds the open helper and the tracker; the file itself is opened on first use. */
    public void init(DatabaseConfiguration configuration) {
        helper = createOpenHelper(configuration);
        tableTracker = createInvalidationTracker();
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap);

    public abstract Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();
}
