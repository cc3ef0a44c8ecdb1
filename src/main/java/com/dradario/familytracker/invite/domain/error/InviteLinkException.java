package com.dradario.familytracker.invite.domain.error;

/**
 * Thrown when no invitation link could be made.
 */
public final class InviteLinkException extends RuntimeException {
}
