// Stand-in for the storage runtime's auto-migration spec type (a marker, no members called).
package migration;

public interface AutoMigrationSpec {
}
