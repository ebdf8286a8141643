// Stand-in (stubs/) for FirebaseUI sign-in: the result of a sign-in, read from the result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    static final String EXTRA_ERROR = "com.firebase.ui.auth.ERROR";

    private final Exception error;

    private IdpResponse(Exception error) {
        this.error = error;
    }

    /**
     * Null when there is no response, as when the user backs out of sign-in.
     */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ERROR)) {
            return null;
        }
        // Only failures yield a response; FirebaseUI also returns one on success.
        return new IdpResponse(new Exception(data.getStringExtra(EXTRA_ERROR)));
    }

    public Exception getError() {
        return error;
    }
}
