/*
 * One shared DiffUtil callback compares list items that are each either a single friend or a chunk
 * of friends, and treats every other pairing as different. Items are the same when their friend
 * ids match, position by position for chunks. Contents are the same when the models' equals holds
 * for each friend. When contents differ but all fields checked by areStatesEqual match, the
 * BATTERY payload lets the binder update only that part. DiffUtil asks for a payload only for
 * items that are the same but whose contents differ.
 */
package com.dradario.familytracker.map.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Iterator;
import java.util.Objects;

import com.dradario.familytracker.map.model2.FriendChunkModel;
import com.dradario.familytracker.map.model2.FriendModel;

public final class MovingItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Holds no state, so the single instance can be shared.
     */
    public static final MovingItemDiffCallback INSTANCE = new MovingItemDiffCallback();

    private MovingItemDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof FriendChunkModel && newItem instanceof FriendChunkModel) {
            FriendChunkModel oldItemChunk = (FriendChunkModel) oldItem;
            FriendChunkModel newItemChunk = (FriendChunkModel) newItem;
            // A chunk in only-chunks mode and one that is not are never the same item.
            if (oldItemChunk.isOnlyChunks() != newItemChunk.isOnlyChunks()) {
                return false;
            }
            // Walks the old friends by position. A shorter new chunk fails at the first missing
            // index, but a longer one passes if its first ids match, e.g. old ids [a, b] against
            // new [a, b, c] count as the same item.
            Iterator<FriendModel> iterator = oldItemChunk.getFriends().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                FriendModel oldItemFriend = iterator.next();
                boolean same;
                if (index < newItemChunk.getFriends().size()) {
                    same = Objects.equals(oldItemFriend.getId(), ((FriendModel) newItemChunk.getFriends().get(index)).getId());
                } else {
                    same = false;
                }
                if (!same) {
                    return false;
                }
                index++;
            }
            return true;
        } else if (!(oldItem instanceof FriendModel) || !(newItem instanceof FriendModel)) {
            return false;
        } else {
            return Objects.equals(((FriendModel) oldItem).getId(), ((FriendModel) newItem).getId());
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof FriendChunkModel && newItem instanceof FriendChunkModel) {
            FriendChunkModel oldItemChunk = (FriendChunkModel) oldItem;
            FriendChunkModel newItemChunk = (FriendChunkModel) newItem;
            if (oldItemChunk.isOnlyChunks() != newItemChunk.isOnlyChunks()) {
                return false;
            }
            // The size is checked first, so here a longer new chunk always counts as changed.
            if (oldItemChunk.getFriends().size() != newItemChunk.getFriends().size()) {
                return false;
            }
            Iterator<FriendModel> iterator = oldItemChunk.getFriends().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                FriendModel oldItemFriend = iterator.next();
                boolean same;
                if (index < newItemChunk.getFriends().size()) {
                    // Relies on FriendModel.equals, so every field that equals covers counts as
                    // content.
                    same = Objects.equals(oldItemFriend, (FriendModel) newItemChunk.getFriends().get(index));
                } else {
                    same = false;
                }
                if (!same) {
                    return false;
                }
                index++;
            }
            return true;
        } else if (!(oldItem instanceof FriendModel) || !(newItem instanceof FriendModel)) {
            return false;
        } else {
            return Objects.equals(oldItem, newItem);
        }
    }

    // When everything but the battery state matches, only the battery part needs rebinding
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        if (oldItem instanceof FriendChunkModel && newItem instanceof FriendChunkModel) {
            FriendChunkModel oldItemChunk = (FriendChunkModel) oldItem;
            FriendChunkModel newItemChunk = (FriendChunkModel) newItem;
            if (oldItemChunk.isOnlyChunks() != newItemChunk.isOnlyChunks()) {
                return null;
            }
            // Null means no payload, so DiffUtil rebinds the whole item; a differing flag or size
            // always gives null.
            if (oldItemChunk.getFriends().size() != newItemChunk.getFriends().size()) {
                return null;
            }
            Iterator<FriendModel> iterator = oldItemChunk.getFriends().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                FriendModel oldItemFriend = iterator.next();
                boolean same;
                if (index < newItemChunk.getFriends().size()) {
                    // Every friend must match on all state fields; e.g. if the second friend's
                    // name differs, the result is null.
                    same = INSTANCE.areStatesEqual(oldItemFriend, (FriendModel) newItemChunk.getFriends().get(index));
                } else {
                    same = false;
                }
                if (!same) {
                    return null;
                }
                index++;
            }
            return ChangePayload.BATTERY;
        } else if (!(oldItem instanceof FriendModel) || !(newItem instanceof FriendModel) || !INSTANCE.areStatesEqual((FriendModel) oldItem, (FriendModel) newItem)) {
            return null;
        } else {
            return ChangePayload.BATTERY;
        }
    }

    /**
     * Compares id, name, avatar, background colour, last flag, gap and end margin. Any field
     * outside this set can differ while the result is still BATTERY.
     */
    private final boolean areStatesEqual(FriendModel oldItemFriend, FriendModel newItemFriend) {
        return Objects.equals(oldItemFriend.getId(), newItemFriend.getId()) && Objects.equals(oldItemFriend.getName(), newItemFriend.getName()) && Objects.equals(oldItemFriend.getAvatar(), newItemFriend.getAvatar()) && oldItemFriend.getBackgroundColor() == newItemFriend.getBackgroundColor() && oldItemFriend.isLast() == newItemFriend.isLast() && oldItemFriend.getGap() == newItemFriend.getGap() && oldItemFriend.getLastMarginEnd() == newItemFriend.getLastMarginEnd();
    }
}
