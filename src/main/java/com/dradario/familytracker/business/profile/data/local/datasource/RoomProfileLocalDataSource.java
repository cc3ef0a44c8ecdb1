/*
 * Implements ProfileLocalDataSource over ProfileDao, wrapping each DAO call in RxJava and, in
 * every method but getPremiumStatus, subscribing on the io scheduler. Reads map stored
 * ProfileEntity values to Profile through the shared mapper instances, and save converts a Profile
 * to an entity first. update chains a DAO read and a save, so partial changes merge into the
 * stored profile. The DAO is the only state the class holds.
 */
package com.dradario.familytracker.business.profile.data.local.datasource;

import com.dradario.familytracker.profile.dao.ProfileDao;
import com.dradario.familytracker.business.profile.data.local.model.ProfileEntity;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.profile.mapper.ProfileMappersKt;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class RoomProfileLocalDataSource implements ProfileLocalDataSource
{
	private final ProfileDao profileDao;
	
	@Override
	public Single<Boolean> getPremiumStatus() {
		return profileDao.getPremiumStatus();
	}
	
	@Override
	public Completable updatePremiumStatus(boolean isPremium) {
		Completable completable = profileDao.updatePremiumStatus(isPremium);
		
		// subscribeOn takes effect only at subscription, and then moves the DAO write to the io
		// scheduler.
		return completable.subscribeOn(Schedulers.io());
	}
	
	@Override
	public Completable save(Profile profile) {
		Completable completable = profileDao.save(ProfileMappersKt.toProfileEntity(profile));
		
		return completable.subscribeOn(Schedulers.io());
	}
	
	@Override
	public Completable update(final String name, final Integer batteryCharge, final Boolean arePushNotificationsEnabled) {
		// Reads the stored profile, applies the given values and writes it back
		Completable completable = profileDao.get().subscribeOn(Schedulers.io()).flatMapCompletable(new Function<ProfileEntity, CompletableSource>() {
			@Override
			public Completable apply(ProfileEntity it) {
				// Runs only after get emits an entity; if get fails, nothing is saved and the
				// error goes to the subscriber.
				ProfileEntity entity = updateEntity(it, name, batteryCharge, arePushNotificationsEnabled);
				return profileDao.save(entity);
			}
		});
		
		return completable;
	}
	
	@Override
	public Flowable<Profile> observe() {
		// map converts every entity the DAO's Flowable emits, so subscribers only ever see Profile
		// objects.
		Flowable<Profile> flowable = profileDao.observe().map(ObserveProfileMapper.INSTANCE);
		
		return flowable.subscribeOn(Schedulers.io());
	}
	
	@Override
	public Single<Boolean> hasInCache() {
		Single<Boolean> single = profileDao.has().subscribeOn(Schedulers.io());
		
		return single;
	}
	
	@Override
	public Single<Profile> get() {
		Single<Profile> single = profileDao.get().map(GetProfileMapper.INSTANCE);
		
		return single.subscribeOn(Schedulers.io());
	}
	
	// Values left null keep the entity's current ones
	private ProfileEntity updateEntity(ProfileEntity entity, String name, Integer batteryCharge, Boolean arePushNotificationsEnabled) {
		String id = entity.getId();
		String nameEntity = (name != null) ? name : entity.getName();
		// Example: batteryCharge 42 writes 42, while null keeps the stored value, say 80.
		int batteryLevel = (batteryCharge != null) ? batteryCharge.intValue() : entity.getBatteryCharge();
		String avatar = entity.getAvatarUrl();
		boolean notificationsEnable = (arePushNotificationsEnabled != null) ? arePushNotificationsEnabled.booleanValue() : entity.arePushNotificationsEnabled();
		int color = entity.getBackgroundColor();
		boolean premium = entity.isPremium();
		
		// The id, avatar URL, background color and premium flag are always copied unchanged, so
		// update cannot change them.
		ProfileEntity updated = new ProfileEntity(id, nameEntity, batteryLevel, avatar, notificationsEnable, color, premium);
		
		return updated;
	}
	
	public RoomProfileLocalDataSource(ProfileDao profileDao) {
		this.profileDao = profileDao;
	}
}
