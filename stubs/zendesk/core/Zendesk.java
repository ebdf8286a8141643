// Stand-in (stubs/) for the Zendesk support SDK, which is not available here: it connects to
// nothing.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    /**
     * Does nothing here, unlike the Zendesk SDK, which sets up its client with these values.
     */
    public void init(Context context, String url, String applicationId, String oauthClientId) {
    }

    public void setIdentity(Identity identity) {
    }
}
