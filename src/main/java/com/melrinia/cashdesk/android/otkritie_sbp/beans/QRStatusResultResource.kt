/*
 * Holds the list of status records that Gson reads from and writes to the JSON key data. Equality,
 * hashing and text output all delegate to that list, and through it to each record's own methods.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

class QRStatusResultResource(

    @SerializedName("data")
    var data: MutableList<QRStatusDataResource> = ArrayList()

) {

    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    /**
     * Appends to the current data list, which may be a list passed in earlier through data(...)
     * and shared with its caller.
     */
    fun addDataItem(dataItem: QRStatusDataResource): QRStatusResultResource {
        data.add(dataItem)
        return this
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other == null || this::class != other::class) false
            else
                Objects.equals(data, (other as QRStatusResultResource).data)
        }

    }

    override fun hashCode(): Int {
        // For two results to hash the same, their lists must match in both order and element
        // values.
        return Objects.hash(data)
    }

    override fun toString(): String {
        return "class QRStatusResultResource {\n    data: ${toIndentedString(data)}\n}"
    }

    fun data(data: MutableList<QRStatusDataResource>): QRStatusResultResource {
        this.data = data
        return this
    }

}
