/*
 * Sends an invite link by SMS to a phone number. The number is validated, the first group's id is
 * read, an invite id is fetched for that group, a link is created from the invite id, and the link
 * is sent to the number's international form. Each flatMap receives only the previous result, so a
 * small mapper carries the phone number forward in a Pair. An error at any step ends the
 * Completable.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class InviteBySmsUseCase implements Function1<PhoneNumber, Completable> {
    private final GroupsRepository groupsRepository;
    private final InviteManager inviteManager;
    private final InviteSender inviteSender;
    private final InviteLinkHelper linkHelper;

    public InviteBySmsUseCase(GroupsRepository groupsRepository,
            InviteManager inviteManager,
            InviteSender inviteSender,
            InviteLinkHelper linkHelper) {
        this.groupsRepository = groupsRepository;
        this.inviteManager = inviteManager;
        this.inviteSender = inviteSender;
        this.linkHelper = linkHelper;
    }

    @Override
    public Completable invoke(PhoneNumber phoneNumber) {
        // Validation runs first, so an invalid number fails with InvalidPhoneNumberException
        // before groups are read or anything is sent.
        return PhoneNumberValidationKt.validatePhoneNumber(phoneNumber)
                .flatMap(validNumber -> groupsRepository.get()
                        .map(new GroupIdWithPhoneMapper(validNumber)))
                .flatMap(pair -> {
                    String groupId = pair.component1();
                    PhoneNumber phone = pair.component2();
                    return inviteManager.getInviteId(groupId)
                            .map(new InviteIdWithPhoneMapper(phone));
                })
                .flatMap(pair -> {
                    String inviteId = pair.component1();
                    PhoneNumber phone = pair.component2();
                    return linkHelper.createInviteLink(inviteId)
                            .map(new LinkWithPhoneMapper(phone));
                })
                .flatMapCompletable(pair -> {
                    String link = pair.component1();
                    PhoneNumber number = pair.component2();
                    // The SMS goes to the international form, not to the national number that
                    // validation parsed.
                    return inviteSender.sendSms(number.getInternationalNumber(), link);
                });
    }
}
