// Stand-in for Firebase Authentication's provider profile of a sign-in (set for provider sign-ins such as Twitter).
package com.google.firebase.auth;

import java.util.Map;

public class AdditionalUserInfo {

    private final Map<String, Object> profile;

    AdditionalUserInfo(Map<String, Object> profile) {
        this.profile = profile;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }
}
