/*
 * Implements UserProperties by forwarding each call to an AnalyticsTracker under a fixed
 * snake_case property name. Boolean flags, the subscription id and the group counts are
 * overwritten with set calls. Pushes received, invited members and added places go through
 * incrementIntProperty, adding 1 per call. The subscription start timestamp is turned into a Date
 * string before it is sent. The tracker is the only state the class holds.
 */
package com.dradario.familytracker.common.business.data;

import com.dradario.familytracker.common.business.analytics.AnalyticsTracker;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class UserPropertiesReporter implements UserProperties {

    private final AnalyticsTracker amplitudeAnalytics;

    public UserPropertiesReporter(AnalyticsTracker amplitudeAnalytics) {
        Intrinsics.checkParameterIsNotNull(amplitudeAnalytics, "amplitudeAnalytics");
        this.amplitudeAnalytics = amplitudeAnalytics;
    }

    @Override
    public void setGpsAllowed(boolean gpsAllowed) {
        this.amplitudeAnalytics.setBooleanProperty("gps_allowed", gpsAllowed);
    }

    @Override
    public void setBoardingPassed(boolean boardingPassed) {
        this.amplitudeAnalytics.setBooleanProperty("boarding_passed", boardingPassed);
    }

    @Override
    public void setTutorialCompleted(boolean tutorialCompleted) {
        this.amplitudeAnalytics.setBooleanProperty("tutorial_completed", tutorialCompleted);
    }

    @Override
    public void setHasSubscription(boolean hasSubscription) {
        this.amplitudeAnalytics.setBooleanProperty("has_subscription", hasSubscription);
    }

    @Override
    public void setSubscriptionId(String subscriptionId) {
        // A null id throws here, so nothing reaches the tracker.
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        this.amplitudeAnalytics.setStringProperty("subscription_id", subscriptionId);
    }

    @Override
    public void setSubscriptionStartDate(long timestamp) {
        AnalyticsTracker tracker = this.amplitudeAnalytics;
        // The long is read as milliseconds since the epoch. Date.toString formats it in the JVM
        // default time zone, so the same timestamp can yield different strings on devices set to
        // different zones.
        String date = (new Date(timestamp)).toString();
        Intrinsics.checkExpressionValueIsNotNull(date, "Date(timestamp).toString()");
        tracker.setStringProperty("subscription_start_date", date);
    }

    @Override
    public void incrementPushesReceivedCount() {
        // Adds to the tracker's count rather than replacing it, so three calls raise it by 3.
        this.amplitudeAnalytics.incrementIntProperty("pushes_received_count", 1);
    }

    @Override
    public void setGroupPlacesCount(int itemCount) {
        // Overwrites the previous value, unlike the increment methods, so sending 4 and then 2
        // leaves 2.
        this.amplitudeAnalytics.setIntProperty("group_places_count", itemCount);
    }

    @Override
    public void setGroupMembersCount(int itemCount) {
        this.amplitudeAnalytics.setIntProperty("group_members_count", itemCount);
    }

    @Override
    public void setPushesAllowed(boolean pushesAllowed) {
        this.amplitudeAnalytics.setBooleanProperty("pushes_allowed", pushesAllowed);
    }

    @Override
    public void incrementInvitedMembers() {
        this.amplitudeAnalytics.incrementIntProperty("invited_members", 1);
    }

    @Override
    public void incrementAddedPlaces() {
        this.amplitudeAnalytics.incrementIntProperty("added_places", 1);
    }
}
