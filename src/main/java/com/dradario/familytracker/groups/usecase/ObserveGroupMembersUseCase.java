/*
 * Streams the member list of the active group as the repository's groups list changes. Each list
 * must pass a non-empty check and is then handed to the active-group use case, which yields the
 * group whose members are emitted. The Flowable result is converted to an Observable at the end.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.jvm.functions.Function0;

public class ObserveGroupMembersUseCase implements Function0<Observable<List<GroupMember>>> {

	private final GetActiveGroupUseCase activeGroupUseCase;
	private final GroupsRepository groupsRepository;

	public ObserveGroupMembersUseCase(GroupsRepository groupsRepository,
									  GetActiveGroupUseCase getActiveGroup) {

		super();

		this.groupsRepository = groupsRepository;
		this.activeGroupUseCase = getActiveGroup;
	}

	@Override
	public Observable<List<GroupMember>> invoke() {
		// Emits the members of the active group whenever a non-empty groups list arrives.
		return this.groupsRepository.observe()
				.filter(NotEmptyListFilter.INSTANCE)
				.map(new Function<List<Group>, List<GroupMember>>() {
					@Override
					public List<GroupMember> apply(List<Group> groups) {
						// Empty lists never get here: an update of an empty list emits nothing,
						// while a list of two groups emits the members of whichever group the use
						// case picks.
						return activeGroupUseCase.invoke(groups).getMembers();
					}
				})
				.toObservable();
	}

}
