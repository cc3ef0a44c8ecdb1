/*
 * Wraps a ContactProvider as a no-argument function, so callers run it with invoke() and get the
 * provider's contact stream as it is, with no mapping or threading added here.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.Contact;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the contact picker; emits the contact the user picks.
 */
public final class GetContactsUseCase implements Function0<Observable<Contact>> {
    private final ContactProvider contactProvider;

    /**
     * Fails at once on a null provider, so invoke never meets one.
     */
    public GetContactsUseCase(ContactProvider contactProvider) {
        Intrinsics.checkParameterIsNotNull(contactProvider, "contactProvider");
        this.contactProvider = contactProvider;
    }

    @Override
    public Observable<Contact> invoke() {
        return this.contactProvider.getContacts();
    }
}
