// Stand-in (stubs/) for the Zendesk support SDK, which is not available here: a user identity.
package zendesk.core;

public interface Identity {
}
