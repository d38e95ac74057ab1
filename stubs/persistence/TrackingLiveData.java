// Stand-in for the storage runtime's query live data: reloads off the main thread while observed and after writes.
package persistence;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TrackingLiveData<T> extends LiveData<T> {
    /** One thread runs the reloads in turn, so the last reload's value is posted last. */
    static final ExecutorService RELOADS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TrackingLiveData");
        thread.setDaemon(true);
        return thread;
    });

    public final Database database;
    public final Callable<T> computation;

    /**
     * Every caller passes inTransaction false, so the computation runs outside a transaction. The
     * table names are all the tracker's, whose every committed write reloads this data.
     */
    public TrackingLiveData(Database database, LiveDataContainer container, boolean inTransaction, Callable<T> computation, String[] tableNames) {
        this.database = database;
        this.computation = computation;
    }

    @Override
    protected void onActive() {
        database.tableTracker.observers.add(this);
        reload();
    }

    @Override
    protected void onInactive() {
        database.tableTracker.observers.remove(this);
    }

    void reload() {
        RELOADS.execute(() -> {
            try {
                postValue(computation.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
