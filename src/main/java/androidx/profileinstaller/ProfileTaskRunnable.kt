/*
 * Runs one of two deferred calls chosen by classId. Id 0 forwards value and extra to
 * DeviceProfileWriter, and any other id reports a failure through a PayMeProtocol.
 */
package androidx.profileinstaller

import com.melrinia.cashdesk.android.pay_me.PayMeProtocol

class ProfileTaskRunnable(
    val target: Any,
    val value: Int,
    val extra: Any?,
    val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> DeviceProfileWriter.a(target as DeviceProfileWriter, value, extra)
            else -> {
                val payMeProtocol = target as PayMeProtocol
                val desc = extra as String
                // extra must be a String, so value 3 with "timeout" reports "3 : timeout". Nothing
                // is reported if onFail is null.
                payMeProtocol.onFail?.invoke(RuntimeException(), "$value : $desc")
            }
        }
    }
}
