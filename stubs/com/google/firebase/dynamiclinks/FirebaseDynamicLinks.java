// Stand-in for Firebase Dynamic Links: builds long and short links locally and reads them back; the short links made
// by this process are remembered, so an Intent carrying one resolves to its deep link. Results arrive on the main looper.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {

    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private static FirebaseDynamicLinks instance;

    /** Short link to the long link it stands for. */
    private final Map<String, Uri> shortLinks = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The deep link behind the Intent's data: a short link made here, or a long link's "link" parameter; null if none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return later(() -> {
            Uri data = intent == null ? null : intent.getData();
            if (data == null) return null;
            Uri link = shortLinks.get(trimSlash(data.toString()));
            if (link == null) link = data;
            String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
            return deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink));
        });
    }

    /** <prefix>/<code>: the code is the shortest start (4 characters at least) of the long link's base-62 SHA-256 not taken by another link. */
    Uri shorten(String domainUriPrefix, Uri longLink) {
        String digest;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            for (BigInteger n = new BigInteger(1, hash), base = BigInteger.valueOf(62); n.signum() > 0; n = n.divide(base))
                code.append(DIGITS.charAt(n.mod(base).intValue()));
            digest = code.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (int length = 4; ; length++) {
            String shortLink = trimSlash(domainUriPrefix) + "/" + digest.substring(0, Math.min(length, digest.length()));
            Uri known = shortLinks.get(shortLink);
            if (known == null) shortLinks.put(shortLink, longLink);
            if (known == null || known.equals(longLink) || length >= digest.length()) return Uri.parse(shortLink);
        }
    }

    static String trimSlash(String link) {
        return link.endsWith("/") ? link.substring(0, link.length() - 1) : link;
    }

    static <T> Task<T> later(java.util.concurrent.Callable<T> work) {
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
