package com.melrinia.cashdesk.android.pay_me

import androidx.core.graphics.b_2

/**
 * Failures go through protocol.onFail; when it is null, run() reports nothing.
 */
class FailReporter(
    val protocol: PayMeProtocol,
    val reason: Int,
): Runnable {

    // ERROR reports an unsupported operation, any other reason a declined one
    override fun run() {
        when(reason){
            ERROR -> protocol.onFail?.let { b_2.w(it, "Операция не поддерживается") }
            else -> protocol.onFail?.let { b_2.w(it, "Отказано") }
        }
    }

    companion object {
        const val ERROR = 0
    }
}
