/*
 * Turns each groups list from the repository into the id of the group that the active-group use
 * case picks, and drops ids of length zero. The repository's Flowable drives the chain. Each list
 * is wrapped in a one-item inner Flowable, mapped to an id, given a default if empty, filtered,
 * and then merged back by flatMap.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.system.EmptyStringKt;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;

public final class ObserveActiveGroupId implements Function0<Flowable<String>> {

	private final GetActiveGroupUseCase getActiveGroup;
	private final GroupsRepository groupsRepository;

	public ObserveActiveGroupId(GroupsRepository groupsRepository,
								GetActiveGroupUseCase getActiveGroup) {

		super();

		this.groupsRepository = groupsRepository;
		this.getActiveGroup = getActiveGroup;
	}

	@Override
	public Flowable<String> invoke() {
		// Emits the id of the active group for every groups update, skipping empty ids.
		return this.groupsRepository.observe()
				.flatMap(new Function<List<Group>, Flowable<String>>() {
					@Override
					public Flowable<String> apply(List<Group> groups) {
						return Flowable.just(groups)
								.map(new Function<List<Group>, String>() {
									@Override
									public String apply(List<Group> groups) {
										// Unlike ObserveGroupMembersUseCase, no non-empty check
										// runs first, so an empty groups list reaches
										// getActiveGroup; anything thrown here errors and ends the
										// whole stream.
										return getActiveGroup.invoke(groups).getId();
									}
								})
								.defaultIfEmpty(EmptyStringKt.empty(StringCompanionObject.INSTANCE))
								.filter(NonEmptyStringFilter.INSTANCE);
					}
				});
	}

}
