// Stand-in for Google Mobile Ads' AdRequest: an empty request (there is no ad server to send it to).
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code every load gets: no ad server, so nothing fills a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
