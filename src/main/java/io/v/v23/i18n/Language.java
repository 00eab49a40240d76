package io.v.v23.i18n;

/**
 * Access to the default message catalog.
 */
public final class Language {
    private static final Catalog DEFAULT_CATALOG = new Catalog();

    public static Catalog getDefaultCatalog() {
        return DEFAULT_CATALOG;
    }

    private Language() {}
}
