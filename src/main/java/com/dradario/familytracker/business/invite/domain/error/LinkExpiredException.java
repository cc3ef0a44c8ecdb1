package com.dradario.familytracker.business.invite.domain.error;

/**
 * Thrown when the invitation link has expired.
 */
public final class LinkExpiredException extends RuntimeException {
}
