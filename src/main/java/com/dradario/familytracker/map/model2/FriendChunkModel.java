/*
 * An immutable value pairing a list of friends with an onlyChunks flag. Equality and hashing use
 * both fields, so two chunks match only when their lists are equal element by element and their
 * flags agree.
 */
package com.dradario.familytracker.map.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendChunkModel {

    private final List<FriendModel> friends;
    private final boolean onlyChunks;

    public final List<FriendModel> getFriends() {
        return this.friends;
    }

    public final boolean isOnlyChunks() {
        return this.onlyChunks;
    }

    /**
     * A null list is rejected. The list reference is stored as given, so later changes to that
     * list show through this object and alter its hash code.
     */
    public FriendChunkModel(List<FriendModel> friends, boolean onlyChunks) {
        Intrinsics.checkParameterIsNotNull(friends, "friends");
        this.friends = friends;
        this.onlyChunks = onlyChunks;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FriendChunkModel) {
                FriendChunkModel that = (FriendChunkModel) other;
                if (Intrinsics.areEqual(this.friends, that.friends) && this.onlyChunks == that.onlyChunks) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        List<FriendModel> friendList = this.friends;
        // Combines the list hash with 31 and adds 1 or 0 for the flag. A chunk's hash equals its
        // list's hash times 31, plus 1 when onlyChunks is set.
        int result = ((friendList != null ? friendList.hashCode() : 0) * 31 + (this.onlyChunks ? 1 : 0));
        return result;
    }


    @Override
    public String toString() {
        return "FriendChunkModel(friends=" + this.friends + ", isOnlyChunks=" + this.onlyChunks + ")";
    }
}
