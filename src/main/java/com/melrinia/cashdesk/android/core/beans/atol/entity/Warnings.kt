/*
 * Groups five mutable warning flags on one object, each false until set.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class Warnings
{
    var criticalError: Boolean = false
    var memoryOverflow: Boolean = false
    var needReplacement: Boolean = false
    var ofdTimeout: Boolean = false
    var resourceExhausted: Boolean = false
}
