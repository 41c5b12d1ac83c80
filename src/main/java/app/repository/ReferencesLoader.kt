/*
 * Fetches a references bundle and returns the Retrofit response without checking its status.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.api.ReferencesApi
import com.melrinia.cashdesk.android.rest.bean.refs.References
import retrofit2.Response

class ReferencesLoader(private val api: ReferencesApi, private val label: Long?, private val since: Long?) {
    /**
     * Label and since, which may be null, are fixed at construction and passed on unchanged.
     */
    suspend operator fun invoke(): Response<References> = api.syncReferences(label, since).await()
}
