/*
 * Sends an edited nomenclature to the references API, keyed by its own id, and suspends until the
 * raw response arrives.
 */
package app.repository

import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import okhttp3.ResponseBody
import retrofit2.Response

class EditNomenclatureContinuation(
    val repository: NomenclatureRepository2,
    val nomenclature: Nomenclature,
) {
    suspend fun execute(): Response<ResponseBody> =
        repository.referencesApi.editNomenclature(nomenclature.id, nomenclature).await()
}
