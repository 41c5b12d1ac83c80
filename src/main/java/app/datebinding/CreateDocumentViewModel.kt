/*
 * Builds the bindable form state for creating an inventory document from saved-state arguments.
 * Construction takes today's day, month and year from the device calendar. If a document number or
 * date was passed in, the form is pre-filled and change notifications are raised so bound views
 * refresh. Results go out as one-shot events through createResult (read-only as createResultView)
 * and documentResult.
 */
package app.datebinding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import app.inventory2.InventoryDocumentWrapper
import java.util.Calendar

class CreateDocumentViewModel(
        state: SavedStateHandle,
) : BaseViewModel() {
    /**
     * The "create" key must be in the saved state; if it is missing, !! throws
     * NullPointerException.
     */
    val create = state.get<Boolean?>("create")!!
    val formState = InventoryCreationState()

    val createResult = MutableLiveData<Event<Boolean>>()
    val createResultView: LiveData<Event<Boolean>> = createResult

    val dayOfMonth : Int
    val month : Int
    val year : Int
    val documentResult = MutableLiveData<Event<InventoryDocumentWrapper>>()

    init
    {
        val calendar = Calendar.getInstance()
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so January is 0.
        month = calendar.get(Calendar.MONTH)
        year =  calendar.get(Calendar.YEAR)

        val documentNumber = state.get<String?>("documentNumber")
        val documentDate = state.get<String?>("documentDate")
        if (!documentNumber.isNullOrEmpty()) {
            with(formState) {
                name = documentNumber
                // Inside this branch the number is non-empty, so active is always set to true.
                active = documentNumber.isNotEmpty()
            }
            // data binding ids of name and active
            formState.notifyPropertyChanged(68)
            formState.notifyPropertyChanged(185)
        }

        if (!documentDate.isNullOrEmpty()) {
            // The date must be a numeric string, such as epoch millis; any other text makes toLong
            // throw NumberFormatException.
            formState.createdAt = documentDate.toLong()
            // data binding id of createdAt
            formState.notifyPropertyChanged(183)
        }
    }

}
