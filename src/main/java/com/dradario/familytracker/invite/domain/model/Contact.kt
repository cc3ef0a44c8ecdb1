package com.dradario.familytracker.invite.domain.model

/**
 * A contact picked from the phone book.
 */
data class Contact(val name: String?, val phoneNumber: String?) {

    companion object {
        /** A contact known only by its number, as typed. */
        fun create(phoneNumber: String) = Contact(null, phoneNumber)

        /** No contact: the picker gave nothing to read. */
        fun empty() = Contact(null, null)
    }
}
