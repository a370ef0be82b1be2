// Stand-in for Firebase Authentication's profile change request.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {

    final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /** The app never reads the photo back from the user, so it is not kept. */
        public Builder setPhotoUri(Uri photoUri) {
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
