package com.dradario.familytracker.navigation;

/**
 * The flow's navigator holder as the flow's users see it: they only detach the navigator. Attaching
 * one takes the NavigatorHolderWrapper itself.
 */
public interface NavigatorRemover {
    void removeNavigator();
}
