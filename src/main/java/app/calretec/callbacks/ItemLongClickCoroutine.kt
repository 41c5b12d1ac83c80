/*
 * Handles a long press on a list row: grouped rows open the create screen, while other rows toggle
 * their entry in the selectedCalretec map, update the matching row's selection and visibility
 * flags, and publish the map.
 */
package app.calretec.callbacks

import android.view.View
import androidx.navigation.findNavController
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

suspend fun CalretecViewModel.itemLongClick(view: View, item: ListItem) {
    // The cast is unchecked, so any other ListItem type throws ClassCastException.
    val nomenclature = (item as NomenclatureItemViewModel)
    // View type 1 opens the create screen in grouped mode; type 0 toggles the item in
    // selectedCalretec. Both do nothing unless navigateToCalretec is set.
    when (item.viewType) {
        1 -> {
            if (navigateToCalretec) {
                // Navigation touches the view, so this step switches to the main thread first.
                withContext(Dispatchers.Main) {
                    view.findNavController().navigate(
                        NomenclatureToCreateAction().apply {
                            // Sends the item with the quantity already held in selectedCalretec
                            // for its id, or null if it is not selected.
                            arguments.put(
                                "nomenclatureData",
                                createNomenclatureData(nomenclature.item, selectedCalretec[nomenclature.item.id]?.quantity)
                            )
                            arguments.put(
                                "grouped",
                                true
                            )
                        }
                    )
                }
            }
        }
        0 -> {
            if (navigateToCalretec) {
                var data = selectedCalretec[nomenclature.item.id]
                val remove: Boolean
                if (data != null) {
                    remove = true
                    selectedCalretec.remove(nomenclature.item.id)
                } else {
                    remove = false
                    selectedCalretec.put(
                        nomenclature.item.id,
                        nomenclatureRepository.createData(nomenclature.item, BigDecimal.ONE, true)
                    )
                    // Re-reads the map so data holds the new entry, which the row update below
                    // needs.
                    data = selectedCalretec[nomenclature.item.id]
                }

                // Finds the row whose item id equals the entry's nomenclatureId;
                // itemsLiveData.value must be non-null here or the !! throws.
                data?.let { nomenData ->
                    itemsLiveData.value!!.find {
                        (it as NomenclatureItemViewModel).item.id == nomenData.nomenclatureId
                    }?.let { item ->
                        val model = (item as NomenclatureItemViewModel).apply {
                            nomenclatureData = nomenData
                        }
                        // A removed entry sets selection VISIBLE and visibility GONE; a first
                        // press instead adds quantity 1 and sets the reverse.
                        if (remove) {
                            model.selection = View.VISIBLE
                            model.visibility = View.GONE
                        } else {
                            model.selection = View.GONE
                            model.visibility = View.VISIBLE
                        }
                    }
                }

                // Publishes the whole map after every toggle, whether an entry was added or
                // removed.
                nomenclatureDataLive.postValue(selectedCalretec)
            }
        }
    }
}
