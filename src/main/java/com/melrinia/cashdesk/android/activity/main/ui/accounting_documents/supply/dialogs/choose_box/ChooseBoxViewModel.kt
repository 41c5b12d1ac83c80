/*
 * Holds a box selection and two LiveData event streams for a box-choosing dialog, each stream also
 * reachable under a second getter name.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import app.base.Event
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.context.UserContext
import app.db.dao.PurchaseOrderDocumentDao
import box.BoxSelection

class ChooseBoxViewModel(
    context: Context,
    userContext: UserContext,
    private val dataSource: PurchaseOrderDocumentDao,
    state: SavedStateHandle
) : ViewModel() {

    val selection = BoxSelection()

    val selectEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Returns the same MutableLiveData object as selectEvent, not a read-only view, so both names
     * post to and observe one stream.
     */
    val selectResult get() = selectEvent

    val boxEvent = MutableLiveData<Event<Any>>()
    /**
     * Same object as boxEvent.
     */
    val boxes get() = boxEvent

}
