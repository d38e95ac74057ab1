// Stand-in for the storage runtime's schema migration type; this database has only version 1, so none exists.
package migration;

public abstract class Migration {
}
