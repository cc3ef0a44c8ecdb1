/*
 * Holds the JSON body for creating a group. Gson writes it with a single "name" key, and equality,
 * hashing and the debug string are all based on that name.
 */
package com.dradario.familytracker.data.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupRequest {

    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    /**
     * The check throws on a null name before the field is set, so every instance built here holds
     * a non-null name.
     */
    public CreateGroupRequest(final String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CreateGroupRequest) {
                CreateGroupRequest other = (CreateGroupRequest) o;
                if (Intrinsics.areEqual(this.name, other.name)) {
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
        String name = this.name;
        // Equal names give equal hashes, which keeps hashing consistent with equals.
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CreateGroupRequest(name=" + this.name + ")";
    }
}
