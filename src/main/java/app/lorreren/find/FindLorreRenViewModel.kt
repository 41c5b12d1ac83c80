/*
 * Looks up a route sheet on the server by the user's query and the organisation id. Each returned
 * document is marked with a flow type by its date and stored locally. A successful lookup is
 * signalled through a one-shot event, while errors and progress are shown through the bindable
 * state.
 */
package app.lorreren.find

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import app.base.Event
import app.db.dao.RouteSheetDao
import app.util.ApiCallWrapper
import kotlinx.coroutines.launch

class FindLorreRenViewModel(
    private val context: Context,
    private val userContext: UserContext,
    private val repository: RouteSheetDao,
    private val solvaNexApi: SolvaNexApi
) : ViewModel() {
    val state = FindRouteSheetState()
    private val resultData = MutableLiveData<Event<Boolean>>()
    /**
     * Exposes the same instance as resultData, not a read-only copy.
     */
    val resultDataView: MutableLiveData<Event<Boolean>> = resultData

    // binding ids: 60 = title, 398 = loading
    fun find() {
        // An empty query shows an error and returns without touching the loading flag or calling
        // the server.
        if (state.query.isEmpty()) {
            state.title = context.getString(R.string.field_empty_error)
            state.notifyPropertyChanged(60)
            return
        }
        state.loading = true
        state.notifyPropertyChanged(398)
        viewModelScope.launch {
            try {
                val result = ApiCallWrapper.instance.safeApiCall {
                    solvaNexApi.findRouteSheet(state.query, userContext.requiredOrgId()).await()
                }
                // A document dated exactly 259200000 ms before now still counts as FOUND, and the
                // cast fails for any other document type, which sends control to the catch.
                result.getOrThrow().forEach { documentContainer ->
                    val document = documentContainer.document as RouteSheetDocument
                    // documents dated within the last three days count as found
                    document.flowType =
                        if (document.documentDate >= System.currentTimeMillis() - 259200000) {
                            FlowType.FOUND
                        } else {
                            FlowType.FOUND_EXPIRED
                        }
                    repository.insert(
                        LorreRenEntity(
                            document.id,
                            document.organizationId,
                            document.evneVexId,
                            document.documentNumber,
                            document,
                            documentContainer.items
                        )
                    )
                }
                // Posted only after every document has been inserted, so a failure partway posts
                // nothing, while earlier inserts stay stored.
                resultData.postValue(Event(true))
            } catch (ex: Exception) {
                // A thrown exception with no message shows its string form in the title
                // instead.
                state.title = ex.message ?: ex.toString()
                state.notifyPropertyChanged(60)
            } finally {
                // This runs on success and failure alike, so the loading indicator always clears.
                state.loading = false
                state.notifyPropertyChanged(398)
            }
        }
    }
}
