package com.dradario.familytracker.invite.domain.model

import java.util.Date

/**
 * An invitation as the server describes it: who sent it and until when it can be accepted.
 */
data class InviteInfo(
    val senderId: String?,
    val senderName: String?,
    val senderAvatar: String?,
    val expirationDate: Date
)
