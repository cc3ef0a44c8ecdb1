/*
 * Unchecked exception with no message, used by ErrorMapper for rejected HTTP responses.
 */
package com.dradario.familytracker.acceptinvite.error;

public final class InvalidInviteException extends RuntimeException {
}
