// Stand-in (stubs/) for Firebase Cloud Functions, a server that is not available here. A call
// goes to the log and its Task fails with UNAVAILABLE, as a call without a server does.
package com.google.firebase.functions;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFunctions {

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(final String name) {
        return new HttpsCallableReference() {
            @Override
            public Task<HttpsCallableResult> call(Object data) {
                Log.i("FirebaseFunctions", "call " + name + " " + data);
                return Tasks.forException(new FirebaseFunctionsException("No functions server here",
                        FirebaseFunctionsException.Code.UNAVAILABLE, null));
            }
        };
    }
}
