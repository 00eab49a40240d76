/*
 * Holds named option values in a map; set replaces any earlier value under the key and returns
 * this same object, so calls can chain.
 */
package io.v.v23;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options, such as {@code "io.v.v23.CLIENT"}.
 */
public final class Options {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public Object get(String key) {
        return values.get(key);
    }

    public <T> T get(String key, Class<T> type) {
        // Null when the key is absent; a stored value of another type makes the cast throw
        // ClassCastException.
        return type.cast(values.get(key));
    }

    public Options set(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
