/*
 * Suspending block, run with a CoroutineScope, that handles the choice of one nomenclature item
 * for the view model's current receipt. If the receipt carries loyalty info, it first merges the
 * receipt's items and saves the receipt. It then passes the item to addNomenclature along with a
 * set of callbacks. The callbacks turn each outcome into UI work. Some navigate from the view's
 * NavController to the analogue, features, data-matrix, alcohol-mark, passport-check, interdiction
 * or insert screens, passing item data as JSON. Others post one-shot Event values to the view
 * model, play the found or not-found sound, or save the item with a scanned code.
 */
package app.calretec.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.base.Event
import app.database.migrations.ProviderHelper
import app.util.ReceiptItemMerger
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.toJson
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ties one selection to the view model that owns the receipt, the holder whose item is read and
 * the view used to reach navigation. Each navigating callback looks up the NavController from this
 * view when it fires, not once in advance. Several callbacks build their payload from
 * viewHolder.item at that moment, so they follow whatever item the holder has then.
 */
class NomenclatureSelectedCoroutine(
    private val viewModel: CalretecViewModel,
    private val viewHolder: NomenclatureItemViewModel,
    private val view: View
) : suspend (CoroutineScope) -> Unit {

    /**
     * The steps run in sequence. The loyalty merge and save finish before addNomenclature is
     * called, so the item is added to a receipt whose items are already merged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A safe call is used, so a null receipt or missing loyalty info both skip the merge and
        // save.
        if (viewModel.receipt?.loyaltyInfo != null) {
            // The whole items list is replaced by what ReceiptItemMerger returns for this receipt.
            // Each !! reads the receipt property again after the check above found it non-null.
            viewModel.receipt!!.receipt.items = ReceiptItemMerger.mergeItems(viewModel.receipt!!)
            // Stores the receipt with the merged list, so the saved copy matches the in-memory
            // items before the new item is added.
            viewModel.receiptsRepository.saveReceipt(viewModel.receipt!!)
        }

        // The entity is read once here, but the dialog callbacks read viewHolder.item again when
        // they fire.
        val nomenclature = viewHolder.item
        // receiptEntity is asserted non-null here, so a missing receipt throws even when loyalty
        // info was absent above. Weighted items, and items whose price is null or compares equal
        // to zero (0.00 included, whatever its scale), pass a null target quantity.
        viewModel.nomenclatureRepository.addNomenclature(
            nomenclatureEntity = nomenclature,
            type = viewModel.receiptType,
            receiptEntity = viewModel.receipt!!,
            // priced piece goods start with a quantity of one
            targetQuantity = if (!nomenclature.weighted && nomenclature.sellingPrice != null && nomenclature.sellingPrice?.signum() != 0) BigDecimal.ONE else null,
            infoMessages = { msg -> ProviderHelper.postMessage(msg, viewModel.infoMessage) },
            errorMessages = { msg -> ProviderHelper.postMessage(msg, viewModel.errorMessage) },
            barcode = nomenclature.code,
            analoguesCallback = { target ->
                val actions = view.findNavController()
                actions.navigate(NomenclatureToAnalogueAction(target.toJson()!!))
            },
            featuresCallback = { data -> view.findNavController().navigate(NomenclatureToFeaturesAction(data.toJson()!!)) },
            calculationCallback = { calculation -> viewModel.calculationEvents.postValue(Event(calculation)) },
            markDialogCallback = {
                val navController = view.findNavController()
                val entity = viewHolder.item
                val json = NomenclatureData(
                    entity.id,
                    entity.name,
                    entity.picture,
                    entity.sellingPrice,
                    entity.purchasePrice,
                    BigDecimal.ONE
                ).toJson()!!
                val typeString = viewModel.receiptType.toString()
                navController.navigate(NomenclatureToDataMatrixAction(json, typeString))
            },
            alcoMarkDialogCallback = {
                val navController = view.findNavController()
                val entity = viewHolder.item
                val json = NomenclatureData(
                    entity.id,
                    entity.name,
                    entity.picture,
                    entity.sellingPrice,
                    entity.purchasePrice,
                    BigDecimal.ONE
                ).toJson()!!
                val typeString = viewModel.receiptType.toString()
                navController.navigate(CalretecToAlcoholMarkDirections(json, typeString))
            },
            checkPassportPermissionCallback = {
                view.findNavController().navigate(NomenclatureToCheckPassportAction())
            },
            noGoodsSelectedCallback = { viewModel.noGoodsEvents.postValue(Event(Any())) },
            interdictionCallback = {
                view.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_calretecFragment_to_interdictionOfAlcComDialog)
                )
            },
            modifiersCallback = { modifierData ->
                viewModel.goodsEvents.postValue(Event(modifierData))
            },
            relatedGoodsCallback = { relatedGoodsData, nomenclatureData ->
                viewModel.itemEvents.postValue(Event(Pair(relatedGoodsData, nomenclatureData)))
            },
            docSelectionCallback = { selection ->
                viewModel.documentEvents.postValue(Event(selection))
            },
            receiptSelectionCallback = { receiptSelection ->
                viewModel.receiptEvents.postValue(Event(receiptSelection))
            },
            goodsSelectedCallback = { name, modifiers, relatedGoods ->
                val navController = view.findNavController()
                val directions = InsertAllTransaction(
                    viewModel.createNomenclatureData(viewHolder.item, BigDecimal.ONE),
                    viewModel.receiptType
                )
                val entity = viewModel.receipt!!
                val arguments = directions.arguments
                arguments["receiptId"] = entity.id
                arguments["navReceipts"] = viewModel.navigateToReceipts
                arguments["dataMatrix"] = if (name != null && name.length != 0) name else null
                arguments["modifiersData"] = if (modifiers != null) modifiers.toJson() else null
                arguments["relateGoodsData"] = if (relatedGoods != null) relatedGoods.toJson() else null
                navController.navigate(directions)
            },
            activity = { code, quantity ->
                viewModel.saveNomenclatureData(viewModel.createNomenclatureData(viewHolder.item, quantity).apply { dataMatrix = code })
            },
            notFoundEvent = {
                viewModel.notFoundPlayer.start()
            },
            foundEvent = {
                viewModel.beepPlayer.start()
            }
        )
    }
}
