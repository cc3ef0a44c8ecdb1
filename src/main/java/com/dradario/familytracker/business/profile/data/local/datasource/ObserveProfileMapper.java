/*
 * Does the same entity-to-Profile conversion as GetProfileMapper by delegating to
 * ProfileEntityMapper.toProfile; RoomProfileLocalDataSource.observe applies INSTANCE to each
 * ProfileEntity that its DAO Flowable emits.
 */
package com.dradario.familytracker.business.profile.data.local.datasource;

import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;
import com.dradario.familytracker.business.profile.data.local.model.ProfileEntityMapper;
import com.dradario.familytracker.profile.mapper.Profile;
import io.reactivex.functions.Function;

final class ObserveProfileMapper implements Function<ProfileEntity, Profile>
{
	public static final ObserveProfileMapper INSTANCE = new ObserveProfileMapper();
	
	@Override
	public final Profile apply(ProfileEntity it) {
		return ProfileEntityMapper.toProfile(it);
	}
	
	ObserveProfileMapper() {
	}
}
