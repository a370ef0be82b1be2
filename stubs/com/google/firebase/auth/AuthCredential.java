// Stand-in for Firebase Authentication's credential: a provider and the identity it vouches for.
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String identity;

    AuthCredential(String provider, String identity) {
        this.provider = provider;
        this.identity = identity;
    }
}
