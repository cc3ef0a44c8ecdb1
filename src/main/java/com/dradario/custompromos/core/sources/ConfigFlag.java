/*
 * Single-switch contract: an implementer reports whether something is enabled.
 */
package com.dradario.custompromos.core.sources;

public interface ConfigFlag {

    boolean isEnabled();

}
