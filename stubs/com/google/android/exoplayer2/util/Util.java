// Stand-in for ExoPlayer 2's Util: the user agent string.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {
    private Util() {
    }

    /** "name/appVersion (Linux;Android release)", from the app's installed package. */
    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        return applicationName + "/" + (version != null ? version : "?") + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
