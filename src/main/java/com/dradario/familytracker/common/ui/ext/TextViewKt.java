/*
 * Shows text in a TextView with the given character styles applied to one substring of it.
 */
package com.dradario.familytracker.common.ui.ext;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextViewKt {
    public static final void setTextWithSpannable(final TextView textView, final CharSequence text, final String textForStyling, final CharacterStyle... styles) {
        Intrinsics.checkParameterIsNotNull(textView, "$this$setTextWithSpannable");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(textForStyling, "textForStyling");
        Intrinsics.checkParameterIsNotNull(styles, "styles");
        final SpannableString spannableString = new SpannableString(text);
        // Only the first case-sensitive match is styled; if textForStyling is absent, the text is
        // shown unstyled.
        final int start = StringsKt.indexOf(text, textForStyling, 0, false);
        if (start >= 0) {
            for (int length = styles.length, i = 0; i < length; ++i) {
                // Flag 18 is SPAN_INCLUSIVE_INCLUSIVE; each style covers start to start plus the
                // substring length, so "Bob" in "Hi Bob" spans 3 to 6.
                spannableString.setSpan((Object)styles[i], start, textForStyling.length() + start, 18);
            }
        }
        textView.setText((CharSequence)spannableString);
    }
}
