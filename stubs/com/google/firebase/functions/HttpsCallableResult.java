// Stand-in (stubs/) for Firebase Cloud Functions: what a callable function returns.
package com.google.firebase.functions;

/**
 * Empty here, unlike Firebase, whose result exposes the returned data through getData.
 */
public class HttpsCallableResult {
}
