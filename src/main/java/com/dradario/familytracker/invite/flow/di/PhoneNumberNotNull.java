package com.dradario.familytracker.invite.flow.di;

import io.reactivex.functions.Predicate;

/**
 * Passes a formatted number only when it differs from what the field already shows, so writing it
 * back does not start another round of formatting.
 */
final class PhoneNumberNotNull implements Predicate<String> {
    private final String shown;

    PhoneNumberNotNull(String shown) {
        this.shown = shown;
    }

    @Override
    public boolean test(String formatted) {
        return formatted != null && !formatted.equals(this.shown);
    }
}
