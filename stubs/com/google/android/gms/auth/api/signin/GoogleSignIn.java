// Stand-in for Google Sign-In's entry point (play-services-auth). No Google account service runs here: the result Intent
// handed back from the account picker carries the picked account as extras "email", "display_name" and "id_token"
// (Strings), or a failure as "status_code" (an int from CommonStatusCodes); a null Intent means the picker was cancelled.
// GoogleSignInOptions and GoogleSignInAccount are the real classes served in play-services-base.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Already complete when returned, so getResult can be read at once; listeners still run on the main looper. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        int status = data.getIntExtra("status_code", CommonStatusCodes.SUCCESS);
        if (status != CommonStatusCodes.SUCCESS) return Tasks.forException(new ApiException(new Status(status)));
        String email = data.getStringExtra("email");
        if (email == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INVALID_ACCOUNT)));
        // the served class's own factory: (id, idToken, email, displayName, givenName, familyName, photoUrl,
        // expirationTimeSecs, obfuscatedIdentifier, grantedScopes)
        return Tasks.forResult(GoogleSignInAccount.zab(email, data.getStringExtra("id_token"), email,
                data.getStringExtra("display_name"), null, null, null, 0L, email, Collections.emptySet()));
    }
}
