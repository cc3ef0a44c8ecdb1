/*
 * Rebuilds its row of avatar images from scratch on each setAvatars call. Every image loads
 * through one shared AvatarImageLoader.
 */
package com.dradario.familytracker.feature.map.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.avatar.AvatarImageLoader;
import com.dradario.familytracker.avatar.AvatarModelsKt;
import com.dradario.familytracker.common.ui.ext.ViewExtKt;

import java.util.Collections;
import java.util.List;

/**
 * The strip of group member avatars at the top of the map; a tap opens the friends sheet. Shows at
 * most MAX_AVATARS avatars.
 */
public final class GroupMembersView extends LinearLayout {
    private static final int MAX_AVATARS = 5;
    private final AvatarImageLoader avatarLoader = new AvatarImageLoader();
    /**
     * Holds the whole list as given, including avatars past the cap, and getAvatars returns it
     * unchanged.
     */
    private List<Avatar> avatars = Collections.emptyList();

    public GroupMembersView(Context context) {
        this(context, null);
    }

    public GroupMembersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) ViewExtKt.dpToPx(this, 8f);
        setPadding(padding, padding, padding, padding);
    }

    public final List<Avatar> getAvatars() {
        return avatars;
    }

    public final void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
        // Old images are removed first, so a shorter list leaves no stale avatars behind.
        removeAllViews();
        // 4dp on each side, so neighbours sit 8dp apart.
        int margin = (int) ViewExtKt.dpToPx(this, 4f);
        // Only the first MAX_AVATARS get views: 8 avatars give 5 images, 3 give 3, and an empty
        // list gives an empty strip.
        for (Avatar avatar : avatars.subList(0, Math.min(MAX_AVATARS, avatars.size()))) {
            ImageView image = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(image, params);
            avatarLoader.showAvatar(AvatarModelsKt.toSmallAvatarModel(avatar), image);
        }
    }
}
