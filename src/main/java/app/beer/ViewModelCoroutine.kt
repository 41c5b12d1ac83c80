/*
 * Runs the open action for EgaisProductViewModel. It sets loading, rejects an unpacked product
 * whose capacity field is blank, and asks the repository to create the bottle opening. Success
 * posts an info text and an empty event on messages. Failure goes to errorMessage through
 * postMessage.
 */
package app.beer

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUnitType
import com.melrinia.cashdesk.android.core.utils.MathUtils

import app.base.Event
import app.database.migrations.ProviderHelper.postMessage

import java.math.BigDecimal

internal class ViewModelCoroutine(
    private val viewModel: EgaisProductViewModel,
) {

    suspend operator fun invoke() {
        viewModel.loading.set(true)

        val egaisOpeningInfo = viewModel.pririFenInfo
        val bindings = viewModel.bindings
        // With a blank capacity, the field shows an error, loading is cleared and nothing is sent
        // to the repository.
        if (egaisOpeningInfo.egaisProduct.unitType == EgaisUnitType.Unpacked
            && bindings.capacity.trim().isEmpty()) {
            bindings.capacityError = viewModel.context.getString(R.string.field_empty_error)
            bindings.notifyPropertyChanged(87)
            viewModel.loading.set(false)
            return
        }

        // The typed capacity is written back onto the shared parsed product. The quantity sent is
        // one for a packed product. For an unpacked one it is the parsed capacity, or one if parse
        // returns null.
        if (egaisOpeningInfo.egaisProduct.unitType == EgaisUnitType.Unpacked) {
            egaisOpeningInfo.egaisProduct.capacity = MathUtils.parse(bindings.capacity)
        }

        // Without a nomenclature or its selling price the opening is sent at a price of zero.
        viewModel.tareOpeningRepository.createEgaisBottleOpening(
            egaisOpeningInfo.utm.id,
            egaisOpeningInfo.egaisProduct.alcCode,
            null,
            if (egaisOpeningInfo.egaisProduct.unitType == EgaisUnitType.Packed) BigDecimal.ONE else MathUtils.parse(bindings.capacity) ?: BigDecimal.ONE,
            egaisOpeningInfo.nomenclature?.sellingPrice ?: BigDecimal.ZERO,
            onSuccess = {
                viewModel.infoMessage.postValue(Event(viewModel.context.getString(R.string.autopsy_performed)))
                viewModel.messages.postValue(Event(Any()))
            },
            onError = { result ->
                postMessage(result, viewModel.errorMessage)
            }
        )
        viewModel.loading.set(false)
    }
}
