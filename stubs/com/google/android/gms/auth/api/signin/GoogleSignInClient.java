// Stand-in for Google Sign-In's client: its sign-in Intent asks the host for an account picker (nothing here answers it).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.PICK_ACCOUNT");
    }
}
