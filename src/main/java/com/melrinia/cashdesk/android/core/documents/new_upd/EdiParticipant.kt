/*
 * Describes an EDI participant whose fields are all nullable and default to null.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EdiParticipant(
    val inn: String? = null,
    val name: String? = null,
    @SerializedName(value="fio")
    val fio: EdiParticipantFio? = null,
    @SerializedName(value="address")
    val address: EdiParticipantAddress? = null,
    val identifier: String? = null,
): Serializable
