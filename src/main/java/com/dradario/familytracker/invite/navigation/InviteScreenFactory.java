/*
 * Singleton navigation screen for the invite entry point. Each getFragment() call returns a fresh
 * InviteFragment, so INSTANCE holds no fragment state.
 */
package com.dradario.familytracker.invite.navigation;

import com.dradario.familytracker.navigation.Screen;
import com.dradario.familytracker.feature.invite.main.ui.InviteFragment;

public final class InviteScreenFactory implements Screen {
    public static final InviteScreenFactory INSTANCE = new InviteScreenFactory();

    private InviteScreenFactory() {
    }

    @Override
    public InviteFragment getFragment() {
        return new InviteFragment();
    }
}
