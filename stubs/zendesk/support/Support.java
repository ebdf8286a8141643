// Stand-in (stubs/) for the Zendesk support SDK, which is not available here: it connects to
// nothing.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    /**
     * Ignores its argument, unlike the Zendesk Support SDK, which initializes from that Zendesk
     * instance.
     */
    public void init(Zendesk zendesk) {
    }
}
