/*
 * Describes paged history as one of three kinds. Content holds a list of HistoryModel entries with
 * a LoadingState, an optional TrackerError, a premium flag and an optional GroupMember. Error
 * holds a required TrackerError and the premium flag. Loading is one shared instance with no data.
 * Consumers tell the kinds apart with instanceof. Content and Error are immutable values compared
 * field by field, and Loading is compared by identity.
 */
package com.dradario.familytracker.history;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.error.TrackerError;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base holds nothing and serves only as the common type of the three nested kinds.
 */
public abstract class PaginationState {

    private PaginationState() {
    }

    /**
     * Each nested kind passes null here. The marker argument is never read.
     */
    public PaginationState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Content extends PaginationState {
        
        private final List<HistoryModel> items;
        
        private final LoadingState loadingState;
        
        private final TrackerError error;
        
        private final boolean isPremium;
        
        private final GroupMember member;

        /**
         * items and loadingState must be non-null, while error and member may be null. The list
         * object is stored as passed, and the cast changes only its declared element type.
         */
        public Content(List<? extends HistoryModel> items, LoadingState loadingState, TrackerError error,
                       boolean isPremium, GroupMember member) {
            super(null);
            Intrinsics.checkParameterIsNotNull(items, "items");
            Intrinsics.checkParameterIsNotNull(loadingState, "loadingState");
            this.items = (List<HistoryModel>) items;
            this.loadingState = loadingState;
            this.error = error;
            this.isPremium = isPremium;
            this.member = member;
        }

        // Each set bit of the mask replaces the matching argument with its default value.
        public Content(List<? extends HistoryModel> items, LoadingState loadingState, TrackerError error,
                       boolean isPremium, GroupMember member, int mask, DefaultConstructorMarker marker) {
            // Only bits 4, 8 and 0x10 are tested, for error, isPremium and member. items and
            // loadingState are always taken as passed. For example, mask 0x1C gives a Content with
            // no error, isPremium false and no member, whatever those three arguments were.
            this(items, loadingState, (mask & 4) != 0 ? null : error, (mask & 8) != 0 ? false : isPremium,
                    (mask & 0x10) != 0 ? null : member);
        }

        public final TrackerError getError() {
            return this.error;
        }

        public final List<HistoryModel> getItems() {
            return this.items;
        }

        public final LoadingState getLoadingState() {
            return this.loadingState;
        }

        public final GroupMember getMember() {
            return this.member;
        }

        public final boolean isPremium() {
            return this.isPremium;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PaginationState.Content) {
                    PaginationState.Content content = (PaginationState.Content) other;
                    // Every field must match. The enum loadingState compares by identity through
                    // areEqual, and a null error or member equals only another null.
                    if (Intrinsics.areEqual(this.items, content.items)
                            && Intrinsics.areEqual(this.loadingState, content.loadingState)
                            && Intrinsics.areEqual(this.error, content.error)
                            && this.isPremium == content.isPremium
                            && Intrinsics.areEqual(this.member, content.member)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-31 fold as the other values in this package. A null error
            // or member contributes 0 to the hash.
            int result = (this.items != null ? this.items.hashCode() : 0) * 31;
            result = (result + (this.loadingState != null ? this.loadingState.hashCode() : 0)) * 31;
            result = (result + (this.error != null ? this.error.hashCode() : 0)) * 31;
            result = (result + (this.isPremium ? 1 : 0)) * 31;
            return result + (this.member != null ? this.member.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Content(items=" + this.items + ", loadingState=" + this.loadingState + ", error=" + this.error
                    + ", isPremium=" + this.isPremium + ", member=" + this.member + ")";
        }

    }

    public static final class Error extends PaginationState {
        
        private final TrackerError error;
        
        private final boolean isPremium;

        /**
         * The error must be non-null. Unlike Content, this kind has no items, loading state or
         * member.
         */
        public Error(TrackerError error, boolean isPremium) {
            super(null);
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
            this.isPremium = isPremium;
        }

        public final TrackerError getError() {
            return this.error;
        }

        public final boolean isPremium() {
            return this.isPremium;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.PaginationState.Error) {
                    PaginationState.Error error = (PaginationState.Error) other;
                    // Equal when the errors are equal by TrackerError's own equals and the premium
                    // flags match.
                    if (Intrinsics.areEqual(this.error, error.error) && (this.isPremium == error.isPremium)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.error != null ? this.error.hashCode() : 0) * 31;
            return result + (this.isPremium ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ", isPremium=" + this.isPremium + ")";
        }

    }

    public static final class Loading extends PaginationState {
        
        /**
         * The only Loading that exists, since its constructor is private and is not called
         * anywhere else in PaginationState. Without an equals override, comparisons are by
         * identity, which is enough because there is just this one instance.
         */
        public static final PaginationState.Loading INSTANCE = new PaginationState.Loading();

        private Loading() {
            super(null);
        }
    }


}
