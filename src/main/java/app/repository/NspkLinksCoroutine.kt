/*
 * Requests the QR links for one QR id from the plugins API and awaits the response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.plugins.QrLink
import retrofit2.Response

class NspkLinksCoroutine(
    private val repository: PluginsRepository,
    private val qrId: String
) {

    suspend fun run(): Response<List<QrLink>> =
        repository.api.getNspkLinks(qrId).await()
}
