/*
 * Deletes a nomenclature entry on the server by the entity's id through the references API and
 * awaits the response.
 */
package app.repository

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

internal class NomenclatureDeleteLoader(
    private val calretecRepository: CalretecRepository,
    private val nomenclature: NomenclatureEntity
) {
    suspend operator fun invoke() =
        calretecRepository.referencesApi.deleteNomenclature(nomenclature.id).await()
}
