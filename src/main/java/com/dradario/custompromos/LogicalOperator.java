package com.dradario.custompromos;

import com.dradario.custompromos.util.function.BooleanOperation;
import com.dradario.custompromos.util.function.Named;

public enum LogicalOperator implements Named, BooleanOperation<Boolean> {
	Or(new BooleanOperation<Boolean>() {
	}),
	And(new BooleanOperation<Boolean>() {
	});

	private static EnumLookup<LogicalOperator> lookup = new EnumLookup<>();

	/**
	 * Matches "Or" or "And" on the constant name in any case. An unknown name returns def, which
	 * may itself be null.
	 */
	public static LogicalOperator fromName(String name, LogicalOperator def) {
		return lookup.lookup(values(), def, name);
	}

	LogicalOperator(BooleanOperation<Boolean> operation) {

	}

	@Override
	public String getName() {
		return name();
	}
}
