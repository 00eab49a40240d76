package io.v.v23.i18n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message formats by language and message ID.
 */
public final class Catalog {
    private final Map<String, String> formats = new ConcurrentHashMap<String, String>();

    Catalog() {}

    /**
     * Sets the format for the language and, for a language with a region such as en-US, for its
     * base language too.
     */
    public void setWithBase(String lang, String id, String format) {
        formats.put(lang + " " + id, format);
        int dash = lang.indexOf('-');
        if (dash > 0) {
            formats.put(lang.substring(0, dash) + " " + id, format);
        }
    }

    /**
     * The format for the language and ID, or null.
     */
    public String lookup(String lang, String id) {
        return formats.get(lang + " " + id);
    }
}
