/*
 * A VException for a message whose type was not expected. It is registered under a fixed ID with
 * the NO_RETRY action and a format that appends the message type in its third slot.
 */
package io.v.x.ref.services.xproxy.xproxy;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;
import io.v.v23.verror.VException;

import java.lang.reflect.Type;

public final class UnexpectedMessageException extends VException {
    public static final IDAction ID_ACTION = VException.register(
            "v.io/x/ref/services/xproxy/xproxy.UnexpectedMessage",
            ActionCode.NO_RETRY, "{1:}{2:} Unexpected message of type{:3}");

    static {
        // Puts the same format into the default catalog as the English base text for this ID when
        // the class loads.
        Language.getDefaultCatalog().setWithBase("en", ID_ACTION.getID(), "{1:}{2:} Unexpected message of type{:3}");
    }

    public UnexpectedMessageException(VContext _ctx, String msgType) {
        // The message type is paired with String.class, so the parameter list records its type.
        super(ID_ACTION, _ctx, new Object[]{msgType}, new Type[]{String.class});
    }

    public UnexpectedMessageException(String _language, String _componentName, String _opName, String msgType) {
        super(ID_ACTION, _language, _componentName, _opName, msgType);
    }

    private UnexpectedMessageException(VException e) {
        super(e);
    }
}
