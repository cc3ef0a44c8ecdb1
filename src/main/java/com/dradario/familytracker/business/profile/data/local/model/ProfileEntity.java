/*
 * Immutable value for one stored profile: seven final fields are set once by the constructor and
 * read through getters. equals and hashCode both cover all seven fields and tolerate null strings,
 * so entities with equal contents act as the same key in hash-based collections. copy builds a
 * fresh entity from explicit values, and copy$default lets a caller supply only some values and
 * take the rest from an existing entity.
 */
package com.dradario.familytracker.business.profile.data.local.model;

import java.util.Objects;

public final class ProfileEntity
{
	
	private final String id;
	private final String name;
	
	private final int batteryCharge;
	private final String avatarUrl;
	
	private final boolean arePushNotificationsEnabled;
	
	private final int backgroundColor;
	private final boolean isPremium;
	
	public ProfileEntity(String id, String name, int batteryCharge, String avatarUrl, boolean arePushNotificationsEnabled, int backgroundColor, boolean isPremium) {
		this.id = id;
		this.name = name;
		this.batteryCharge = batteryCharge;
		this.avatarUrl = avatarUrl;
		this.arePushNotificationsEnabled = arePushNotificationsEnabled;
		this.backgroundColor = backgroundColor;
		this.isPremium = isPremium;
	}
	
	// Each set bit of the mask takes that value from the given entity instead of the argument
	public static ProfileEntity copy$default(ProfileEntity entity, String id, String name, int batteryCharge, String avatarUrl, boolean arePushNotificationsEnabled, int backgroundColor, boolean isPremium, int mask, Object marker) {
		// Example: mask 0x6 sets bits 0x2 and 0x4, so name and batteryCharge come from entity and
		// the other five values come from the arguments; mask 0 uses every argument, and 0x7F
		// reproduces entity's values.
		if ((mask & 0x1) != 0) {
			id = entity.id;
		}
		if ((mask & 0x2) != 0) {
			name = entity.name;
		}
		if ((mask & 0x4) != 0) {
			batteryCharge = entity.batteryCharge;
		}
		if ((mask & 0x8) != 0) {
			avatarUrl = entity.avatarUrl;
		}
		if ((mask & 0x10) != 0) {
			arePushNotificationsEnabled = entity.arePushNotificationsEnabled;
		}
		if ((mask & 0x20) != 0) {
			backgroundColor = entity.backgroundColor;
		}
		if ((mask & 0x40) != 0) {
			isPremium = entity.isPremium;
		}
		// Always returns a new object through copy, even when every bit is set and the values
		// match entity.
		return entity.copy(id, name, batteryCharge, avatarUrl, arePushNotificationsEnabled, backgroundColor, isPremium);
	}
	
	public final ProfileEntity copy(String id, String name, int batteryCharge, String avatarUrl, boolean arePushNotificationsEnabled, int backgroundColor, boolean isPremium) {
		ProfileEntity copied = new ProfileEntity(id, name, batteryCharge, avatarUrl, arePushNotificationsEnabled, backgroundColor, isPremium);
		
		return copied;
	}
	
	@Override
	public String toString() {
		String str = "ProfileEntity(id=" + id + ", name=" + name + ", batteryCharge=" + batteryCharge + ", avatarUrl=" + avatarUrl + ", arePushNotificationsEnabled=" + arePushNotificationsEnabled + ", backgroundColor=" + backgroundColor + ", isPremium=" + isPremium + ")";
		
		return str;
	}
	
	@Override
	public int hashCode() {
		// Folds each field in with the multiplier 31; a null string counts as 0 and a boolean as 1
		// or 0, matching the fields that equals compares.
		int result = id != null ? id.hashCode() : 0;
		result = result * 31 + (name != null ? name.hashCode() : 0);
		result = result * 31 + Integer.hashCode(batteryCharge);
		result = result * 31 + (avatarUrl != null ? avatarUrl.hashCode() : 0);
		result = result * 31 + (arePushNotificationsEnabled ? 1 : 0);
		result = result * 31 + Integer.hashCode(backgroundColor);
		result = result * 31 + (isPremium ? 1 : 0);
		
		return result;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ProfileEntity)) {
			return false;
		}
		ProfileEntity entity = (ProfileEntity) other;
		// Objects.equals treats two null strings as equal, the same case hashCode maps to 0, so
		// equal entities always hash equally.
		return Objects.equals(id, entity.id)
				&& Objects.equals(name, entity.name)
				&& batteryCharge == entity.batteryCharge
				&& Objects.equals(avatarUrl, entity.avatarUrl)
				&& arePushNotificationsEnabled == entity.arePushNotificationsEnabled
				&& backgroundColor == entity.backgroundColor
				&& isPremium == entity.isPremium;
	}
	
	public final String getId() {
		return id;
	}
	
	public final boolean isPremium() {
		return isPremium;
	}
	
	public final boolean arePushNotificationsEnabled() {
		return arePushNotificationsEnabled;
	}
	
	public final int getBatteryCharge() {
		return batteryCharge;
	}
	
	public final int getBackgroundColor() {
		return backgroundColor;
	}
	
	public final String getAvatarUrl() {
		return avatarUrl;
	}
	
	public final String getName() {
		return name;
	}
}
