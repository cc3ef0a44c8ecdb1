package com.dradario.familytracker.feature.map.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The map's menu button: a hamburger icon while the menu is closed and a cross while it is open.
 * toggleAnimation turns the icon a quarter around, swaps it and tells the callback whether the
 * menu is now open.
 */
public final class AnimatedFloatingActionButton extends FloatingActionButton {
    private boolean open;

    public AnimatedFloatingActionButton(Context context) {
        this(context, null);
    }

    public AnimatedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showHamburgerIcon();
    }

    public final boolean isOpen() {
        return open;
    }

    public final void showHamburgerIcon() {
        open = false;
        setImageResource(android.R.drawable.ic_menu_sort_by_size);
    }

    public final void showCrossIcon() {
        open = true;
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
    }

    public final void toggleAnimation(final Function1<? super Boolean, Unit> onToggled) {
        final boolean opening = !open;
        if (opening) {
            showCrossIcon();
        } else {
            showHamburgerIcon();
        }
        setRotation(-90f);
        animate().rotation(0f).setDuration(150L).start();
        onToggled.invoke(opening);
    }
}
