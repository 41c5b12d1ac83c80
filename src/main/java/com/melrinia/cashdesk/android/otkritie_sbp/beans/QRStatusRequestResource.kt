/*
 * Wraps a list of QR code ids as a body that Gson serializes under the key qrcIds. Chained methods
 * replace the list or append to it, and equals, hashCode and toString all work on that single
 * list.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

class QRStatusRequestResource(
    @SerializedName("qrcIds")
    var qrcIds: MutableList<String> = ArrayList()
) {

    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    /**
     * Appends to whatever list qrcIds currently refers to. After qrcIds(list), that is the
     * caller's own list, so the caller's list changes too.
     */
    fun addQrcIdsItem(qrcIdsItem: String): QRStatusRequestResource {
        qrcIds.add(qrcIdsItem)
        return this
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other == null || this::class != other::class) false
            else
                Objects.equals(qrcIds, (other as QRStatusRequestResource).qrcIds)
        }

    }

    override fun hashCode(): Int {
        // Objects.hash wraps the single list in an array, so the result is 31 plus the list's
        // hash, not the list's hash itself.
        return Objects.hash(qrcIds)
    }

    override fun toString(): String {
        return "class QRStatusRequestResource {\n    qrcIds: ${toIndentedString(qrcIds)}\n}"
    }

    fun qrcIds(qrcIds: MutableList<String>): QRStatusRequestResource {
        this.qrcIds = qrcIds
        return this
    }

}
