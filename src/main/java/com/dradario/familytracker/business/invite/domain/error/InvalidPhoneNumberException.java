package com.dradario.familytracker.business.invite.domain.error;

/**
 * Thrown when the phone number is not a valid number for its country code.
 */
public final class InvalidPhoneNumberException extends RuntimeException {
}
