// Stands in for Kotlin's CharSequence.contains as the code calls it (with its default mask); hands on to kotlin.text.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {

    /** A mask holding 2 means ignoreCase was left at its default, false. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
