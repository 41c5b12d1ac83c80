/*
 * Success callback that opens the marking-code validation session on the KKM, hands its result to
 * the waiting coroutine, then sets markSessionOpened. If the open call throws, neither step
 * happens.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class MarkSessionOpener(
    private val service: ShtrihBackgroundService,
    private val continuation: Continuation<Any?>
) : Function2<KkmInterface, DeviceSetting, Unit> {

    override fun invoke(ki: KkmInterface, setting: DeviceSetting) {
        continuation.resume(ki.openMarkValidationSession())
        service.markSessionOpened = true
    }
}
