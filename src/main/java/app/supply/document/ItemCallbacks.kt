package app.supply.document

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

/** Row actions of a supply document item (SupplyItemModel): each gets the row's document item. */
typealias DeleteItemCallback = (DocumentItem) -> Unit
typealias ItemClickCallback = (DocumentItem) -> Unit
typealias ItemEditCallback = (DocumentItem) -> Unit
