/*
 * RxJava filter predicate that passes a list of groups only when it holds at least one element; a
 * null list throws NullPointerException.
 */
package com.dradario.familytracker.groups.usecase;

import com.dradario.familytracker.business.groups.domain.model.Group;
import io.reactivex.functions.Predicate;
import java.util.List;

final class NotEmptyListFilter<T> implements Predicate<List<Group>> {

	public static final NotEmptyListFilter INSTANCE = new NotEmptyListFilter();

	@Override
	public boolean test(List<Group> t) {
		return !t.isEmpty();
	}
}
