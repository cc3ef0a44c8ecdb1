/*
 * Binds a profile's avatar and name into a header view and builds the list of profile tiles shown
 * beneath it. The last profile seen is kept in currentProfile: the first bind draws everything,
 * and later binds redraw only the avatar or name fields that differ. buildItems also stores the
 * profile it is given, so a bind after it compares against that profile. Child views are reached
 * through findCachedView, which keeps each findViewById result in a map that is created on first
 * use.
 */
package com.dradario.familytracker.feature.profile.ui.header;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.modules.profile.ProfileColorIds;
import com.dradario.familytracker.modules.profile.ProfileViewIds;
import com.dradario.familytracker.profile.model.ProfileModel;
import com.dradario.familytracker.profile.model.TileModel;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.avatar.AvatarImageLoader;
import com.dradario.familytracker.avatar.AvatarModel;
import com.dradario.familytracker.avatar.AvatarModelsKt;
import com.dradario.familytracker.shape.CurvedTabShape;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;
import kotlin.collections.CollectionsKt;

public final class ProfileHeaderViewHolder implements LayoutContainer {
    private final View containerView;
    private ProfileModel currentProfile;
    private final AvatarImageLoader imageLoader;
    private HashMap viewCache;

    public ProfileHeaderViewHolder(View containerView, AvatarImageLoader imageLoader) {
        this.containerView = containerView;
        this.imageLoader = imageLoader;
    }

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.containerView;
    }

    // Looks each view up once and caches it by id
    public View findCachedView(int id) {
        // A missing id is stored as null, so that id is searched again on every later call; a null
        // root returns null and caches nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getContainerView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Turns the avatar into its large-size model using the container's context and hands it to the
     * image loader with the iv_avatar view.
     */
    private final void loadAvatar(Avatar avatar) {
        Context context = getContainerView().getContext();
        AvatarModel largeAvatarModel = AvatarModelsKt.toLargeAvatarModel(avatar, context);
        AvatarImageLoader avatarImageLoader = this.imageLoader;
        ImageView imageView = (ImageView) findCachedView(ProfileViewIds.iv_avatar);
        avatarImageLoader.showAvatar(largeAvatarModel, imageView);
    }

    /**
     * Reloads only when the background color, image URL or initials differ, with null-safe
     * comparison; a name change alone does not reload the image. For example, the same URL with
     * new initials triggers loadAvatar.
     */
    private final void updateAvatar(Avatar oldAvatar, Avatar newAvatar) {
        if (oldAvatar.getBackgroundColor() != newAvatar.getBackgroundColor() || (!Intrinsics.areEqual(oldAvatar.getImageUrl(), newAvatar.getImageUrl())) || (!Intrinsics.areEqual(oldAvatar.getInitials(), newAvatar.getInitials()))) {
            loadAvatar(newAvatar);
        }
    }

    /**
     * Sets the text only when the avatar's name differs from the previous one.
     */
    private final void updateName(Avatar oldAvatar, Avatar newAvatar) {
        if (!Intrinsics.areEqual(oldAvatar.getName(), newAvatar.getName())) {
            TextView textView = (TextView) findCachedView(ProfileViewIds.tv_name);
            textView.setText(newAvatar.getName());
        }
    }

    /**
     * With no earlier profile, the avatar and name are drawn unconditionally; the new profile is
     * always stored afterward for the next comparison.
     */
    public final void bind(ProfileModel newProfile) {
        ProfileModel oldProfile = this.currentProfile;
        if (oldProfile != null) {
            updateAvatar(oldProfile.getAvatar(), newProfile.getAvatar());
            updateName(oldProfile.getAvatar(), newProfile.getAvatar());
        } else {
            loadAvatar(newProfile.getAvatar());
            TextView textView = (TextView) findCachedView(ProfileViewIds.tv_name);
            textView.setText(newProfile.getAvatar().getName());
        }
        this.currentProfile = newProfile;
    }

    /**
     * Fixed list that does not read or change currentProfile: Promo, Notification switched on,
     * ContactUs, Faq.
     */
    public final List<Object> getDefaultItems() {
        return CollectionsKt.<Object>listOf(new TileModel[]{TileModel.Promo.INSTANCE, new TileModel.Notification(true), TileModel.ContactUs.INSTANCE, TileModel.Faq.INSTANCE});
    }

    /**
     * The notification tile carries the profile's push setting, and premium decides the head of
     * the list. A premium profile gives Promo, Notification, ContactUs, Faq; a non-premium one
     * adds Empty after Promo, giving five tiles.
     */
    public final List<Object> buildItems(ProfileModel newProfile) {
        boolean arePushNotificationsEnabled = newProfile.getArePushNotificationsEnabled();
        boolean isPremium = newProfile.isPremium();
        this.currentProfile = newProfile;
        List<Object> tiles = CollectionsKt.<Object>listOf(new TileModel[]{new TileModel.Notification(arePushNotificationsEnabled), TileModel.ContactUs.INSTANCE, TileModel.Faq.INSTANCE});
        return CollectionsKt.plus(isPremium ? CollectionsKt.<Object>listOf(TileModel.Promo.INSTANCE) : CollectionsKt.<Object>listOf(new TileModel[]{TileModel.Promo.INSTANCE, TileModel.Empty.INSTANCE}), (Iterable<Object>) tiles);
    }

    /**
     * Fills a curved tab shape with the theme's primary color and sets it as the background of
     * container_top.
     */
    public final void applyBackground() {
        Context context = getContainerView().getContext();
        // Kotlin default-arguments constructor: the mask 2 keeps the second argument's default
        CurvedTabShape curvedTabShape = new CurvedTabShape(context, 0.0f, 2, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(curvedTabShape);
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(ViewExtKt.getThemeColor(getContainerView(), ProfileColorIds.colorPrimary));
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ProfileViewIds.container_top);
        constraintLayout.setBackground(shapeDrawable);
    }
}
