/*
 * A LinkedHashMap capped at 2000 entries. Its lookups and removals act only on TextCache.Key keys
 * and TextCache.Value values, and any other type is treated as absent without being compared. The
 * constructor's accessOrder flag decides which entry counts as eldest: with true, reads move an
 * entry to the end, so eviction drops the least recently used entry.
 */
package app.common.log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class BoundedLruMap extends LinkedHashMap {
    public BoundedLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Other key types report false without touching the map.
        if (key instanceof TextCache.Key) {
            return super.containsKey((Object) (TextCache.Key) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof TextCache.Value) {
            return super.containsValue((Object) (TextCache.Value) value);
        }
        return false;
    }

    @Override
    public final Object get(Object key) {
        if (key instanceof TextCache.Key) {
            return super.get((Object) (TextCache.Key) key);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof TextCache.Key) {
            // The default is cast, so when the key is a Key the default must be a TextCache.Value
            // or null, or a ClassCastException is thrown.
            return super.getOrDefault((Object) (TextCache.Key) key, (TextCache.Value) defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final Object remove(Object key) {
        if (key instanceof TextCache.Key) {
            return super.remove((Object) (TextCache.Key) key);
        }
        return null;
    }

    @Override
    public final boolean removeEldestEntry(@Nullable Map.Entry entry) {
        // Checked after each insert. When a put brings the size to 2001, the eldest entry is
        // removed, keeping the map at 2000.
        return size() > 2000;
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both the key and the value must have the expected types, or nothing is removed.
        if (!(key instanceof TextCache.Key)) {
            return false;
        }
        if (value instanceof TextCache.Value) {
            return super.remove((Object) (TextCache.Key) key, (TextCache.Value) value);
        }
        return false;
    }
}
