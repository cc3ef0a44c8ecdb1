/*
 * Base RecyclerView holder that inflates the given layout for the parent and exposes that item
 * view as the LayoutContainer root, so synthetic view lookups search it. Subclasses format strings
 * with the item's context through getFormattedString.
 */
package com.dradario.familytracker.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

/**
 * Includes common logic for all view holders
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    private final View containerView;

    @Override
    public @org.jetbrains.annotations.NotNull View getContainerView() {
        return this.containerView;
    }

    protected final String getFormattedString(int stringRes, Object... formatArgs) {
        Intrinsics.checkParameterIsNotNull(formatArgs, "formatArgs");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The varargs are spread into Context.getString, so a resource "%1$s of %2$d" with args
        // ("a", 3) gives "a of 3".
        String formatted = itemView.getContext().getString(stringRes, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "itemView.context.getString(stringRes, *formatArgs)");
        return formatted;
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        // With attachToRoot false the view gets the parent's layout params, while RecyclerView
        // itself adds it to the list.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // containerView is the same object as itemView.
        this.containerView = itemView;
    }
}
