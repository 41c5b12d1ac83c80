package com.melrinia.cashdesk.android.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * Информация об ошибке, передаваемой с сервера.
 */
data class ErrorInfo(
    val type: ErrorCategory = ErrorCategory.ERROR,
    @SerializedName(value = "message", alternate = ["description"])
    val message: String,
    @SerializedName(value = "dependent_errors")
    val dependentErrors: List<ErrorInfo>? = emptyList(),
    @SerializedName(value = "code")
    val code: Int? = null,
    @SerializedName(value = "codes")
    val codes: List<Int>? = emptyList()
)
