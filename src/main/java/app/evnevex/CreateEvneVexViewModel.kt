/*
 * ViewModel for a form that creates a trade object, or edits one, along with the tax systems it
 * uses. On construction it reads org_id, trade_object_id and isWizard from the saved state and
 * checks every tax system. It then either prefills the name from the organization or loads the
 * existing object and its tax mask. TaxSystemChoiceListener writes picker toggles into
 * taxSystemChecked, and formatTaxSystems turns them into display text and selectedTaxSystems. save
 * packs that list into a bit mask and creates or updates the object. Outcomes reach the view as
 * one-shot Events: the new id, error text, a close request, or a picker request.
 */
package app.evnevex

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.common.log.FileLogger
import app.repository.OrganizationRepository
import app.repository.EvneVexRepository
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.utils.ByteUtil
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import kotlinx.coroutines.launch

class CreateEvneVexViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val userContext: UserContext,
    private val tradeObjectRepository: EvneVexRepository,
    private val organizationRepository: OrganizationRepository,
    private val logInterceptor: FileLogger
) : ViewModel() {
    val form = TradeObjectForm()
    private val createdTradeObjectIdEvent = MutableLiveData<Event<String>>()
    val tradeObjectIdEventLiveData: LiveData<Event<String>>
        get() = createdTradeObjectIdEvent
    private val errorEvent = MutableLiveData<Event<String>>()
    val errorEventLiveData: LiveData<Event<String>>
        get() = errorEvent
    private val closeEvent = MutableLiveData<Event<Any>>()
    val closeEventLiveData: LiveData<Event<Any>>
        get() = closeEvent
    private val pickerEvent = MutableLiveData<Event<Any>>()
    val pickerEventLiveData: LiveData<Event<Any>>
        get() = pickerEvent
    val taxSystemDescriptions: Array<String>
    /**
     * Fixed in init to 0 through 5; formatTaxSystems looks only at these positions, whatever
     * taxSystemChecked holds beyond them.
     */
    val selectedTaxSystemIndices: ArrayList<Int>
    /**
     * One flag per TaxSystem value, indexed by ordinal and shared with TaxSystemChoiceListener,
     * which writes to it directly.
     */
    val taxSystemChecked: BooleanArray
    /**
     * These two buffers are reused and cleared on every formatTaxSystems call, so they always
     * reflect the latest checks only.
     */
    val taxSystemsBuilder = StringBuilder()
    val selectedTaxSystems = ArrayList<TaxSystem>()
    val organizationId: String?
    val evneVexId: String?
    private var isWizard = false
    private val nameEvent = MutableLiveData<Event<String>>()

    // Builds the comma-separated text of the checked tax systems and collects them for saving
    fun formatTaxSystems(strings: Array<String>): String {
        taxSystemsBuilder.setLength(0)
        selectedTaxSystems.clear()
        // Example: with only the first and third descriptions checked, the builder gets "A, C, ",
        // and the final substring drops the trailing two characters to give "A, C".
        selectedTaxSystemIndices.map {
            if (taxSystemChecked[it]) {
                taxSystemsBuilder.append(strings[it])
                        .append(if (selectedTaxSystemIndices.size == 1) "" else ", ")
                // The !! throws if a description does not map back to a TaxSystem.
                selectedTaxSystems.add(TaxSystem.fromDescription(strings[it])!!)
            }
        }
        // With nothing checked, this returns an empty string and selectedTaxSystems is left empty.
        if (taxSystemsBuilder.isEmpty()) return ""
        return taxSystemsBuilder.toString().substring(0, taxSystemsBuilder.length - 2)
    }

    fun save(v: View) {
        viewModelScope.launch {
            form.loading = true
            // Loading is raised before validation, and every exit path below lowers it again.
            form.notifyPropertyChanged(398)
            // Only characters up to the space code are trimmed, so a name made only of whitespace
            // counts as empty and stops the save.
            if (form.name.trim { it <= ' ' }.length == 0) {
                form.nameError = context.getString(R.string.field_empty_error)
                form.notifyPropertyChanged(306)

                form.loading = false
                form.notifyPropertyChanged(398)
                return@launch
            }
            // Each selected system adds ByteUtil.setBit(0, code). init decodes the mask by testing
            // the bit at each code, so the two must stay in agreement.
            var mask = 0L
            selectedTaxSystems.forEach {
                mask += ByteUtil.setBit(0, it.code)
            }
            val evneVex = TradeObject(
                null, organizationId, form.name, form.address,
                mask, null, null, null
            )
            // A null or empty id means creation; otherwise the existing object is updated.
            if (evneVexId.isNullOrEmpty()) {

                // The lambda reports a repository failure with its message; a null result without
                // a message falls to the run block below.
                tradeObjectRepository.createEvneVex(evneVex) {
                    errorEvent.postValue(
                        Event(
                            "${context.getString(R.string.create_trade_object_error)}: $it"
                        )
                    )
                }?.let {
                    // The new object becomes the user's current one before observers hear its id,
                    // and the !! requires the repository to return an id.
                    userContext.currentTradeOject = it.id
                    createdTradeObjectIdEvent.postValue(Event(it.id!!))
                }
                    ?: run {
                        logInterceptor.log(context.getString(R.string.create_trade_object_error))
                        errorEvent.postValue(
                            Event(context.getString(R.string.create_trade_object_error))
                        )
                    }
            } else {
                tradeObjectRepository.updateTradeObject(evneVexId!!, evneVex)
                // After updating, the organization is synced for the current user, and the id
                // event is posted only when the sync returns true; otherwise the view gets no
                // success signal.
                userContext.requiredUserId().let { organizationRepository.sync(it) }.let {
                    if (it) {
                        createdTradeObjectIdEvent.postValue(Event(evneVexId))
                    }
                }

            }

            // Reached after either branch, but not after the early empty-name return, which resets
            // loading itself.
            form.loading = false
            form.notifyPropertyChanged(398)
        }
    }

    fun onCancel(v: View) {
        closeEvent.postValue(Event(true))
    }

    val submitTitle: String
        get() =       if (evneVexId == null || evneVexId.isEmpty()) context.getString(R.string.create)
                else  context.getString(R.string.save)


    fun onTaxSystemsClick(v: View) {
        // Carries no data; it only asks observers to open the tax system picker.
        pickerEvent.postValue(Event(Any()))
    }

    init {
        // Built in values() order, so each array index equals the tax system's ordinal, which is
        // the index both listeners and taxSystemChecked use.
        taxSystemDescriptions = TaxSystem.values().map {
            it.description
        }.toTypedArray()
        selectedTaxSystemIndices = arrayListOf(
            0, 1, 2, 3, 4, 5
        )
        taxSystemChecked = BooleanArray(TaxSystem.values().size)
        for (i in taxSystemChecked.indices) {
            taxSystemChecked[i] = true
        }
        organizationId = savedStateHandle["org_id"]
        evneVexId = savedStateHandle["trade_object_id"]
        isWizard = savedStateHandle["isWizard"] ?: false
        form.taxSystems = formatTaxSystems(taxSystemDescriptions)
        viewModelScope.launch {

            if (evneVexId.isNullOrEmpty()) {


                // For a new object, the name is prefilled from the organization only when a
                // non-empty org id was passed.
                organizationId?.takeIf(String::isNotEmpty)?.let {
                    val org = organizationRepository.fetchOrganization(organizationId!!)
                    form.name = org.name
                }


            } else {
                organizationRepository.getEvneVex(evneVexId).let { evneVex ->
                    form.name = evneVex.name
                    form.address = evneVex.address ?: ""
                    // Example: for a mask of 5, systems whose code is 0 or 2 stay checked and all
                    // others are cleared. A null mask leaves every system checked.
                    evneVex.taxSystemMask?.let { mask ->
                        TaxSystem.values().forEach { taxSystemChecked[it.ordinal] = (mask shr it.code) and 1 == 1 }
                        form.taxSystems = formatTaxSystems(taxSystemDescriptions)
                    }
                    nameEvent.postValue(Event(form.name))
                }
            }

        }
    }



}
