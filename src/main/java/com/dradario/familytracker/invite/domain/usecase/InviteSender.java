/*
 * Contract for sending an invite link by SMS to a given phone number.
 */
package com.dradario.familytracker.invite.domain.usecase;

import io.reactivex.Completable;

public interface InviteSender {

    Completable sendSms(String phoneNumber, String link);

}
