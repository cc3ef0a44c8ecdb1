/*
 * Single-method contract that turns a Contact into a PhoneNumber, so it can be implemented with a
 * lambda.
 */
package com.dradario.familytracker.feature.invite.mapping;

import com.dradario.familytracker.invite.domain.model.Contact;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;

public interface InviteErrorMapper {

    PhoneNumber map(Contact contact);
}
