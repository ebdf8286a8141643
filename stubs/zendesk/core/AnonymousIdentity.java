// Stand-in (stubs/) for the Zendesk support SDK, which is not available here: an identity with no
// name or email.
package zendesk.core;

public class AnonymousIdentity implements Identity {

    public static class Builder {

        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
