// Stand-in for the storage runtime's live-data container (obfuscated name): f is the database.
package androidx.appcompat.widget;

import persistence.Database;

public final class m_2 {
    public final Database f;

    public m_2(Database database) {
        this.f = database;
    }
}
