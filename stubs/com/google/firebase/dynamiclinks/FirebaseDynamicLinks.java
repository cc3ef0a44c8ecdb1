// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which needs a
// configured Firebase app and Google's link service: only the members the app calls. A short link
// is made here from the long one (and the pair is kept), and an opened link, short or long, is
// read back into the deep link it carries.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final Map<String, Uri> LONG_LINKS = new LinkedHashMap<>();

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The deep link of the link the intent opened; no result when it opened none or an unknown one. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri opened = intent != null ? intent.getData() : null;
        if (opened == null) {
            return Tasks.forResult(null);
        }
        Uri longLink;
        synchronized (LONG_LINKS) {
            longLink = LONG_LINKS.get(opened.toString());
        }
        if (longLink == null) {
            longLink = opened;
        }
        String deepLink = longLink.getQueryParameter("link");
        if (deepLink != null) {
            return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(deepLink)));
        }
        return Tasks.forResult(longLink.getQueryParameter("inviteId") != null ? new PendingDynamicLinkData(longLink) : null);
    }

    static Uri shorten(String domainUriPrefix, Uri longLink) {
        synchronized (LONG_LINKS) {
            for (Map.Entry<String, Uri> entry : LONG_LINKS.entrySet()) {
                if (entry.getValue().equals(longLink)) {
                    return Uri.parse(entry.getKey());
                }
            }
            String shortLink = domainUriPrefix + "/" + Integer.toString(LONG_LINKS.size() + 1, 36) + Integer.toString(Math.abs(longLink.hashCode()) % 1296, 36);
            LONG_LINKS.put(shortLink, longLink);
            return Uri.parse(shortLink);
        }
    }
}
