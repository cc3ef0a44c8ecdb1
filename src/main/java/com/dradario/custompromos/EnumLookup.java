/*
 * Returns the first value whose getName equals a name ignoring case, else the caller's default;
 * null names are rejected.
 */
package com.dradario.custompromos;

import com.dradario.custompromos.storage.FunctionUtils.Named;

final class EnumLookup<T extends Named> {

	public T lookup(T[] values, T def, String name) {
		if (name == null) throw new IllegalArgumentException("Name can't be null");
		for (T e : values) {
			if (name.equalsIgnoreCase(e.getName())) {
				return e;
			}
		}
		return def;
	}
}
