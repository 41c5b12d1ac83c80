/*
 * Handles a tap on a keg opening row by navigating to the opened-keg screen, passing the opening
 * serialized to JSON and its nomenclature name, looked up again through the view model's
 * repository.
 */
package app.talsalin

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import com.melrinia.cashdesk.android.core.toJson

internal class ItemClickCoroutine(
    private val item: ListItem,
    private val view: View,
    private val viewModel: ListBeerKegOpeningViewModel
) {
    suspend fun execute() {
        // Rows of any other type are ignored.
        val kegOpeningItemModel = item as? KegOpeningItemModel ?: return
        view.findNavController()
            .navigate(
                ToOpenedBeerKegDirections(
                    kegOpeningItemModel.kegOpeningEntity.toJson()!!,
                    viewModel.nomenclatureRepository.loadNomenclature(kegOpeningItemModel.kegOpeningEntity.nomenclatureId, false)!!.name!!
                )
            )
    }
}
