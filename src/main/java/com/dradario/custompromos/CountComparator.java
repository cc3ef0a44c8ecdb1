package com.dradario.custompromos;

import com.dradario.custompromos.util.function.IntComparison;
import com.dradario.custompromos.storage.FunctionUtils.Named;

/**
 * <p>Enum for event count comparison switch. Uses  {@link IntComparison} interface as a methods holder.</p>
 *
 * @see IntComparison
 */
public enum CountComparator implements Named, IntComparison {
	/**
	 * <p>The operand should be non-zero and divisible by the arg without remainder, to show the promo.</p>
	 * @see IntComparison
	 */
	Mod(new IntComparison() {
		@Override
		public boolean compare(int left, int right) {
			// A zero count never matches, and a right of 0 throws ArithmeticException. E.g. (6, 3)
			// is true and (0, 3) is false.
			return left != 0 && (left % right) == 0;
		}
	}),
	/**
	 * <p>The operand should be greater than or equal to the arg, to show the promo.</p>
	 * @see IntComparison
	 */
	MoreThan(new IntComparison() {
		@Override
		public boolean compare(int left, int right) {
			// Inclusive despite the name: (3, 3) is true.
			return left >= right;
		}
	}),
	/**
	 * <p>The operand should be equal to the arg, to show the promo.</p>
	 * @see IntComparison
	 */
	Equal(new IntComparison() {
		@Override
		public boolean compare(int left, int right) {
			// Exact equality: (3, 3) is true and (4, 3) is false.
			return left == right;
		}
	});

	private IntComparison comparator;

	CountComparator(IntComparison comparison) {
		this.comparator = comparison;
	}

	private static EnumLookup<CountComparator> lookup = new EnumLookup<>();

	/**
	 * Matches the constant name in any case, so "mod" finds Mod. An unknown name returns null, so
	 * callers must check.
	 */
	public static CountComparator fromName(String name) {
		return lookup.lookup(values(), null, name);
	}

	@Override
	public boolean compare(int left, int right) {
		// Every comparison goes to the function given to this constant.
		return comparator.compare(left, right);
	}

	@Override
	public String getName() {
		return name();
	}
}
