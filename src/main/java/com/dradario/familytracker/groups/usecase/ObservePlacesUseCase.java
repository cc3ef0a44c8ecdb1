/*
 * Streams the places of the currently active group. Each groups update from the repository is
 * reduced to the active group's id, and ids of length zero are dropped. Every remaining id opens a
 * places subscription through the places repository, and switchMap keeps only the newest one live.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.system.EmptyStringKt;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;

public final class ObservePlacesUseCase implements Function0<Flowable<List<Place>>> {

	private final GetActiveGroupUseCase activeGroupUseCase;
	private final GroupsRepository groupsRepository;
	private final PlacesRepository placesRepository;

	public ObservePlacesUseCase(PlacesRepository placesRepository,
								GroupsRepository groupsRepository,
								GetActiveGroupUseCase getActiveGroup) {

		super();

		this.placesRepository = placesRepository;
		this.groupsRepository = groupsRepository;
		this.activeGroupUseCase = getActiveGroup;
	}

	@Override
	public Flowable<List<Place>> invoke() {
		// Resolves the active group's id, skipping empty ids, and observes that group's places.
		return this.groupsRepository.observe()
				.flatMap(new Function<List<Group>, Flowable<String>>() {
					@Override
					public Flowable<String> apply(List<Group> groups) {
						// The inner stream emits at most one id per groups update: an update whose
						// active group has id "g7" yields "g7", while an id of length zero yields
						// nothing and leaves the current places subscription in place.
						return Flowable.just(groups)
								.map(new Function<List<Group>, String>() {
									@Override
									public String apply(List<Group> groups) {
										return activeGroupUseCase.invoke(groups)
												.getId();
									}
								})
								.defaultIfEmpty(EmptyStringKt.empty(StringCompanionObject.INSTANCE))
								.filter(NonEmptyStringFilter.INSTANCE);
					}
				})
				.switchMap(new Function<String, Flowable<List<Place>>>() {
					// switchMap cancels the earlier places subscription, so each emitted id,
					// whether repeated or changed, replaces the previous observe(groupId) stream
					// in the output.
					@Override
					public Flowable<List<Place>> apply(String groupId) {
						// groupId always has length above zero here; an error from this stream or
						// from the id lookup ends the whole output.
						return placesRepository.observe(groupId);
					}
				});
	}

}
