/*
 * Tests whether an object is handled, then converts it to T.
 */
package com.dradario.familytracker.presentation.mapper;

public interface Mapper<T> {
    boolean supports(Object obj);

    T map(Object obj);
}
