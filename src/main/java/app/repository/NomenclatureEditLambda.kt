/*
 * Sends an edit request for one nomenclature through the repository's referencesApi and suspends
 * on await() until the Response with a raw ResponseBody is available.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import okhttp3.ResponseBody
import retrofit2.Response

internal class NomenclatureEditLambda(
    private val repository: CalretecRepository,
    private val nomenclature: Nomenclature
) {
    suspend operator fun invoke(): Response<ResponseBody> =
        with(repository) {
            // Passes nomenclature.id and the whole nomenclature; only the call is made inside
            // with, and its result is awaited afterwards.
            referencesApi.editNomenclature(
                nomenclature.id,
                nomenclature
            )
        }.await()
}
