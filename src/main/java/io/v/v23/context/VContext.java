package io.v.v23.context;

/**
 * An immutable context: a chain of key-value pairs.
 */
public final class VContext {
    private final VContext parent;
    private final Object key;
    private final Object value;

    private VContext(VContext parent, Object key, Object value) {
        this.parent = parent;
        this.key = key;
        this.value = value;
    }

    /**
     * An empty root context.
     */
    public static VContext create() {
        return new VContext(null, null, null);
    }

    /**
     * A child of this context that holds the value under the key.
     */
    public VContext withValue(Object key, Object value) {
        return new VContext(this, key, value);
    }

    /**
     * The value under the key here or in a parent, or null.
     */
    public Object value(Object key) {
        for (VContext ctx = this; ctx != null; ctx = ctx.parent) {
            if (ctx.key != null && ctx.key.equals(key)) {
                return ctx.value;
            }
        }
        return null;
    }
}
