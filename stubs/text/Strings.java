// Stand-in for Kotlin's string concatenation helper (Intrinsics.stringPlus) under this name.
package text;

public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
