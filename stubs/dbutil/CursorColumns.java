// Stand-in for the storage runtime's cursor helper that finds a column by name.
package dbutil;

import android.database.Cursor;

public final class CursorColumns {
    /** Throws IllegalArgumentException when the cursor has no such column. */
    public static int indexOf(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
