package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Реквизиты платежного агента
 */
@Parcelize
data class Agent(
    var transferPhones: List<String>? = listOf(),
    var transferName: String? = null,
    var transferAddress: String? = null,
    var transferInn: String? = null,
    var receiverPhones: List<String>? = listOf(),
    var operation: String? = null,
    var phones: List<String>? = listOf()
) : Parcelable
