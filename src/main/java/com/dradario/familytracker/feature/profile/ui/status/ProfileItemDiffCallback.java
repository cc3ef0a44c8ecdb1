/*
 * Gives DiffUtil its rules for profile tiles, matching items by tile class. Notification, Empty,
 * Faq and ContactUs tiles match their own class. Any other object, Promo included, never counts as
 * the same item. Contents differ only when a notification's checked state changes, and that change
 * yields a STATUS payload.
 */
package com.dradario.familytracker.feature.profile.ui.status;

import androidx.recyclerview.widget.DiffUtil;

import com.dradario.familytracker.profile.model.TileModel;

public final class ProfileItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    // Only a changed notification switch gets a partial-update payload
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public Object getChangePayload(Object oldItem, Object newItem) {
        if ((oldItem instanceof TileModel.Notification) && (newItem instanceof TileModel.Notification) && ((TileModel.Notification) oldItem).isChecked() != ((TileModel.Notification) newItem).isChecked()) {
            return ProfileItemType.STATUS;
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // True only when both items are Notification, both Empty, both Faq or both ContactUs.
        return ((oldItem instanceof TileModel.Notification) && (newItem instanceof TileModel.Notification)) || ((oldItem instanceof TileModel.Empty) && (newItem instanceof TileModel.Empty)) || (((oldItem instanceof TileModel.Faq) && (newItem instanceof TileModel.Faq)) || ((oldItem instanceof TileModel.ContactUs) && (newItem instanceof TileModel.ContactUs)));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Tiles of any other class pair count as equal when their classes match, since they carry
        // no state to compare.
        if (!(oldItem instanceof TileModel.Notification) || !(newItem instanceof TileModel.Notification)) {
            return ((oldItem instanceof TileModel.Empty) && (newItem instanceof TileModel.Empty)) || ((oldItem instanceof TileModel.Faq) && (newItem instanceof TileModel.Faq)) || ((oldItem instanceof TileModel.ContactUs) && (newItem instanceof TileModel.ContactUs));
        }
        if (((TileModel.Notification) oldItem).isChecked() == ((TileModel.Notification) newItem).isChecked()) {
            return true;
        }
        return false;
    }
}
