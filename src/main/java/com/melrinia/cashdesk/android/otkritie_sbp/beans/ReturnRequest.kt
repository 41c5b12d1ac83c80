/*
 * Wraps one required reference id, sent under the JSON name ReferenceId.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName

class ReturnRequest(
    @SerializedName("ReferenceId")
    var referenceId: String
)
