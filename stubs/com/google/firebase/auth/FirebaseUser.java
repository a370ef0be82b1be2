// Stand-in for Firebase Authentication's user: an account held in memory by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    /** Provider id to the identity it signs in (email, phone number, token, account name); none for an anonymous user. */
    final Map<String, String> providers = new LinkedHashMap<>();
    String password;
    private String displayName;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isAnonymous() {
        return providers.isEmpty();
    }

    public List<UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        for (String providerId : providers.keySet()) data.add(() -> providerId);
        return data;
    }

    public Task<Void> delete() {
        return FirebaseAuth.later(() -> {
            auth.remove(this);
            return null;
        });
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return FirebaseAuth.later(() -> {
            if (request.displayName != null) displayName = request.displayName;
            return null;
        });
    }
}
