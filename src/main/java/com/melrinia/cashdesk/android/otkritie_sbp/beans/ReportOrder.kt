/*
 * Carries a report type and a report date under their Gson names. The setters change this instance
 * and return it for chaining, and equals, hashCode and toString cover both fields.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

class ReportOrder(
    @SerializedName("reportType") var reportType: String? = null,
    @SerializedName("reportDate") var reportDate: Long? = null
) {
    /**
     * Each newline becomes a newline plus four spaces, so "a\nb" prints as "a\n    b"; null prints
     * as null.
     */
    private fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    fun reportDate(reportDate: Long?): ReportOrder {
        this.reportDate = reportDate
        return this
    }

    fun reportType(reportType: String?): ReportOrder {
        this.reportType = reportType
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || javaClass != other.javaClass) {
            return false
        } else {
            val reportOrder = other as ReportOrder

            // On Long? values, == checks value equality, so two boxed dates with the same number
            // match even when they are different objects.
            return reportType == reportOrder.reportType &&
                    reportDate == reportOrder.reportDate
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(reportType, reportDate)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("class ReportOrder {\n")
        stringBuilder.append("    reportType: ").append(toIndentedString(reportType)).append("\n")
        stringBuilder.append("    reportDate: ").append(toIndentedString(reportDate)).append("\n")
        stringBuilder.append("}")
        return stringBuilder.toString()
    }
}
