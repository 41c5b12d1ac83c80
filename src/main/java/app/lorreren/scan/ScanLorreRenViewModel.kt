/*
 * Looks up route sheets for a scanned barcode through the remote API, limited to the user's
 * organization. Each returned document is tagged with a flow type and stored locally. Completion
 * is reported through loadingResult. The work runs on the IO dispatcher. The shared loading flag
 * is set before the coroutine starts and cleared on both the success and the failure path.
 */
package app.lorreren.scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.db.dao.RouteSheetDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.route_sheets.FlowType
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.db.entity.LorreRenEntity
import com.melrinia.cashdesk.android.repository.MsposRepository
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanLorreRenViewModel(private val userContext: UserContext, private val routeSheetRepository: RouteSheetDao, private val solvaNexApi: SolvaNexApi, msposRepository: MsposRepository) : BaseViewModel() {
    private val loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * Same instance as loadingState, so observers of loadingResult receive every posted event.
     */
    val loadingResult = loadingState;

    fun findByBarcode(barcode: String) {
        loading.set(true)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                var state = ApiCallWrapper.instance.safeApiCall {
                    // getOrThrow rethrows a failed call result, sending control into the catch
                    // block below.
                    solvaNexApi.findRouteSheet(barcode, userContext.requiredOrgId()).await()
                }.getOrThrow()

                for(container in state)
                {
                    // A container whose document is not a RouteSheetDocument throws here and takes
                    // the error path. Rows already inserted for earlier containers stay stored.
                    val document = container.document as RouteSheetDocument;
                    // The window is 72 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an Int. A
                    // document dated exactly at the cutoff still counts as FOUND.
                    document.flowType = if(document.documentDate >= (System.currentTimeMillis() - 72 * 60 * 60 * 1000))
                        FlowType.FOUND
                        else FlowType.FOUND_EXPIRED


                    routeSheetRepository.insert(LorreRenEntity(document.id, document.organizationId, document.evneVexId, document.documentNumber, document, container.items))
                }

                // The true result is posted only after every container has been inserted.
                loadingState.postValue(Event(true));
                loading.set(false)
            } catch (e: Exception) {
                loading.set(false)
                // Falls back to the exception's description if it carries no message.
                errorMessage.postValue(Event(e.message ?: e.toString()))

                // Observers receive the error message first and the false result one second later.
                delay(1000);
                loadingState.postValue(Event(false));
            }

        }
    }

}
