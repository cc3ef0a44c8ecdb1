/*
 * Decides whether a counted event fires a promo. The counter name must match the event, then the
 * count is tested by the comparator against impressionIndex, after any threshold is applied.
 */
package com.dradario.custompromos;

public class PromoEventHandler {

	public final CountComparator comparator;
	public final String event;
	public final int threshold;
	public final int impressionIndex;

	public PromoEventHandler(String eventName, int mod, int impressionIndex, CountComparator eventComparator) {
		this.comparator = eventComparator;
		this.event = eventName;
		this.threshold = mod;
		this.impressionIndex = impressionIndex;
	}


	public boolean matches(String counterName, Counter counter) {
		if (counterName == null) throw new IllegalArgumentException();
		if (event == null) throw new IllegalStateException();
		if (!event.equals(counterName)) return false;

		final int value = counter.getValue();
		// A threshold of -1 disables the threshold, so the raw count is compared.
		if (threshold == -1) return comparator.compare(value, impressionIndex);
		if (threshold > value) return false;

		if (comparator == CountComparator.Mod) {
			if (value == threshold) return true;
			// Example with threshold 3 and index 2: counts 3 and 5 match (5-3=2 divides by 2),
			// while 4 does not (4-3=1).
			return comparator.compare(value - threshold, impressionIndex);
		}

		return comparator.compare(value, impressionIndex);
	}

	@Override
	public String toString() {
		return "PromoEventHandler{" +
			"mEventComparator=" + comparator +
			", mEvent=" + event +
			", mImpressionIndex=" + impressionIndex +
			'}';
	}
}
