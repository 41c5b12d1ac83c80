/*
 * Passes a selected feature and its nomenclature id to the repository's processFeatures, wiring
 * its outcomes to error and info messages, the beep and not-found sounds, and posted goods or item
 * events.
 */
package app.calretec.callbacks

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

suspend fun CalretecViewModel.featuresSelected(
    featureNomenclature: NomenclatureData,
    nomenclatureId: Long
) {
    // The callback order differs from processAnalogues: here the message and sound lambdas come
    // before the event lambdas, and no empty-event callback is given.
    nomenclatureRepository.processFeatures(
        featureNomenclature,
        nomenclatureId,
        receiptType,
        receipt,
        { postMessage(it, errorMessage) },
        { postMessage(it, topInfoMessage) },
        { beepPlayer.start() },
        { notFoundPlayer.start() },
        { goodsEvents.postValue(Event(it)) },
        { related, data ->
            itemEvents.postValue(Event(Pair(related, data)))
        }
    )
}
