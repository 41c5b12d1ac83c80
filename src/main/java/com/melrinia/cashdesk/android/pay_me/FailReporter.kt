package com.melrinia.cashdesk.android.pay_me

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
            ERROR -> protocol.onFail?.let { it(RuntimeException(), "Операция не поддерживается") }
            else -> protocol.onFail?.let { it(RuntimeException(), "Отказано") }
        }
    }

    companion object {
        const val ERROR = 0
    }
}
