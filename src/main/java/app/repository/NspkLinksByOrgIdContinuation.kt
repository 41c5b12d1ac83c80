/*
 * Suspends until the backend answers with an organisation's NSPK QR links, used by saveNspkConfig.
 */
package app.repository

import com.melrinia.cashdesk.android.core.plugins.QrLink
import retrofit2.Response

suspend fun PluginsRepository.getNspkLinksByOrgId(orgId: String): Response<List<QrLink>> {
    return api.getNspkLinksByOrgId(orgId).await()
}
