// Stand-in (stubs/) for Firebase Cloud Functions: a callable function, by name.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public interface HttpsCallableReference {

    Task<HttpsCallableResult> call(Object data);
}
