/*
 * Holds a participant's optional region and country as a Serializable value.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd

import java.io.Serializable

data class EdiParticipantAddress(
    val region: String? = null,
    val country: String? = null
): Serializable
