/*
 * Rx mapping function that turns pending dynamic-link data into an invite id: the inviteId query
 * parameter of the link, or an empty string when there is no link or no such parameter. One shared
 * INSTANCE serves all callers.
 */
package com.dradario.familytracker.invite.data.repository;

import android.net.Uri;

import com.dradario.familytracker.system.EmptyStringKt;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

final class InviteIdExtractor<T, R> implements Function<com.google.firebase.dynamiclinks.PendingDynamicLinkData, String> {

    public static final InviteIdExtractor INSTANCE = new InviteIdExtractor();

    @Override
    public final String apply(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
        Intrinsics.checkParameterIsNotNull(pendingDynamicLinkData, "pendingDynamicLinkData");
        Uri link = pendingDynamicLinkData.getLink();
        String inviteId;
        if (link != null) {
            // getQueryParameter decodes the value; for example, ...example/invite?inviteId=abc
            // yields abc.
            String queryParameter = link.getQueryParameter("inviteId");
            if (queryParameter != null) {
                inviteId = queryParameter;
                return inviteId;
            }
        }

        // A missing link or parameter becomes the empty string rather than null, so downstream
        // code never sees null here.
        inviteId = EmptyStringKt.empty(StringCompanionObject.INSTANCE);
        return inviteId;
    }

}
