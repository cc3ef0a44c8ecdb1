package com.dradario.familytracker.invite.domain.error;

/**
 * Thrown when the invite was sent by the user, so it cannot be accepted.
 */
public final class InviteAcceptException extends RuntimeException {
}
