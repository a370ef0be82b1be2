// Stand-in for Firebase Dynamic Links' link description: its builder and parameter groups.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public SocialMetaTagParameters getSocialMetaTagParameters() {
            return socialMetaTagParameters;
        }

        /**
         * This setter returns nothing, unlike the library's, which returns the Builder for
         * chaining.
         */
        public void setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
        }

        /** The long link is <prefix>/?link=…&apn=…&st=…&sd=…&si=…; the short one stands for it (see FirebaseDynamicLinks). */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            // The suffix argument is ignored here, unlike the library, which uses it to choose
            // between a short and an unguessable code. The code length comes only from the
            // collision search in FirebaseDynamicLinks.shorten.
            return FirebaseDynamicLinks.later(() -> {
                if (link == null || domainUriPrefix == null)
                    throw new FirebaseException("A link and a domain URI prefix are needed");
                Uri.Builder longLink = Uri.parse(FirebaseDynamicLinks.trimSlash(domainUriPrefix) + "/").buildUpon()
                        .appendQueryParameter("link", link.toString());
                if (androidParameters != null) longLink.appendQueryParameter("apn", androidParameters.packageName);
                SocialMetaTagParameters social = socialMetaTagParameters;
                if (social != null && social.title != null) longLink.appendQueryParameter("st", social.title);
                if (social != null && social.description != null) longLink.appendQueryParameter("sd", social.description);
                if (social != null && social.imageUrl != null) longLink.appendQueryParameter("si", social.imageUrl.toString());
                return new ShortDynamicLink(links.shorten(domainUriPrefix, longLink.build()));
            });
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(Builder builder) {
            title = builder.title;
            description = builder.description;
            imageUrl = builder.imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }
}
