/*
 * A VException for a reply from the proxy, registered under a fixed ID with the NO_RETRY action
 * and a format that appends the message in its third slot.
 */
package io.v.x.ref.services.xproxy.xproxy;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

public final class ProxyResponseException extends VException {
    public static final IDAction ID_ACTION = VException.register(
            "v.io/x/ref/services/xproxy/xproxy.ProxyResponse",
            ActionCode.NO_RETRY, "{1:}{2:} proxy returned{:3}");

    static {
        // Puts the same format into the default catalog as the English base text for this ID when
        // the class loads.
        Language.getDefaultCatalog().setWithBase("en", ID_ACTION.getID(), "{1:}{2:} proxy returned{:3}");
    }

    public ProxyResponseException(VContext _ctx, String msg) {
        // The message is paired with String.class, so the parameter list records its type.
        super(ID_ACTION, _ctx, new Object[]{msg}, new Type[]{String.class});
    }

    public ProxyResponseException(String _language, String _componentName, String _opName, String msg) {
        super(ID_ACTION, _language, _componentName, _opName, msg);
    }

    private ProxyResponseException(VException e) {
        super(e);
    }
}
