/*
 * Names the Or and And operators and resolves either one from a string, ignoring case, falling
 * back to the default the caller passes.
 */
package com.dradario.custompromos;

import com.dradario.custompromos.storage.FunctionUtils.Marker;
import com.dradario.custompromos.storage.FunctionUtils.Named;

public enum LogicalOperator implements Named, Marker<Boolean> {
	Or(new Marker<Boolean>() {
	}),
	And(new Marker<Boolean>() {
	});

	private static EnumLookup<LogicalOperator> lookup = new EnumLookup<>();

	/**
	 * A null name throws IllegalArgumentException rather than returning def.
	 */
	public static LogicalOperator fromName(String name, LogicalOperator def) {
		return lookup.lookup(values(), def, name);
	}

	LogicalOperator(Marker<Boolean> operation) {

	}

	@Override
	public String getName() {
		return name();
	}
}
