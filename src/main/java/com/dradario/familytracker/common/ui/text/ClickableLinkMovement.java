/*
 * Touch handler for a TextView: when a finger lifts over a URLSpan, it passes that span's URL to a
 * callback given at construction. It then hands the event to the standard link movement as usual.
 */
package com.dradario.familytracker.common.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableLinkMovement extends LinkMovementMethod {

    private final Function1<String, Unit> onLinkClicked;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // 1 == MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a tap at x=50 with 16 left padding and no scroll becomes x=34.
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            eventX -= widget.getTotalPaddingLeft();
            eventY -= widget.getTotalPaddingTop();
            eventX += widget.getScrollX();
            eventY += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(eventY);
            int off = layout.getOffsetForHorizontal(line, eventX);
            // Equal start and end return the spans that cover that single character offset.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            boolean noLinks;
            if (links.length == 0) {
                noLinks = true;
            } else {
                noLinks = false;
            }

            // Only the first span found is checked, and the callback runs only when it is a
            // URLSpan, with a null URL passed on as an empty string.
            if (true ^ noLinks && links[0] instanceof URLSpan) {
                Function1<String, Unit> callback = this.onLinkClicked;
                URLSpan urlSpan = (URLSpan) links[0];
                String url = urlSpan.getURL();
                if (url == null) {
                    url = "";
                }

                callback.invoke(url);
            }
        }

        // Runs for every action, including after the callback, so the superclass still handles the
        // same ACTION_UP itself.
        return super.onTouchEvent(widget, buffer, event);
    }

    @SuppressWarnings("unchecked")
    public ClickableLinkMovement(Function1<? super String, Unit> onLinkClicked) {
        this.onLinkClicked = (Function1<String, Unit>) onLinkClicked;
    }
}
