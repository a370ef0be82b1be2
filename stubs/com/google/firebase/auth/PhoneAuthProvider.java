// Stand-in for Firebase Authentication's phone provider: "sends" each SMS code by writing it to the Android log (tag FirebaseAuthStandIn).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // Unlike the library, onVerificationCompleted is never called here, since there is no
        // instant verification or auto-retrieval, so the app always has to submit the code from
        // the log.
        new Handler(Looper.getMainLooper()).post(() -> {
            String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s().-]", "");
            if (!number.matches("\\+[1-9][0-9]{6,14}")) {
                options.callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                        "ERROR_INVALID_PHONE_NUMBER", "The phone number is invalid: " + options.phoneNumber));
                return;
            }
            String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
            String verificationId = UUID.randomUUID().toString();
            options.auth.verifications.put(verificationId, new String[]{number, code});
            Log.i(FirebaseAuth.TAG, "SMS to " + number + ": verification code " + code);
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
