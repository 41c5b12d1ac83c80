/*
 * Deletes currentNomenclature when one is set. On success it posts its grouped flag through
 * successEvent, and on failure it forwards the message to errorMessage.
 */
package app.nomenclature.create

import app.database.migrations.ProviderHelper
import app.base.Event

suspend fun NomenclatureCreateViewModel.proceedDeleteNomenclature() {
    currentNomenclature?.let {
        nomenclatureInteractor.deleteNomenclature(it,
            { successEvent.postValue(Event(currentNomenclature!!.grouped)) },
            { msg -> ProviderHelper.postMessage(msg, errorMessage) })
    }
}
