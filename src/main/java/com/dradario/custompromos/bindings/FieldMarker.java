/*
 * Declares a second value-free field annotation, also retained at runtime so reflective code can
 * detect it on fields.
 */
package com.dradario.custompromos.bindings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldMarker {}
