/*
 * A VDL map that implements java.util.Map by passing each call to a private HashMap. That HashMap
 * is copied from the constructor's argument, so later changes to the argument are not seen.
 * keySet, values and entrySet return the HashMap's live views, and removals through them change
 * this map.
 */
package io.v.v23.vdl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A VDL map, backed by a {@link HashMap}.
 */
public class VdlMap<K, V> extends VdlValue implements Map<K, V> {
    private static final long serialVersionUID = 1L;

    private final HashMap<K, V> map;

    public VdlMap(VdlType type, Map<K, V> map) {
        super(type);
        // A null map argument makes the HashMap copy constructor throw NullPointerException.
        this.map = new HashMap<K, V>(map);
    }

    public VdlMap(VdlType type) {
        this(type, new HashMap<K, V>());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<K> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<V> values() {
        return map.values();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores the VDL type, so this map equals any Map holding the same entries, and
        // a plain HashMap compares equal back.
        return map.equals(obj);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
