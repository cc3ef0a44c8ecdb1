/*
 * Converts an item with the first registered mapper whose supports returns true, so mappers must
 * be added before map is called. Because registration order decides the winner, it matters when
 * several mappers accept the same item.
 */
package com.dradario.familytracker.presentation.mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class MapperChain<T> {

    private final List<Mapper<? extends T>> mappers = new ArrayList<>();

    public final T map(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        for (Mapper<? extends T> mapper : mappers) {
            if (mapper.supports(item)) {
                return mapper.map(item);
            }
        }
        // Reached when no mapper accepts the item, which includes the case where no mapper was
        // ever added.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void addMapper(Mapper<? extends T> mapper) {
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        mappers.add(mapper);
    }
}
