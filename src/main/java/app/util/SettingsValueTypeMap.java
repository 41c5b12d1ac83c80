/*
 * A raw HashMap whose lookup and removal methods accept only String keys and SettingsValueType
 * values. An argument of any other type returns false, null or the given default without touching
 * the map. A matching argument is passed on to HashMap.
 */
package app.util;

import com.melrinia.cashdesk.android.core.enums.SettingsValueType;

import java.util.HashMap;

public final class SettingsValueTypeMap extends HashMap {
    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof SettingsValueType)) {
            return false;
        }
        return super.containsValue((SettingsValueType) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (SettingsValueType) super.get((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // The default is cast to SettingsValueType. With a String key, a non-null default of
        // another type therefore throws ClassCastException.
        return (SettingsValueType) super.getOrDefault((String) key, (SettingsValueType) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return (SettingsValueType) super.remove((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both type checks must pass before anything is removed; a wrong-typed key or value
        // returns false.
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof SettingsValueType)) {
            return false;
        }
        return super.remove((String) key, (SettingsValueType) value);
    }
}
