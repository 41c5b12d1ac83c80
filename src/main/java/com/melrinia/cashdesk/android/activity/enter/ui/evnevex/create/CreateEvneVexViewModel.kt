/*
 * Backs a create-or-edit form for a trade object. On start it reads the organization id, trade
 * object id and wizard flag from the saved state, marks every tax system as selected, and runs the
 * form loader in viewModelScope. The form fields live in formState: create() reads them, and
 * raises the loading and name-error flags through data-binding notifications. create() checks the
 * name, folds the selected tax systems into a Long mask, then updates the existing object or
 * creates a new one through the repository. Results reach the screen only through the LiveData
 * events for saved id, error message, dismiss and cancel.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.evnevex.create

import app.base.Event
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.ByteUtil
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import tradeobjectform.LoadFormCoroutine
import tradeobjectform.TradeObjectFormState
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import utils.PurchaseOrderUtils
import kotlinx.coroutines.launch
import app.common.log.FileLogger

class CreateEvneVexViewModel(
    private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val tradeObjectRepository: EvneVexRepository,
    private val organizationRepository: OrganizationRepository,
    private val logInterceptor: FileLogger
) : ViewModel() {
    /**
     * Holds the form fields and the loading and name-error flags that create() sets and announces
     * by property id.
     */
    val formState = TradeObjectFormState(context)
    private val savedTradeObjectIdLive = MutableLiveData<Event<String?>>()
    private val errorMessageLive = MutableLiveData<Event<String?>>()
    private val dismissEvent = MutableLiveData<Event<Any?>>()
    private val cancelEvent = MutableLiveData<Event<Any?>>()
    /**
     * Descriptions in TaxSystem.values() order, so index i here matches index i in
     * checkedTaxSystems.
     */
    private val taxSystemDescriptions: Array<String?>
    /**
     * Positions read by formatSelectedTaxSystems; because there are six of them, ", " is appended
     * after every included entry.
     */
    private val selectedIndices = arrayListOf(0, 1, 2, 3, 4, 5)
    private val checkedTaxSystems: BooleanArray
    /**
     * Reused between calls, so formatSelectedTaxSystems clears it before building.
     */
    private val resultBuilder = StringBuilder()
    /**
     * Filled by formatSelectedTaxSystems and read by create() to build the tax system mask.
     */
    private val selectedTaxSystems = ArrayList<TaxSystem>()
    val organizationId: String?
    private val evneVexId: String?
    private val isWizard: Boolean?
    val pendingMessage = MutableLiveData<Event<String?>?>()
    /**
     * These public names point at the same private LiveData instances, so posts made internally
     * reach outside observers.
     */
    val savedTradeObjectId: MutableLiveData<Event<String?>> = savedTradeObjectIdLive
    val errorMessage: MutableLiveData<Event<String?>> = errorMessageLive
    val dismissState: MutableLiveData<Event<Any?>> = dismissEvent
    val cancelState: MutableLiveData<Event<Any?>> = cancelEvent

    init {
        this.taxSystemDescriptions = TaxSystem.values()
            .map<TaxSystem, String?> { obj: TaxSystem -> obj.description }.toTypedArray()
        // One flag per TaxSystem value, in the same order as taxSystemDescriptions.
        this.checkedTaxSystems = BooleanArray(TaxSystem.values().size)

        // Изначально все ОНО выбраны
        for (i in checkedTaxSystems.indices) {
            checkedTaxSystems[i] = true
        }

        // Строим строку для всех ОНО
        formState.setTaxSystems(formatSelectedTaxSystems(taxSystemDescriptions))
        // SavedStateHandle.get returns null for a missing key, so each of these fields may be
        // null.
        this.organizationId = state.get<String?>("org_id")
        this.evneVexId = state.get<String?>("trade_object_id")
        this.isWizard = state.get<Boolean?>("isWizard")

        viewModelScope.launch {
            LoadFormCoroutine(this@CreateEvneVexViewModel)
        }
    }

    /**
     * Joins the descriptions at checked positions with ", " and records the matching TaxSystem for
     * each one. For example, with A, B and C checked, the builder holds "A, B, C, ", and cutting
     * the last two characters returns "A, B, C". The !! throws if fromDescription finds no match
     * for a checked description.
     */
    fun formatSelectedTaxSystems(taxSystems: Array<String?>): String {
        resultBuilder.setLength(0)
        selectedIndices
            .map { i: Int -> if (checkedTaxSystems[i]) {
                resultBuilder.append(taxSystems[i])
                if (selectedIndices.size != 1) resultBuilder.append(", ")
                val taxSystem: TaxSystem = TaxSystem.fromDescription(taxSystems[i])!!
                selectedTaxSystems.add(taxSystem)
            }}
        return resultBuilder.toString().substring(0, resultBuilder.length - 2)
    }

    /**
     * Each of its four return paths clears isLoading and notifies property 317.
     */
    fun create(view: View) {
        viewModelScope.launch{
            // 317 and 252 are the data-binding ids of the loading and name error properties
            formState.isLoading = true
            formState.notifyPropertyChanged(317)
            // A name whose trimmed length is zero sets nameError and stops before any repository
            // call.
            if (PurchaseOrderUtils.trimmedLength(formState.name) == 0) {
                formState.nameError = context.getString(R.string.field_empty_error)
                formState.notifyPropertyChanged(252)
                formState.isLoading = false
                formState.notifyPropertyChanged(317)
                return@launch
            }

            // The ByteUtil.setBit(0, code) value for each selected tax system is added to this
            // Long.
            var taxSystems: Long = 0
            for (taxSystem in selectedTaxSystems) {
                // Явно указываем тип long
                val bit = taxSystem.code
                taxSystems += ByteUtil.setBit(0, bit).toLong()
            }

            val evneVex = TradeObject(
                null,
                this@CreateEvneVexViewModel.organizationId, formState.name, formState.description, taxSystems
            )
            // A non-empty evneVexId means an edit: update is used and execution falls through
            // to the organization check below.
            if (!evneVexId.isNullOrEmpty()) {
                tradeObjectRepository.update(evneVexId, evneVex)
            } else {
                // The lambda posts an error message that adds the repository's error text; a null
                // result is handled separately below.
                val createdTradeObject = tradeObjectRepository.create(evneVex) { error: String ->
                    errorMessageLive.postValue(
                        Event(
                            "${this.context.getString(R.string.create_trade_object_error)}: $error"
                        )
                    )
                }
                if (createdTradeObject != null) {
                    // The new object becomes the user's current trade object before its id is
                    // posted; the !! requires the returned object to carry an id.
                    userContext.setCurrentTradeOject(createdTradeObject.id)
                    savedTradeObjectIdLive.postValue(Event<String?>(createdTradeObject.id!!))
                    formState.isLoading = false
                    formState.notifyPropertyChanged(317)
                    return@launch
                } else {
                    // report
                    val message = context.getString(R.string.create_trade_object_error)
                    // The failure goes to the file logger with the flag true and is also shown to
                    // the user.
                    logInterceptor.report(message, true)

                    errorMessageLive.postValue(Event(context.getString(R.string.create_trade_object_error)))
                    formState.isLoading = false
                    formState.notifyPropertyChanged(317)
                    return@launch
                }
            }

            // Reached only after an update. The id comes from the user context rather than the
            // saved-state org_id, and the trade object id is posted only when checkOrganization
            // returns true.
            val organizationId: Long = PurchaseOrderUtils.getOrganizationId(userContext)
            if (organizationRepository.checkOrganization(organizationId)) {
                savedTradeObjectIdLive.postValue(Event(evneVexId))
            }
            formState.isLoading = false
            formState.notifyPropertyChanged(317)
        }
    }

    fun showLoading(view: View) {
        // Posts a dismiss event carrying true and does nothing else.
        dismissEvent.postValue(Event<Any?>(true))
    }

    val actionLabel: String
        get() {
            // Null or empty evneVexId labels the action as create, otherwise as save.
            if (evneVexId.isNullOrEmpty()) {
                return context.getString(R.string.create)
            }
            return context.getString(R.string.save)
        }

    fun cancel(v: View) {
        // Posts a cancel event with a new Any() payload.
        cancelEvent.postValue(Event<Any?>(Any()))
    }
}
