/*
 * Setters and incrementers for user attributes: GPS and push permission, onboarding, tutorial,
 * subscription id and start timestamp, group sizes, pushes received, invited members and added
 * places.
 */
package com.dradario.familytracker.common.business.data;

public interface UserProperties {

    void setGpsAllowed(boolean allowed);

    void setBoardingPassed(boolean boardingPassed);

    void setTutorialCompleted(boolean tutorialCompleted);

    void setHasSubscription(boolean hasSubscription);

    void setSubscriptionId(String subscriptionId);

    void setSubscriptionStartDate(long timestamp);

    void incrementPushesReceivedCount();

    void setGroupPlacesCount(int itemCount);

    void setGroupMembersCount(int itemCount);

    void setPushesAllowed(boolean pushesAllowed);

    void incrementInvitedMembers();

    void incrementAddedPlaces();
}
