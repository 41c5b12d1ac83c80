/*
 * Gson model of a code and description pair, used as CloseDayResponse.result; both fields default
 * to null.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

data class Result(

    @SerializedName("code") var code: String? = null,
    @SerializedName("description") var description: String? = null

) {
    override fun toString(): String {
        return "Result(code=$code, description=$description)"
    }
}
