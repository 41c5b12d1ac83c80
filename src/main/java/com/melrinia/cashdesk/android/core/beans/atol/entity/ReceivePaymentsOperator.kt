/*
 * Carries a list of phone strings, empty by default per instance.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class ReceivePaymentsOperator(
        var phones: List<String> = ArrayList())
