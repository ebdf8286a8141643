// Stand-in (stubs/) for FirebaseUI's sign-in screen: no sign-in service is here, so it finishes at
// once with a failed sign-in whose error says so.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {

    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always fails; FirebaseUI's screen lets the user actually sign in.
        setResult(RESULT_CANCELED, new Intent().putExtra(IdpResponse.EXTRA_ERROR, "Sign-in is not available here"));
        finish();
    }
}
