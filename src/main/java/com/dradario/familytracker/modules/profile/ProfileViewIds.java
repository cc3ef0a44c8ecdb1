package com.dradario.familytracker.modules.profile;

import com.dradario.familytracker.feature.profile.R;

/**
 * The view ids of the profile screen's header that ProfileHeaderViewHolder reads.
 */
public final class ProfileViewIds {
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int tv_name = R.id.tv_name;
    public static final int container_top = R.id.container_top;

    private ProfileViewIds() {
    }
}
