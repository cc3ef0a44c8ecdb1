/*
 * Empty marker interface: it declares no methods, so implementers share only the type.
 */
package com.dradario.custompromos.impl;

public interface GracePeriodHandler {
}
