/*
 * Declares an interface with no methods, so it adds no behaviour by itself.
 */
package com.dradario.familytracker.friends.mapping;

public interface Mapper {
}
