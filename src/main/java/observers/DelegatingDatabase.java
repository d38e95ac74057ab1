/*
 * Wraps another OpenHelper, passing close, name lookup and write-ahead logging calls straight to
 * delegate, while getDatabase returns the separately assigned session. Both fields are public and
 * unset by default.
 */
package observers;

import database.Database;
import database.OpenHelper;

import java.util.Objects;

public final class DelegatingDatabase implements OpenHelper, DelegatingHelper {

    public OpenHelper delegate;
    public Statement session;

    @Override
    public Database getDatabase() {
        // This throws NullPointerException when session is null.
        Objects.requireNonNull(session);
        return session;
    }

    @Override
    public void close() {
        // A null delegate makes this and the other forwarding methods throw NullPointerException.
        delegate.close();
    }

    @Override
    public OpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * Adds no members of its own to Database.
     */
    public static final class Statement implements Database {}
}
