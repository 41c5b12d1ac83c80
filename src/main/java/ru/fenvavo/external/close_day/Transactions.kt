/*
 * Wraps transactions under the singular JSON key transaction; defaults empty.
 */
package ru.fenvavo.external.close_day

import com.google.gson.annotations.SerializedName

data class Transactions(
    @SerializedName("transaction") var transaction: ArrayList<Transaction> = arrayListOf()
)
