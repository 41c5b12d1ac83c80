/*
 * Resumes a suspended caller with the state KkmStateCollector stored in the service's upgradeTask.
 * The argument is ignored, so this only makes sense once collection has finished.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.services.shtrih.ShtrihBackgroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CurrentStateResumer(
    private val service: ShtrihBackgroundService,
    private val continuation: Continuation<KkmCurrentState?>
) : Function1<Any, Unit> {

    override fun invoke(ignored: Any) {
        continuation.resume(service.upgradeTask)
    }
}
