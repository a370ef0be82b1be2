// Stand-in for Firebase Authentication's failure for an unknown or disabled user.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
