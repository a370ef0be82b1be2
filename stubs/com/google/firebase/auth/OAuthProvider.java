// Stand-in for Firebase Authentication's generic OAuth provider (Twitter here).
package com.google.firebase.auth;

/**
 * Keeps only the provider id: no scopes or custom parameters.
 */
public class OAuthProvider {

    final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }
}
