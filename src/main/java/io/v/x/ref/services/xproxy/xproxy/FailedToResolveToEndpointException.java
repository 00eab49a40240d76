/*
 * A VException raised when a name cannot be resolved to an endpoint. It is registered under a
 * fixed ID with the NO_RETRY action and a format whose third slot shows the name in quotes.
 */
package io.v.x.ref.services.xproxy.xproxy;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

public final class FailedToResolveToEndpointException extends VException {
    public static final IDAction ID_ACTION = VException.register(
            "v.io/x/ref/services/xproxy/xproxy.FailedToResolveToEndpoint",
            ActionCode.NO_RETRY, "{1:}{2:} Failed to resolve '{3}' to endpoint");

    static {
        // Puts the same format into the default catalog as the English base text for this ID when
        // the class loads.
        Language.getDefaultCatalog().setWithBase("en", ID_ACTION.getID(), "{1:}{2:} Failed to resolve '{3}' to endpoint");
    }

    public FailedToResolveToEndpointException(VContext _ctx, String name) {
        // The name is paired with String.class, so the parameter list records its type.
        super(ID_ACTION, _ctx, new Object[]{name}, new Type[]{String.class});
    }

    public FailedToResolveToEndpointException(String _language, String _componentName, String _opName, String name) {
        super(ID_ACTION, _language, _componentName, _opName, name);
    }

    private FailedToResolveToEndpointException(VException e) {
        super(e);
    }
}
