/*
 * A FrameLayout laid over the map. setOverlayVisible dims the map and takes touches, the show and
 * hide methods switch three centred hint texts, and the highlight methods pick a control by id for
 * a white ring. onDraw finds that id from the root view and maps its window position into this
 * view, so the control can sit anywhere in the window. No step order is enforced here; callers
 * show hints and move the ring as the tutorial advances.
 */
package com.dradario.familytracker.feature.map.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradario.familytracker.common.ui.ext.ViewExtKt;
import com.dradario.familytracker.feature.map.R;

/**
 * The first-run tutorial layer over the map: a dimming overlay, a ring around the control the
 * current step points at, and one hint per step (start, add a friend, add a place).
 */
public final class TutorialView extends FrameLayout {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView startHint;
    private final TextView friendsHint;
    private final TextView placesHint;
    /**
     * View.NO_ID means no ring.
     */
    private int highlightedId = View.NO_ID;
    /**
     * The ring is drawn only while this is true.
     */
    private boolean overlayVisible;

    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, and without this the ring would never be drawn.
        setWillNotDraw(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(ViewExtKt.dpToPx(this, 3f));
        // The hints get fixed ids so other code can find them, and all of them start hidden.
        startHint = addHint(R.id.tutorial_arrow, R.string.map_tutorial_start);
        friendsHint = addHint(R.id.tv_tutorial_add_friend, R.string.map_tutorial_add_friend);
        placesHint = addHint(R.id.tv_tutorial_add_place, R.string.map_tutorial_add_place);
    }

    private TextView addHint(int id, int text) {
        TextView hint = new TextView(getContext());
        hint.setId(id);
        hint.setText(text);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18f);
        hint.setVisibility(View.GONE);
        int margin = (int) ViewExtKt.dpToPx(this, 24f);
        // All hints share the centred spot with 24dp margins.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMargins(margin, margin, margin, margin);
        addView(hint, params);
        return hint;
    }

    public final boolean isOverlayVisible() {
        return overlayVisible;
    }

    public final void setOverlayVisible(boolean visible) {
        overlayVisible = visible;
        // Hidden as INVISIBLE, not GONE, so the view keeps its place in the layout.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // An alpha of 160 out of 255 dims the map with about 63% black.
        setBackgroundColor(visible ? Color.argb(160, 0, 0, 0) : Color.TRANSPARENT);
        // Clickable while shown, so taps are taken by the overlay and do not reach the map below.
        setClickable(visible);
    }

    public final void showStartHint() {
        startHint.setVisibility(View.VISIBLE);
    }

    public final void hideStartHint() {
        startHint.setVisibility(View.GONE);
    }

    public final void showFriendsHint() {
        friendsHint.setVisibility(View.VISIBLE);
    }

    public final void hideFriendsHint() {
        friendsHint.setVisibility(View.GONE);
    }

    public final void showPlacesHint() {
        placesHint.setVisibility(View.VISIBLE);
    }

    public final void hidePlacesHint() {
        placesHint.setVisibility(View.GONE);
    }

    public final void highlightFab() {
        highlight(R.id.fab);
    }

    public final void highlightFriendsButton() {
        highlight(R.id.btn_add_friends);
    }

    public final void highlightPlacesButton() {
        highlight(R.id.btn_add_places);
    }

    /** The menu buttons came into sight: the start step is over, so its ring goes. */
    public final void onButtonsAppear() {
        // NO_ID finds no target, so onDraw draws no ring.
        highlight(View.NO_ID);
    }

    public final int getHighlightedId() {
        return highlightedId;
    }

    private void highlight(int id) {
        highlightedId = id;
        // invalidate makes onDraw run again with the new target.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background (the dim) is drawn first and the ring on top of it.
        super.onDraw(canvas);
        View root = getRootView();
        View target = highlightedId == View.NO_ID || root == null ? null : root.findViewById(highlightedId);
        if (overlayVisible && target != null) {
            int[] at = new int[2];
            int[] own = new int[2];
            // Both positions are in window coordinates, and their difference gives the target's
            // offset inside this view.
            target.getLocationInWindow(at);
            getLocationInWindow(own);
            // The radius is 0.6 of the larger side, so a 56px button gets a 33.6px ring, just
            // outside its 28px half-width.
            float radius = Math.max(target.getWidth(), target.getHeight()) * 0.6f;
            canvas.drawCircle(at[0] - own[0] + target.getWidth() / 2f, at[1] - own[1] + target.getHeight() / 2f, radius, ringPaint);
        }
    }
}
