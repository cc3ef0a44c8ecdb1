/*
 * Converts a stored ProfileEntity into a Profile by passing all seven fields to the Profile
 * constructor in the same order; this static, stateless helper does the work for both mapper
 * functions.
 */
package com.dradario.familytracker.business.profile.data.local.model;

import com.dradario.familytracker.profile.mapper.Profile;

public final class ProfileEntityMapper
{
	
	public static final Profile toProfile(ProfileEntity entity) {
		String id = entity.getId();
		String nameEntity = entity.getName();
		int batteryLevel = entity.getBatteryCharge();
		String avatar = entity.getAvatarUrl();
		boolean notificationsEnable = entity.arePushNotificationsEnabled();
		int color = entity.getBackgroundColor();
		boolean premium = entity.isPremium();
		
		Profile profile = new Profile(id, nameEntity, batteryLevel, avatar, notificationsEnable, color, premium);
		
		return profile;
	}
}
