// Stand-in (stubs/) for Firebase Cloud Functions: a failed call, with its code and details.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {

    /**
     * Firebase's Code also holds OK, NOT_FOUND and other values.
     */
    public enum Code {
        UNAVAILABLE
    }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(String message, Code code, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public Code getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }
}
