/*
 * Holds the document item id read from saved state under "document_item_id", which is null when
 * absent, and a LiveData for posting one-shot boolean result events.
 */
package app.document

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event

class DocumentViewModel(state: SavedStateHandle,) : BaseViewModel() {
    val documentItemId = (state.get<Any>("document_item_id") as Long?)

    val result = MutableLiveData<Event<Boolean>>()
}
