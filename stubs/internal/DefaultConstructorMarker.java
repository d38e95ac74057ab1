// Stand-in for Kotlin's DefaultConstructorMarker: the extra parameter type of a synthetic constructor.
package internal;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
