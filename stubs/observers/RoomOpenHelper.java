// Stand-in for the storage runtime's open callback: creates the tables of a new file and checks them on open.
package observers;

import sqlite.SupportSQLiteDatabase;

public final class RoomOpenHelper {
    public final Delegate delegate;

    /** The hashes name the schema; validation compares the tables themselves instead. */
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
    }

    /** Called once, when the database file is new. */
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    /** Called on every open, after onCreate for a new file. */
    public void onOpen(SupportSQLiteDatabase db) {
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(result.expectedFoundMsg);
        }
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    public static final class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
