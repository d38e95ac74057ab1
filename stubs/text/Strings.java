// Stand-in for Kotlin's string concatenation helper (Intrinsics.stringPlus) under this name; hands on to it.
package text;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
