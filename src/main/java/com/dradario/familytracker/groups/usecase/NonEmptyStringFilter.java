/*
 * Accepts strings whose length is above zero, as an RxJava filter; a null string throws
 * NullPointerException.
 */
package com.dradario.familytracker.groups.usecase;

import io.reactivex.functions.Predicate;

final class NonEmptyStringFilter<T> implements Predicate<String> {

	public static final NonEmptyStringFilter INSTANCE = new NonEmptyStringFilter();

	@Override
	public final boolean test(String t) {
		return t.length() > 0;
	}

}
