package com.dradario.familytracker.invite.flow.di;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Predicate;

/**
 * Passes text changes that leave some text in the field.
 */
final class NonEmptyPredicate implements Predicate<TextViewTextChangeEvent> {
    @Override
    public boolean test(TextViewTextChangeEvent event) {
        return event.getText().length() > 0;
    }
}
