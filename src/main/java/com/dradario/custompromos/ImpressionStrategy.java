/*
 * Chooses the next impression index from an impression count, a current index and a total. Serial
 * cycles forward, while Random picks a random start on the first impression and then cycles;
 * unknown names give Random.
 */
package com.dradario.custompromos;

import com.dradario.custompromos.storage.FunctionUtils.Named;
import io.reactivex.functions.Function3;
import java.util.Random;

public enum ImpressionStrategy implements Named {
	Serial(new Function3<Integer, Integer, Integer, Integer>() {
		@Override
		public Integer apply(Integer impressionNumber, Integer currentImpression, Integer maxImpressions) {
			if (impressionNumber == 0) {
				return 0;
			} else {
				// Example: current 2 with total 3 gives (2+1)%3 = 0, wrapping to the start; a
				// total of 0 throws ArithmeticException.
				return (currentImpression + 1) % maxImpressions;
			}
		}
	}),
	Random(new Function3<Integer, Integer, Integer, Integer>() {
		@Override
		public Integer apply(Integer impressionNumber, Integer currentImpression, Integer maxImpressions) {
			if (impressionNumber > 0) {
				return Serial.compute(impressionNumber, currentImpression, maxImpressions);
			} else {
				// Reached for impression number 0 or below. A total of 1 returns 0 without
				// creating the shared Random; otherwise the result is any index from 0 to total-1.
				if (maxImpressions == 1) return 0;
				else {
					return sharedRandom().nextInt(maxImpressions);
				}
			}
		}
	});

	private static Random sharedRandom;

	private static Random sharedRandom() {
		if (sharedRandom == null) {
			sharedRandom = new Random();
		}
		return sharedRandom;
	}

    private static EnumLookup<ImpressionStrategy> lookup = new EnumLookup<>();

    public static ImpressionStrategy fromName(String name) {
        return lookup.lookup(values(), ImpressionStrategy.Random, name);
    }

	private Function3<Integer, Integer, Integer, Integer> strategy;

	ImpressionStrategy(Function3<Integer, Integer, Integer, Integer> s) {
		strategy = s;
	}

	public int compute(int impressionNumber, int current, int total) {
		try {
			return strategy.apply(impressionNumber, current, total);
		} catch (Exception e) {
			// apply declares Exception, so every failure, including ArithmeticException, leaves
			// wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getName() {
		return name();
	}
}
