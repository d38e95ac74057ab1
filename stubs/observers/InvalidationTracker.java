// Stand-in for the storage runtime's invalidation tracker: the table tracker of a generated database.
package observers;

import java.util.Map;
import java.util.Set;

import persistence.TableTracker;

public final class InvalidationTracker extends TableTracker {
    /** No table here has a shadow (full-text) table, so shadowTablesMap is not consulted. */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTablesMap, String... tableNames) {
        super(database, viewTablesMap, tableNames);
    }
}
