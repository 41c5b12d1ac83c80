/*
 * Holds a fixed set of yes/no registration reason flags as one immutable value, with no behaviour
 * beyond what a Kotlin data class generates.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * All twenty-one flags are independent required constructor arguments, so every one must be
 * passed, and changing a single flag means building a new instance, typically with copy.
 */
data class RegistrationReasons(

    val addressChange: Boolean,
    val anotherReasons: Boolean,
    val autoToSingle: Boolean,
    val basicToFosa: Boolean,
    val basicToGames: Boolean,
    val basicToInternet: Boolean,
    val basicToLottery: Boolean,
    val boxIdChange: Boolean,
    val cashboxVersionChange: Boolean,
    val ffdChange: Boolean,
    val fosaToBasic: Boolean,
    val fsChange: Boolean,
    val gamesToBasic: Boolean,
    val internetToBasic: Boolean,
    val lotteryToBasic: Boolean,
    val ofdChange: Boolean,
    val offlineToOnline: Boolean,
    val onlineToOffline: Boolean,
    val singleToAuto: Boolean,
    val taxesChange: Boolean,
    val userNameChange: Boolean
)
