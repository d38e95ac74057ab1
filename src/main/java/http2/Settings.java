/*
 * Stores up to ten integer settings by id, with bit i of mask recording that values[i] was set, so
 * a set zero differs from an unset slot; merge copies only marked entries.
 */
package http2;

public final class Settings {
    public int mask;
    public final int[] values = new int[10];

    public final void merge(Settings other) {
        for (int i = 0; i < 10; i++) {
            boolean bit = (other.mask & (1 << i)) != 0;
            if (bit) set(i, other.values[i]);
        }
    }

    /** Returns the value at index 7, or 65535 when that value is unset. */
    public final int getInitialWindowSize() {
        // 0x80 equals 1 << 7, the mask bit set for id 7.
        return (mask & 0x80) != 0
                ? values[7] : 65535;
    }

    public final Settings set(int id, int value) {
        // Ids outside 0 to 9 are ignored and leave mask unchanged.
        if (id < 0 || id >= values.length) return this;
        mask |= 1 << id;
        values[id] = value;
        return this;
    }
}
