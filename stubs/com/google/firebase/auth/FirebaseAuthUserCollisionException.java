// Stand-in for Firebase Authentication's failure for an identity already taken.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
