/*
 * Checks how the proxy's registered errors become messages: parameters filling a format, an empty
 * parameter leaving its part out, the ID and NO_RETRY action of UnexpectedMessageException, and
 * falling back to English when a language has no format of its own.
 */
package io.v.x.ref.services.xproxy.xproxy;

import static org.junit.Assert.assertEquals;

import io.v.v23.context.VContext;
import io.v.v23.i18n.Language;
import io.v.v23.verror.VException;

import org.junit.Test;

public class ErrorsTest {
    @Test
    public void registeredErrorsFormatTheirMessages() {
        assertEquals("app:resolve: Failed to resolve '/x' to endpoint",
                new FailedToResolveToEndpointException("en", "app", "resolve", "/x").getMessage());
        assertEquals("proxy returned: refused",
                new ProxyResponseException(VContext.create(), "refused").getMessage());
        // An empty last parameter drops the trailing ": " part, giving just "proxy returned".
        assertEquals("proxy returned", new ProxyResponseException(VContext.create(), "").getMessage());
        assertEquals("v.io/x/ref/services/xproxy/xproxy.UnexpectedMessage",
                UnexpectedMessageException.ID_ACTION.getID());
        assertEquals(VException.ActionCode.NO_RETRY, UnexpectedMessageException.ID_ACTION.getAction());
        VException e = new UnexpectedMessageException("en", "", "", "Setup");
        assertEquals(UnexpectedMessageException.ID_ACTION.getID(), e.getID());
        assertEquals(VException.ActionCode.NO_RETRY, e.getAction());
    }

    @Test
    public void languageWithoutAFormatFallsBackToEnglish() {
        // Adding the French format under "fr-CA" with setWithBase also serves a request for "fr",
        // as the first assertion expects. "de" has no format, so it gets the English text.
        Language.getDefaultCatalog().setWithBase("fr-CA", ProxyResponseException.ID_ACTION.getID(),
                "{1:}{2:} le proxy a répondu{:3}");
        assertEquals("app: le proxy a répondu: non",
                new ProxyResponseException("fr", "app", "", "non").getMessage());
        assertEquals("app: proxy returned: no",
                new ProxyResponseException("de", "app", "", "no").getMessage());
    }
}
