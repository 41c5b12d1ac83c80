/*
 * Copies the typed values of the dynamic feature fields into the view model. Child i of the extra
 * fields layout pairs by index with features[i], which gives its type, and with
 * nomenclatureFeatures[i], which is copied with the new value. The rebuilt list replaces
 * nomenclatureFeatures before applyFeatures runs.
 */
package app.brilerio

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.enums.FeatureType
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun ReceiptItemEditFragment.updateFeatures() {
    val updFeatures = mutableListOf<NomenclatureFeature>()
    // Attempt to read the selected values
    for (iText in 0 until (binding.extraFieldsLayout?.childCount ?: 0)) {
        val nextChild = binding.extraFieldsLayout?.getChildAt(iText)
        val field = (nextChild as? TextInputLayout)?.editText
        var fieldValue = field?.text?.toString().orEmpty()
        val fType = viewModel.features?.getOrNull(iText)?.featureType
        val context = requireContext()
        when (fType) {
            FeatureType.BOOLEAN -> when (fieldValue) {
                context.getString(R.string.yes) -> fieldValue = "true"
                context.getString(R.string.no) -> fieldValue = "false"
            }
            FeatureType.DATE -> {
                val fmt = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                // Text that does not match the pattern is kept as typed, as is boolean text that
                // is neither yes nor no.
                try {
                    fmt.parse(fieldValue)?.time?.toString()?.let { fieldValue = it }
                } catch (e: ParseException) {
                    // do nothing
                }
            }
            else -> Unit
        }
        // Indices with no matching nomenclature feature are dropped, so the new list can be
        // shorter than the old one.
        viewModel.nomenclatureFeatures.getOrNull(iText)?.let { updFeatures.add(it.copy(value = fieldValue)) }
    }
    viewModel.nomenclatureFeatures = updFeatures
    viewModel.applyFeatures()
}
