/*
 * Holds a participant's last, first and middle names, each optional and null by default, in a
 * Serializable value.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd

import java.io.Serializable

data class EdiParticipantFio(
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null
): Serializable
