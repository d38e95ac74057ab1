// Stand-in for the storage runtime's pooled query object: SQL text reused from a pool keyed by capacity.
package persistence;

import java.util.TreeMap;

public final class PooledQuery {
    public static final TreeMap<Integer, PooledQuery> pool = new TreeMap<>();

    public final int capacity;
    public String sql;
    public int argCount;

    public PooledQuery(int capacity) {
        this.capacity = capacity;
    }
}
