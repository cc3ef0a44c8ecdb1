package com.dradario.familytracker.data.dao;

/**
 * Declares no methods, so code typed as this interface can call nothing on it.
 */
public interface LocationDebugDao {
}
