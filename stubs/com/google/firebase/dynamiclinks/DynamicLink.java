// Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks): the builder of a
// link and of its social preview.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return this;
        }

        /** The short link for the long one; the same long link always gets the same short link. */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (longLink == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("long link and domain prefix are needed"));
            }
            return Tasks.forResult(new ShortDynamicLink(FirebaseDynamicLinks.shorten(domainUriPrefix, longLink), longLink));
        }
    }

    public static final class SocialMetaTagParameters {
        private SocialMetaTagParameters() {
        }

        public static final class Builder {
            public Builder setTitle(String title) {
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters();
            }
        }
    }
}
