/*
 * Failure callback that fails the suspended state request with a RuntimeException carrying the
 * supplied error text.
 */
package services.shtrih

import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class ErrorResumer(
    private val continuation: Continuation<KkmCurrentState?>
) : Function1<String, Unit> {

    override fun invoke(errorMessage: String) {
        continuation.resumeWithException(RuntimeException(errorMessage))
    }
}
