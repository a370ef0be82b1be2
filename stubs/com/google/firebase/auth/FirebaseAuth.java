// Stand-in for Firebase Authentication: a plain sign-in service keeping its users in memory for the process; results arrive on the main looper.
package com.google.firebase.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public class FirebaseAuth {

    static final String TAG = "FirebaseAuthStandIn";

    private static FirebaseAuth instance;

    /**
     * Users and the current user live only in memory, so they are gone when the process ends. The
     * public service keeps the signed-in user across app restarts.
     */
    private final List<FirebaseUser> users = new ArrayList<>();
    /** Verification id of each code sent: {phone number, code}. */
    final Map<String, String[]> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** The SMS text is written in one language here, so there is nothing to switch. */
    public void useAppLanguage() {
    }

    public Task<AuthResult> signInAnonymously() {
        // Always creates a new user. The public method returns the already signed-in anonymous
        // user instead when there is one.
        return later(() -> signIn(newUser(null, null), null, null));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return later(() -> {
            checkEmail(email);
            if (find("password", email) != null)
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account.");
            if (password == null || password.length() < 6)
                throw new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                        "The password must be 6 characters long or more.");
            FirebaseUser user = newUser("password", email);
            user.password = password;
            return signIn(user, null, null);
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return later(() -> {
            checkEmail(email);
            FirebaseUser user = find("password", email);
            if (user == null)
                throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier.");
            if (!user.password.equals(password))
                throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid.");
            return signIn(user, null, null);
        });
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return later(() -> {
            String identity = credential.identity;
            if (credential instanceof PhoneAuthCredential) {
                PhoneAuthCredential phone = (PhoneAuthCredential) credential;
                String[] sent = verifications.get(phone.verificationId);
                if (sent == null)
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                            "The verification id is invalid.");
                if (!sent[1].equals(phone.getSmsCode()))
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                            "The SMS verification code is invalid.");
                identity = sent[0];
            }
            FirebaseUser user = find(credential.provider, identity);
            return signIn(user != null ? user : newUser(credential.provider, identity), credential, null);
        });
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return later(() -> {
            checkEmail(email);
            if (find("password", email) == null)
                throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier.");
            // Only logs. The public service sends a reset email, which nothing sends here.
            Log.i(TAG, "Password reset email sent to " + email);
            return null;
        });
    }

    /** Signs in with the device's account of the provider's type (AccountManager), as the provider's own sign-in page would. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return later(() -> {
            AccountManager accounts = AccountManager.get(activity);
            Account[] found = accounts.getAccountsByType(provider.providerId);
            if (found.length == 0)
                throw new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
                        "No " + provider.providerId + " account on this device.");
            Account account = found[0];
            Map<String, Object> profile = new HashMap<>();
            profile.put("screen_name", account.name);
            String email = accounts.getUserData(account, "email");
            if (email != null) profile.put("email", email);
            AuthCredential credential = new AuthCredential(provider.providerId, account.name);
            FirebaseUser user = find(provider.providerId, account.name);
            return signIn(user != null ? user : newUser(provider.providerId, account.name), credential, profile);
        });
    }

    void remove(FirebaseUser user) {
        users.remove(user);
        if (currentUser == user) currentUser = null;
    }

    private AuthResult signIn(FirebaseUser user, AuthCredential credential, Map<String, Object> profile) {
        currentUser = user;
        return new AuthResult(credential, new AdditionalUserInfo(profile));
    }

    private FirebaseUser newUser(String provider, String identity) {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        if (provider != null) user.providers.put(provider, identity);
        users.add(user);
        return user;
    }

    private FirebaseUser find(String provider, String identity) {
        for (FirebaseUser user : users)
            if (identity != null && identity.equals(user.providers.get(provider))) return user;
        return null;
    }

    private static void checkEmail(String email) throws FirebaseAuthInvalidCredentialsException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted.");
    }

    /** Runs the work on the main looper, after the caller's call has returned, and completes the Task with its outcome. */
    static <T> Task<T> later(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
