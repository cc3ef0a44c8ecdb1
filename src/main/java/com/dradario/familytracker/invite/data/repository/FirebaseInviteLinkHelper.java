/*
 * Creates and reads invite links with Firebase Dynamic Links. createInviteLink wraps the invite id
 * in an encoded deep link inside a long link, asks Firebase to shorten it, formats the short link
 * into the share message and counts the invite in user properties. fetchFirstGroupId reads the
 * dynamic link from the intent in IntentHolder and extracts its inviteId parameter, falling back
 * to an empty string. The package name, title and message pattern are read from the activity once,
 * at construction.
 */
package com.dradario.familytracker.invite.data.repository;

import android.app.Activity;
import android.net.Uri;

import com.dradario.familytracker.business.invite.R;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.system.EmptyStringKt;

import com.google.android.gms.tasks.Task;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FirebaseInviteLinkHelper implements InviteLinkHelper {

    private final String packageName;
    private final String linkTitle;
    /**
     * A format pattern with one placeholder, which getInviteMessage fills with the short link
     * text.
     */
    private final String inviteMessagePattern;

    private final IntentHolder intentHolder;
    private final String getInviteMessage(com.google.firebase.dynamiclinks.ShortDynamicLink dynamicLink) {
        // String.valueOf turns a null short link into the text "null" rather than throwing.
        String inviteId = String.valueOf(dynamicLink.getShortLink());
        String pattern = this.inviteMessagePattern;
        Object[] args = new Object[]{inviteId};
        String message = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(this, *args)");
        return message;
    }

    /**
     * Long-link query: link is the encoded deep link, apn the package name, st the URI-encoded
     * title, si the preview image URL. The deep link is encoded as a whole, so its own ? and =
     * stay inside the link parameter.
     */
    private final Uri buildDynamicLinkUri(String inviteId) {
        String deepLink = buildEncodedDeepLink(inviteId);
        StringBuilder linkBuilder = new StringBuilder();
        String link = linkBuilder.append(InviteLinkConstants.getBaseUrl())
                .append("/?link=")
                .append(deepLink)
                .append("&apn=")
                .append(this.packageName)
                .append("&st=")
                .append(Uri.encode(this.linkTitle))
                .append("&si=")
                .append("https://cdn.familyinvite.example/link-sharing-image_copy.png")
                .toString();
        Uri uri = Uri.parse(link);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(link)");
        return uri;
    }

    private final String buildEncodedDeepLink(String inviteId) {
        try {
            StringBuilder deepLinkBuilder = new StringBuilder();
            String deepLink = deepLinkBuilder.append("https://")
                    .append(InviteLinkConstants.getUriPrefix())
                    .append(".example/")
                    .append("invite?inviteId=")
                    .append(inviteId)
                    .toString();
            Charset charset = StandardCharsets.UTF_8;
            String charsetName = charset.name();
            // URLEncoder.encode with a charset name declares UnsupportedEncodingException; UTF-8
            // is a charset every Java platform must support.
            String encodedDeepLink = URLEncoder.encode(deepLink, charsetName);
            Intrinsics.checkExpressionValueIsNotNull(encodedDeepLink, "URLEncoder.encode(deepLi…ardCharsets.UTF_8.name())");
            return encodedDeepLink;
        } catch (Throwable error) {
            // Whatever was thrown is rethrown unchanged, without wrapping and without a throws
            // clause.
            throw sneakyThrow(error);
        }
    }

    @Override
    public Single<String> fetchFirstGroupId() {
        // The intent is read at call time, so an intent replaced through setIntent before this
        // call is the one inspected.
        Task task = this.dynamicLinks.getDynamicLink(this.intentHolder.getIntent());
        Intrinsics.checkExpressionValueIsNotNull(task, "dynamicLinks.getDynamicLink(intentHolder.intent)");
        // A Maybe that completes empty becomes the empty string. Errors from the task still reach
        // the subscriber as errors.
        Single inviteId = Maybe.create(new DynamicLinkSource(task)).map(InviteIdExtractor.INSTANCE).toSingle(EmptyStringKt.empty(StringCompanionObject.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(inviteId, "Maybe\n            .creat…)\n            .toSingle()");
        return inviteId;
    }

    @Override
    public Single<String> createInviteLink(String inviteId) {
        Intrinsics.checkParameterIsNotNull(inviteId, "inviteId");
        Uri dynamicLinkUri = this.buildDynamicLinkUri(inviteId);
        com.google.firebase.dynamiclinks.DynamicLink.Builder linkBuilder = this.dynamicLinks.createDynamicLink();
        linkBuilder.setLongLink(dynamicLinkUri);
        linkBuilder.setDomainUriPrefix(InviteLinkConstants.getBaseUrl());
        com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder socialBuilder = new com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder();
        socialBuilder.setTitle(this.linkTitle);
        socialBuilder.setImageUrl(Uri.parse("https://cdn.familyinvite.example/link-sharing-image_copy.png"));
        linkBuilder.setSocialMetaTagParameters(socialBuilder.build());
        // buildShortDynamicLink(2) asks for the SHORT suffix, as the check message below records;
        // this returns a pending Task.
        Task task = linkBuilder.buildShortDynamicLink(2);
        Intrinsics.checkExpressionValueIsNotNull(task, "dynamicLinks.createDynam…DynamicLink.Suffix.SHORT)");
        Single inviteMessage = Maybe.create(new ShortLinkSource(task)).map(new Function() {
            @Override
            public Object apply(Object value) {
                // The raw apply required by Function casts the value and delegates to the typed
                // overload.
                return this.apply((com.google.firebase.dynamiclinks.ShortDynamicLink) value);
            }

            public final String apply(com.google.firebase.dynamiclinks.ShortDynamicLink it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return FirebaseInviteLinkHelper.this.getInviteMessage(it);
            }
        }).doOnSuccess(new Consumer<String>() {
            @Override
            public final void accept(String inviteLink) {
                // The counter rises only when a message is produced, and once per successful
                // subscription. An empty or failed result does not count.
                FirebaseInviteLinkHelper.this.userProperties.incrementInvitedMembers();
            }
        }).toSingle(EmptyStringKt.empty(StringCompanionObject.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(inviteMessage, "Maybe\n            .creat…  .toSingle(String.EMPTY)");
        return inviteMessage;
    }

    private final com.google.firebase.dynamiclinks.FirebaseDynamicLinks dynamicLinks;
    private final UserProperties userProperties;


    public FirebaseInviteLinkHelper(Activity activity, IntentHolder intentHolder, UserProperties userProperties) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intentHolder, "intentHolder");
        Intrinsics.checkParameterIsNotNull(userProperties, "userProperties");
        this.intentHolder = intentHolder;
        this.userProperties = userProperties;
        this.packageName = activity.getPackageName();

        // Title and message pattern come from string resources and are fixed for this instance's
        // lifetime.
        String resourceString = activity.getString(R.string.link_title);
        Intrinsics.checkExpressionValueIsNotNull(resourceString, "activity.getString(R.string.link_title)");
        this.linkTitle = resourceString;
        resourceString = activity.getString(R.string.invite_friends_shared_message);
        Intrinsics.checkExpressionValueIsNotNull(resourceString, "activity.getString(R.str…e_friends_shared_message)");
        this.inviteMessagePattern = resourceString;
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks links = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(links, "FirebaseDynamicLinks.getInstance()");
        this.dynamicLinks = links;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
