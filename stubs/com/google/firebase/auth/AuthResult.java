// Stand-in for Firebase Authentication's sign-in result.
package com.google.firebase.auth;

/**
 * Unlike the public interface, this class has no getUser.
 */
public class AuthResult {

    private final AuthCredential credential;
    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(AuthCredential credential, AdditionalUserInfo additionalUserInfo) {
        this.credential = credential;
        this.additionalUserInfo = additionalUserInfo;
    }

    public AuthCredential getCredential() {
        return credential;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
