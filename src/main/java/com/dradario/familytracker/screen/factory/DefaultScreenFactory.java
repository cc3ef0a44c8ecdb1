/*
 * Stateless singleton for DefaultNavigationProvider that adds no members, so callers obtain it
 * only through INSTANCE.
 */
package com.dradario.familytracker.screen.factory;

import com.dradario.familytracker.feature.defaults.navigation.DefaultNavigationProvider;

public final class DefaultScreenFactory implements DefaultNavigationProvider {
    public static final DefaultScreenFactory INSTANCE = new DefaultScreenFactory();

    private DefaultScreenFactory() {
    }
}
