package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.Contact;

import io.reactivex.Observable;

/**
 * Lets the user pick a contact from the phone book; each pick is emitted.
 */
public interface ContactProvider {

    Observable<Contact> getContacts();
}
