/*
 * Backs a retail receipts screen. At creation it loads the receipts of one type for the current
 * organization and trade object off the main thread. The screen then observes receipts and
 * receiptEvent. createReceipt puts a new receipt at the head of a reloaded list and marks it
 * selected. addNomenclature passes a goods item to the nomenclature repository for currentReceipt,
 * and currentReceipt must be set beforehand. generatePrecheck separately turns receipt items into
 * printable lines.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.base.Event

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize.SMALL
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import app.repository.OrganizationRepository
import app.repository.NomenclatureRepository
import app.repository.ReceiptsRepository
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import app.receipts.retail.ReceiptEvent

class ReceiptsRetailViewModel(
        val context: Context,
        state: SavedStateHandle,
        val userContext: UserContext,
        val organizationRepository: OrganizationRepository,
        val receiptsRepository: ReceiptsRepository,
        val nomenclatureRepository: NomenclatureRepository
) : BaseViewModel() {

    /**
     * Falls back to SALE when the saved state has no "receiptType" entry, so loading and creation
     * always have a type.
     */
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val receipts: MutableLiveData<Event<List<ReceiptContainerEntity>>> = MutableLiveData()
    val receiptEvent: MutableLiveData<ReceiptEvent> = MutableLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Requires a current trade object; with none, the !! throws inside the coroutine and
            // no list is posted.
            receipts.postValue(Event(
                receiptsRepository.loadReceipts(receiptType, userContext.requiredOrgId(), userContext.currentTradeOject!!)
            ))
        }
    }

    /** The receipt the screen shows; goods are added to it. */
    var currentReceipt: ReceiptContainerEntity? = null

    /**
     * Adds the goods item with the quantity, price and code the data carries to the current
     * receipt, then reports the receipt as updated.
     */
    fun addNomenclature(nomenclature: NomenclatureData) {
        viewModelScope.launch {
            // Only the second and third callbacks do anything: they route messages to infoMessage
            // and errorMessage, and the other callbacks are empty.
            nomenclatureRepository.processNomenclature(nomenclature.nomenclatureId, nomenclature.dataMatrix, nomenclature.quantity,
                nomenclature.price, null, currentReceipt, {}, { ProviderHelper.postMessage(it, infoMessage) },
                { ProviderHelper.postMessage(it, errorMessage) }, {}, {}, null)
            // Posted after processNomenclature returns, whichever callback fired; a null
            // currentReceipt makes the !! throw here.
            receiptEvent.postValue(ReceiptEvent(currentReceipt!!, ReceiptEventActionType.UPDATED))
        }
    }

    fun createReceipt() {
        viewModelScope.launch(Dispatchers.IO) {
            // The list is loaded before the receipt is created, so the new receipt is inserted by
            // hand at index 0: [A, B] becomes [R, A, B].
            var receipts = receiptsRepository.loadReceipts(receiptType, userContext.requiredOrgId(), userContext.currentTradeOject!!).toMutableList()
            val receipt = receiptsRepository.createReceipt(receiptType, userContext.requiredOrgId(), userContext.currentTradeOject!!)
            receipts.add(0, receipt)
            receiptEvent.postValue(ReceiptEvent(receipt, ReceiptEventActionType.SELECTED))
            // The qualified this is needed because the local receipts variable shadows the
            // LiveData property.
            this@ReceiptsRetailViewModel.receipts.postValue(Event(receipts))
        }
    }

    // Builds the pre-check printout: organization, date, cashier, items and total.
    suspend fun generatePrecheck(items: List<ReceiptItem>): List<Line> {
        var lines: MutableList<Line> = mutableListOf()
        var total = BigDecimal.ZERO
        lines.add(TextLine(
            center = TextPart(organizationRepository.fetchOrganization(userContext.currentOrganization!!).name, SMALL)
        ))
        // Uses the device's default locale and time zone at the moment of printing.
        lines.add(TextLine(center = TextPart(
            SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()), SMALL
        )))
        lines.add(TextLine(center = TextPart(userContext.userForCashdesk, SMALL)))
        // A line holding only a newline separates the header from the items.
        lines.add(TextLine(center = TextPart("\n", SMALL)))
        for (item in items) {
            lines.add(TextLine(TextPart(item.name, SMALL)))
            // The right-aligned line reads discounted unit price * quantity = discounted line sum,
            // for example 50 * 2 = 100, with the exact text shaped by PriceFormat.
            lines.add(TextLine(right = TextPart(
                        PriceFormat.formatPrice(item.getPriceDiscounted()) + "*"
                    + PriceFormat.formatQuantity(item.quantity) + "="
                    + PriceFormat.formatPrice(item.getPriceForAllDiscounted()), SMALL)))
            // The total sums the same discounted line sums that are printed, so it matches the
            // item lines. With no items it stays zero.
            total = MathUtils.sum(total, item.getPriceForAllDiscounted())
        }
        lines.add(TextLine(center = TextPart("\n", SMALL)))
        // "Итого" is Russian for "Total". The total is printed with PriceFormat.format rather than
        // formatPrice.
        lines.add(TextLine(right = TextPart("Итого: " + PriceFormat.format(total), SMALL)))
        lines.add(TextLine(center = TextPart("\n", SMALL)))
        return lines
    }
}
