/*
 * Fetches action containers for a label and returns the Retrofit response without checking its
 * status.
 */
package app.repository

import com.melrinia.cashdesk.android.core.beans.ActionContainer
import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import kotlin.jvm.internal.Ref.LongRef
import retrofit2.Response

class ActionsContainersLoader(
    private val api: ReferencesApi,
    private val label: String,
    private val since: LongRef
) {
    suspend operator fun invoke(): Response<List<ActionContainer>> {
        // since.element is read at call time, so later changes to the shared holder apply to the
        // next call.
        return api.syncActions(label, since.element).await()
    }
}
