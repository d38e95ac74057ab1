// Stand-in for the storage runtime's table tracker: the tables a database tracks and the live data reading them.
package persistence;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TableTracker {
    /** Each tracked table's name in lower case, with its id. */
    public final Map<String, Integer> tableIds = new HashMap<>();
    public final Map<String, Set<String>> viewTables;
    public final LiveDataContainer liveDataContainer;
    /** Live data with active observers. */
    final Set<TrackingLiveData<?>> observers = new CopyOnWriteArraySet<>();

    public TableTracker(Database database, Map<String, Set<String>> viewTables, String... tableNames) {
        this.viewTables = viewTables;
        this.liveDataContainer = new LiveDataContainer(database);
        for (int i = 0; i < tableNames.length; i++) {
            tableIds.put(tableNames[i].toLowerCase(Locale.US), i);
        }
    }

    /** Replaces each view name with the tables that the view reads. */
    public String[] resolveTableNames(String[] names) {
        Set<String> tables = new LinkedHashSet<>();
        for (String name : names) {
            Set<String> viewTableNames = viewTables.get(name.toLowerCase(Locale.US));
            if (viewTableNames != null) {
                tables.addAll(viewTableNames);
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }

    /** A committed write: every observed live data reads this tracker's tables, so each reloads. */
    void tablesWritten() {
        for (TrackingLiveData<?> liveData : observers) {
            liveData.reload();
        }
    }
}
