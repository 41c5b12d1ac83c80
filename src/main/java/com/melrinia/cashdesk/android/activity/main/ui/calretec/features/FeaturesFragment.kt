/*
 * Shows the feature items of a parent nomenclature as a list and returns the chosen one to the
 * previous screen. The add button is tinted by the receipt type held in the view model's wrapper.
 * A selection event from the view model becomes the "FEATURES_SELECTED" result and closes the
 * screen. A weight event instead opens the weight screen, whose "WEIGHT_RESULT" goes back to the
 * view model, which then raises the same selection event.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import app.features.ActionFeaturesFragmentToWeightFragment
import app.binding2.FragmentFeaturesBinding
import app.features.HiltFeaturesFragmentBase
import app.format.PaddedDividerDecoration
import java.math.BigDecimal

class FeaturesFragment :
    HiltFeaturesFragmentBase<FragmentFeaturesBinding>(
        FragmentFeaturesBinding::inflate,
        false,
    ) {

    private val featuresViewModel: FeaturesViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        binding.itemList.addItemDecoration(
            PaddedDividerDecoration(
                requireContext()
            )
        )

        // Receipt types not listed here, and a null receipt type, fall back to the accent colour
        // used for sales.
        val colorRes = when (viewModel.wrapper.receiptType) {
            ReceiptType.SALE, ReceiptType.CORRECTION_SALE -> R.color.colorAccent
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.color.orangeText
            ReceiptType.PURCHASE -> R.color.blueText
            ReceiptType.CORRECTION_PURCHASE -> R.color.redText
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.color.greenText
            else -> R.color.colorAccent
        }
        binding.addButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), colorRes)

        // The event carries no payload, so the id and price are read from selectedNomenclature
        // when it fires. With no selection the price is null, and the quantity is always one.
        viewModel.featureSelected.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "FEATURES_SELECTED",
                bundleOf(
                    "FEATURES_SELECTED_BUNDLE" to
                            NomenclatureData(
                                // Without a selected feature the parent nomenclature is returned
                                viewModel.selectedNomenclature?.id
                                    ?: viewModel.wrapper.parentNomenclatureId,
                                null,
                                price = viewModel.selectedNomenclature?.sellingPrice,
                                quantity = BigDecimal.ONE
                            ).toJson(),
                    "PARENT_NOMENCLATURE_ID" to viewModel.wrapper.parentNomenclatureId
                )
            )
            // The result is set before popping, so the previous screen's listener receives the
            // bundle when it is shown again.
            findNavController().popBackStack()
        })

        // A null receipt type reaches the weight screen as SALE, which matches the default tint
        // above.
        viewModel.weight.observe(viewLifecycleOwner, EventObserver { nomenclatureData ->
            findNavController().navigate(
                ActionFeaturesFragmentToWeightFragment(
                    nomenclatureData,
                    viewModel.wrapper.receiptType ?: ReceiptType.SALE
                ).setOpenedFromFeatures(true)
            )
        })

        // On a match, addSelectedFromWeight raises featureSelected and so ends in the
        // result-and-pop path above. On no match it only reports an error, and this screen stays
        // open.
        setFragmentResultListener("WEIGHT_RESULT") { _, bundle ->
            viewModel.addSelectedFromWeight(bundle["WEIGHT_BUNDLE"] as NomenclatureData)
        }
    }

    /**
     * Hands the instance from viewModels() to the base class, so the base class and this fragment
     * observe the same view model.
     */
    override val viewModel: FeaturesViewModel get() = featuresViewModel
}
