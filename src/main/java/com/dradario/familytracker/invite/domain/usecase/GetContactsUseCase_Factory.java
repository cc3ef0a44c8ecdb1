/*
 * Dagger factory for GetContactsUseCase: each get() asks its Provider for a ContactProvider and
 * builds a new use case around it.
 */
package com.dradario.familytracker.invite.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContactsUseCase_Factory implements Factory<GetContactsUseCase> {
    private final Provider<ContactProvider> contactProvider;

    public GetContactsUseCase_Factory(Provider<ContactProvider> contactProvider) {
        this.contactProvider = contactProvider;
    }

    @Override
    public GetContactsUseCase get() {
        // A new use case comes back on every call; whether the ContactProvider inside is shared
        // depends on how its Provider is scoped.
        return newInstance(this.contactProvider.get());
    }

    public static GetContactsUseCase_Factory create(Provider<ContactProvider> contactProvider) {
        return new GetContactsUseCase_Factory(contactProvider);
    }

    public static GetContactsUseCase newInstance(ContactProvider contactProvider) {
        return new GetContactsUseCase(contactProvider);
    }
}
