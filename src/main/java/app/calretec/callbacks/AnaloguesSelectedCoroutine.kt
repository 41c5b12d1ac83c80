/*
 * Hands a chosen analogue to the repository's processAnalogues and turns each outcome into a
 * view-model reaction: a posted goods, item or empty event, an error or info message, or a beep or
 * not-found sound.
 */
package app.calretec.callbacks

import app.base.Event
import app.repository.NomenclatureRepository2
import app.database.migrations.ProviderHelper.postMessage
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel

suspend fun CalretecViewModel.analoguesSelected(calretec: NomenclatureRepository2.Analogue) {
    // The lambdas are matched by position, so their order must follow processAnalogues' parameter
    // list, or results reach the wrong reaction.
    nomenclatureRepository.processAnalogues(
        calretec,
        {
            goodsEvents.postValue(Event(it))
        },
        { related, data ->
            itemEvents.postValue(Event(Pair(related, data)))
        },
        receiptType,
        receipt,
        { postMessage(it, errorMessage) },
        { postMessage(it, topInfoMessage) },
        { beepPlayer.start() },
        { notFoundPlayer.start() },
        { emptyEvents.postValue(Event(Any())) }
    )
}
