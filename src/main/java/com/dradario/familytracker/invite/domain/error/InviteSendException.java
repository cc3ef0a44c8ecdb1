package com.dradario.familytracker.invite.domain.error;

/**
 * Thrown when the sender already shares a group with the user.
 */
public final class InviteSendException extends RuntimeException {
}
