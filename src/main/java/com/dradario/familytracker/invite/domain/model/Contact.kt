package com.dradario.familytracker.invite.domain.model

/**
 * A contact picked from the phone book.
 */
data class Contact(val name: String?, val phoneNumber: String?)
