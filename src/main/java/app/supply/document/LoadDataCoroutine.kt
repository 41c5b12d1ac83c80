/*
 * Loads the document for documentId from the repository into the shared document field and turns
 * it into screen state. Goods, meaning items that are neither pallets nor boxes, give the count
 * and price total in progressState. A second list picks the rows to show: top-level containers, or
 * with search text, the containers of matching goods. Those rows become SupplyItemModel entries
 * whose callbacks post add, edit and delete events, and are published through documentItems and
 * loadingState.
 */
package app.supply.document

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.SupplyDocumentItemType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import app.base.Event
import app.accounting.form.SupplyItemModel
import java.math.BigDecimal
import java.util.Locale

internal suspend fun SupplyDocumentViewModel.loadData(searchText: String?) {
    var arrayList: ArrayList<DocumentItem>?
    val allInvoices =
        this.repository.getDocument(this.documentId!!)
    // The field is set before the null check, so a missing document clears it and nothing else is
    // updated or posted.
    this.document = allInvoices
    if (allInvoices != null) {
        val str = allInvoices.note
        if (str != null) {
            // Only a non-empty note is shown as a toast.
            if (!(str.length == 0)) {
                this.toastMessages.postValue(Event(str))
            }
        }
        val items = this.document!!.items
        if (items != null) {
            arrayList = ArrayList()
            // Pallet and box entries are not counted as goods
            for (next in items) {
                if (!(next.additional == null || next.additional!!.length == 0)) {
                    // Matching is by substring, so any additional text that contains the enum name
                    // excludes the item.
                    if (next.additional!!.contains(SupplyDocumentItemType.PALLET.name) ||
                        next.additional!!.contains(SupplyDocumentItemType.BOX.name)
                    ) {
                        continue
                    }
                }
                arrayList.add(next)
            }
        } else {
            arrayList = null
        }
        var valueOf: BigDecimal? = null
        if (arrayList != null) {
            var bigDecimal = BigDecimal.valueOf(0L)
            // Every goods item must have a sellingPrice and a quantity, or the !! throws.
            for (next2 in arrayList) {
                bigDecimal = bigDecimal.add(
                    MathUtils.multiply(
                        next2.sellingPrice!!,
                        next2.quantity!!
                    )
                )
            }
            valueOf = bigDecimal
        }
        this.progressState.subtitle = PriceFormat.format(valueOf)
        this.progressState.notifyPropertyChanged(583)
        // With a null item list the size is null, and toString gives the text "null".
        this.progressState.title = arrayList?.size.toString()
        this.progressState.notifyPropertyChanged(439)
        var arrayList2: ArrayList<DocumentItem>? = ArrayList()
        if (searchText == null || searchText.length == 0) {
            val allItems = this.document!!.items
            if (allItems != null) {
                arrayList2 = ArrayList()
                // Without search, a PALLET item is always listed and a BOX item only when its
                // relatedId is null. Goods and nested boxes are skipped, so a box inside a pallet
                // is not shown here.
                for (next3 in allItems) {
                    if (!(next3.additional == null || !next3.additional!!.contains("PALLET"))) {
                        arrayList2.add(next3)
                    } else if ((next3.additional == null || !next3.additional!!.contains("BOX")) ||
                        next3.relatedId != null
                    ) {
                    } else {
                        arrayList2.add(next3)
                    }
                }
            } else {
                arrayList2 = null
            }
        } else {
            // Case-insensitive substring search over goods names only; items with a null name
            // never match.
            val arrayList3 = arrayList?.filterTo(ArrayList()) { next4 ->
                val name = next4.name
                name != null && name.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
            }
            // When nothing matches, arrayList2 stays the empty list created above, so no rows are
            // posted.
            if (arrayList3 != null && !arrayList3.isEmpty()) {
                val allItems = this.document!!.items
                if (allItems == null) {
                    arrayList2 = null
                } else {
                    // Items that contain at least one of the found items
                    arrayList2 = allItems.filterTo(ArrayList()) { documentItem ->
                        arrayList3.any { it.relatedId == documentItem.temporalId }
                    }
                }
            }
        }
        this.progressState.visible = this.document != null && this.document!!.isSent
        this.progressState.notifyPropertyChanged(533)
        val invoices = this.document?.items
        val progressState = this.progressState
        // Selected only when an item is addressed to the current receiver and the document is
        // executing; a null item list leaves it unselected.
        progressState.selected = invoices?.firstOrNull { documentItem ->
            documentItem.receiverEvneVexId == this.userContext.requiredToId()
        } != null && this.document!!.status == DocumentStatus.EXECUTING
        this.progressState.notifyPropertyChanged(2)
        val arrayList4: MutableList<SupplyItemModel> = ArrayList()
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            arrayList4.addAll(arrayList2.map { next5 ->
                SupplyItemModel(
                    next5, this.document!!,
                    { documentItem ->
                        if (!this.document!!.isSent) {
                            this.addItem.postValue(
                                Event(
                                    documentItem
                                )
                            )
                        }
                    },
                    { documentItem -> this.editItem.postValue(Event(documentItem)) },
                    { documentItem -> this.deleteItem.postValue(Event(documentItem)) }
                )
            })
        }
        // Example: an unsent document with three rows gives visible false and collapsed true; a
        // sent document is never collapsed.
        this.progressState.collapsed = !this.progressState.visible && !arrayList4.isEmpty()
        this.progressState.notifyPropertyChanged(531)
        this.documentItems.postValue(arrayList4)
        // The event carries true only when there are rows and the document is not sent.
        this.loadingState.postValue(Event(!arrayList4.isEmpty() && !this.document!!.isSent))
    }
}
