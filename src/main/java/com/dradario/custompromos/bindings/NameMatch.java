/*
 * Type-level annotation retained at runtime that carries one NamePolicy, which is EQUALS when none
 * is given.
 */
package com.dradario.custompromos.bindings;

import com.dradario.custompromos.annotations.model.NamePolicy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NameMatch {
    NamePolicy value() default NamePolicy.EQUALS;
}
