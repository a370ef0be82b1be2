// Stand-in for Firebase Authentication's failure for a too short password.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {

    public FirebaseAuthWeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}
