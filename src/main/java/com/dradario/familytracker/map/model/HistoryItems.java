/*
 * Pairs one page of HistoryItem entries with a flag telling whether more may be loaded. Equality
 * and hashing go through the list's own equals and hashCode, so they depend on element order.
 */
package com.dradario.familytracker.map.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItems {

	private final List<HistoryItem> items;
	private final boolean isAllowedToLoadMore;

	public HistoryItems(List<HistoryItem> items, boolean isAllowedToLoadMore) {
		Intrinsics.checkParameterIsNotNull(items, "items");
		this.items = items;
		this.isAllowedToLoadMore = isAllowedToLoadMore;
	}

	public final List<HistoryItem> getItems() {
		return items;
	}

	public final boolean isAllowedToLoadMore() {
		return isAllowedToLoadMore;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof HistoryItems) {
			HistoryItems historyItems = (HistoryItems) other;
			if (Intrinsics.areEqual(items, historyItems.items) && isAllowedToLoadMore == historyItems.isAllowedToLoadMore) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		List<HistoryItem> list = items;
		// Example: an empty list hashes to 1 under the List contract, so an empty page with
		// isAllowedToLoadMore true gives 1*31 + 1 = 32, and with false gives 31.
		return ((list != null ? list.hashCode() : 0) * 31) + (isAllowedToLoadMore ? 1 : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("HistoryItems(items=");
		sb.append(items);
		sb.append(", isAllowedToLoadMore=");
		sb.append(isAllowedToLoadMore);
		sb.append(")");
		return sb.toString();
	}
}
