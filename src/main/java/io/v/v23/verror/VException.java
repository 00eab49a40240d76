/*
 * An exception carrying an IDAction, the pair of an error ID and an action code, whose message is
 * built at construction by filling a format from the default language catalog. register stores the
 * English format for an ID and returns the IDAction that the constructors take. format looks up
 * the ID and replaces the numbered placeholders with the component, the operation and the
 * parameters.
 */
package io.v.v23.verror;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An error with an ID, a retry action and a message.
 */
public class VException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * What a caller should do about an error.
     */
    public enum ActionCode {
        NO_RETRY
    }

    /**
     * The ID of an error and its action.
     */
    public static final class IDAction implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String id;
        private final ActionCode action;

        /**
         * Package-private, so code outside this package gets IDAction values from register.
         */
        IDAction(String id, ActionCode action) {
            this.id = id;
            this.action = action;
        }

        public String getID() {
            return id;
        }

        public ActionCode getAction() {
            return action;
        }
    }

    private static final Pattern PARAM = Pattern.compile("\\{(:?)(\\d+)(:?)\\}");

    /**
     * Registers an error ID, and its English format in the default catalog.
     */
    public static IDAction register(String id, ActionCode action, String englishFormat) {
        Language.getDefaultCatalog().setWithBase("en", id, englishFormat);
        return new IDAction(id, action);
    }

    private final IDAction idAction;

    public VException(String message) {
        super(message);
        // A plain message gets an empty ID and NO_RETRY.
        this.idAction = new IDAction("", ActionCode.NO_RETRY);
    }

    public VException(IDAction idAction, VContext ctx, Object[] params, Type[] paramTypes) {
        // The context and the parameter types are not used. The message is built in English with
        // an empty component and operation.
        this(idAction, "en", "", "", params);
    }

    public VException(IDAction idAction, String language, String componentName, String opName,
            Object... params) {
        super(format(idAction.getID(), language, componentName, opName, params));
        this.idAction = idAction;
    }

    /**
     * Copies the message text and shares the same IDAction.
     */
    protected VException(VException e) {
        super(e.getMessage());
        this.idAction = e.idAction;
    }

    /**
     * Fills the catalog's format for the language (else English): {1} is the component, {2} the
     * operation, {3} and on the parameters. {n:} and {:n} add a colon only to a non-empty value.
     */
    private static String format(String id, String language, String componentName, String opName,
            Object[] params) {
        String format = Language.getDefaultCatalog().lookup(language, id);
        // Falls back to the English format when the lookup for the requested language returns
        // null.
        if (format == null) {
            format = Language.getDefaultCatalog().lookup("en", id);
        }
        Matcher m = PARAM.matcher(format);
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            int n = Integer.parseInt(m.group(2));
            // 1 picks the component, 2 the operation, and n from 3 up picks params[n - 3]. An
            // index past the end gives null, and so empty text.
            Object value = n == 1 ? componentName : n == 2 ? opName
                    : n - 3 < params.length ? params[n - 3] : null;
            String text = value == null ? "" : value.toString();
            if (!text.isEmpty()) {
                // A leading colon adds ": " before the value and a trailing colon adds ":" after
                // it. For example, "{1:}{2:} failed{:3}" with app, Get and x gives "app:Get:
                // failed: x". An empty value drops its colons as well.
                text = (m.group(1).isEmpty() ? "" : ": ") + text + m.group(3);
            }
            // Quoting keeps $ and \ in values literal instead of treating them as group
            // references.
            m.appendReplacement(result, Matcher.quoteReplacement(text));
        }
        m.appendTail(result);
        // Trimming removes spaces left at either end by empty placeholders.
        return result.toString().trim();
    }

    public String getID() {
        return idAction.getID();
    }

    public ActionCode getAction() {
        return idAction.getAction();
    }

    @Override
    public boolean equals(Object obj) {
        // Subclasses can be equal to each other. Only the ID, action and message count, not the
        // cause or the stack trace.
        if (!(obj instanceof VException)) {
            return false;
        }
        VException other = (VException) obj;
        return getID().equals(other.getID()) && getAction() == other.getAction()
                && Objects.equals(getMessage(), other.getMessage());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getID(), getAction(), getMessage());
    }
}
