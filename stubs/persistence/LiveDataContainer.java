// Stand-in for the storage runtime's live-data container: the database whose live data it holds.
package persistence;

public final class LiveDataContainer {
    public final Database database;

    public LiveDataContainer(Database database) {
        this.database = database;
    }
}
