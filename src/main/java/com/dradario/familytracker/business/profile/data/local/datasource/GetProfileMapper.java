/*
 * RxJava Function that turns a stored ProfileEntity into a Profile by delegating to
 * ProfileEntityMapper.toProfile; RoomProfileLocalDataSource.get maps its Single through it.
 */
package com.dradario.familytracker.business.profile.data.local.datasource;

import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;
import com.dradario.familytracker.business.profile.data.local.model.ProfileEntityMapper;
import com.dradario.familytracker.profile.mapper.Profile;
import io.reactivex.functions.Function;

final class GetProfileMapper implements Function<ProfileEntity, Profile>
{
	/**
	 * Holds no state, so this one instance serves every call.
	 */
	public static final GetProfileMapper INSTANCE = new GetProfileMapper();
	
	@Override
	public final Profile apply(ProfileEntity it) {
		return ProfileEntityMapper.toProfile(it);
	}
	
	GetProfileMapper() {
	}
}
