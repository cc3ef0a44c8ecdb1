package com.dradario.familytracker.common.ui.ext;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import l.j0.d.Intrinsics;
import l.q0.n_2;

public final class TextViewKt {
    public static final void setTextWithSpannable(final TextView textView, final CharSequence text, final String textForStyling, final CharacterStyle... styles) {
        Intrinsics.b(textView, "$this$setTextWithSpannable");
        Intrinsics.b(text, "text");
        Intrinsics.b(textForStyling, "textForStyling");
        Intrinsics.b(styles, "styles");
        final SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of textForStyling is styled.
        final int start = n_2.a(text, textForStyling, 0, false, 6, (Object)null);
        // If start is negative, the text is set without any styling.
        if (start >= 0) {
            for (int length = styles.length, i = 0; i < length; ++i) {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge of the span
                // takes the styles.
                spannableString.setSpan((Object)styles[i], start, textForStyling.length() + start, 18);
            }
        }
        textView.setText((CharSequence)spannableString);
    }
}
