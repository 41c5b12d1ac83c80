/*
 * Deletes every entry in selectedCalretec through the repository while the busy flag is set;
 * success triggers a reload and errors are posted.
 */
package app.calretec.callbacks

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

suspend fun CalretecViewModel.deleteCalretecCoroutine() {
    busyState.busy.set(true)

    selectedCalretec.forEach { (_, nomenclatureData) ->

        val selectedNomenclature = nomenclatureRepository
            .loadNomenclature(nomenclatureData.nomenclatureId, false)

        // Each deletion gets its own callback pair, built around this view model.
        nomenclatureRepository.deleteNomenclature(
            nomenclatureEntity = selectedNomenclature!!,
            successCallback = OnDeleteSuccess(vm = this),
            errorCallback = OnDeleteError(vm = this)
        )

    }

    busyState.busy.set(false)
}
