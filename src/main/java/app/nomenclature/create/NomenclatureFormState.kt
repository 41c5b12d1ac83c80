/*
 * Holds the nomenclature create form as a data-binding observable. Some setters clear a paired
 * error field and raise their own notifications. Other properties are plain bindable fields: the
 * coroutines that assign them call notifyPropertyChanged by id themselves. markTypeItems starts
 * without the two prescription-drug mark types, and weightedClick later replaces it.
 */
package app.nomenclature.create

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.db.entity.ContractorEntity

/**
 * Form state for [NomenclatureCreateFragment], observed through data binding.
 */
class NomenclatureFormState(val context: Context) : BaseObservable() {

    @get:Bindable
    var title: String? = null

    @get:Bindable
    var hint: String? = null

    /**
     * Setting searchText always clears errorMessage first, so a new query drops the previous
     * error. One notification is raised before the value is stored and one after.
     */
    @get:Bindable
    var searchText: String? = null
        set(value) {
            errorMessage = ""
            notifyPropertyChanged(127)
            field = value
            notifyPropertyChanged(128)
        }

    // ---- Contractor selection ----

    @get:Bindable
    var selectedContractor: ContractorEntity? = null

    @get:Bindable
    var weighted = false

    @get:Bindable
    var visibleFlag = false

    /**
     * The notification is raised after the value is stored, so observers read the new value.
     */
    @get:Bindable
    var marked = false
        set(value) {
            field = value
            notifyPropertyChanged(378)
        }

    @get:Bindable
    var enabledFlag = false

    /**
     * loadNomenclatureData assigns the loaded nomenclature's grouped flag here, so this is true
     * for a group, not only while a load runs.
     */
    @get:Bindable
    var loading = false

    @get:Bindable
    var barcodeImage: Bitmap? = null

    @get:Bindable
    var editable = false

    /**
     * weightedClick branches on this. When it is false, every mark type is offered and weighted is
     * cleared. When it is true, ALCOHOL is dropped and weighted is set.
     */
    @get:Bindable
    var contractorsLoaded = false
        set(value) {
            field = value
            notifyPropertyChanged(621)
        }

    @get:Bindable
    var detailsVisible = false

    @get:Bindable
    var lockedFlag = false

    @get:Bindable
    var subtitle: String? = null

    /**
     * Holds a MarkType description, and weightedClick turns it back into an enum with
     * MarkType.fromDescription.
     */
    @get:Bindable
    var unitType: String? = null

    /**
     * Holds a ContractorActivityType description that selectAgentType writes and then reads back
     * to look up contractors.
     */
    @get:Bindable
    var agentType: String? = null

    @get:Bindable
    var errorText: String? = ""

    // ---- Form fields ----

    @get:Bindable
    var gtin = ""

    @get:Bindable
    var nomenclatureName = ""

    @get:Bindable
    var code = ""

    @get:Bindable
    var unitName = ""

    /**
     * Both option lists are built once, at construction, in enum declaration order.
     */
    val vatItems: List<String> = Vat.values().map { it.description }
    val subjectItems: List<String> = PaymentSubject.values().map { it.desc }

    // ---- Mark type & contractor selectors ----

    @get:Bindable
    var markTypeItems: List<String> = MarkType.values().filter { it != MarkType.PRESCRIPTION_DRUG && it != MarkType.VETERINARY_PRESCRIPTION_DRUG }.map { it.desc }

    @get:Bindable
    var contractorItems: List<String?> = mutableListOf()

    /**
     * Choosing a new agent always clears agentInn first. weightedClick may also assign this the
     * name of a unit, which clears agentInn as well.
     */
    @get:Bindable
    var selectedAgent: String? = ""
        set(value) {
            agentInn = ""
            notifyPropertyChanged(530)
            field = value
            notifyPropertyChanged(599)
        }

    @get:Bindable
    var agentInn: String = ""

    @get:Bindable
    var agentNames: List<String?> = mutableListOf()

    @get:Bindable
    var agentTypeItems: List<String> = mutableListOf()

    /**
     * selectAgentType sets this to false for an unrecognised agent type and to true once
     * contractors are looked up.
     */
    @get:Bindable
    var contractorsAvailable: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(129)
        }

    /**
     * Filled by selectAgentType with contractor short names, and becomes an empty list when no
     * contractors are held.
     */
    @get:Bindable
    var contractorNames: List<String?> = mutableListOf()

    @get:Bindable
    var price: String = ""

    @get:Bindable
    var article: String = ""

    /**
     * Editing the description clears errorCode before the new value is stored.
     */
    @get:Bindable
    var description: String = ""
        set(value) {
            errorCode = ""
            notifyPropertyChanged(245)
            field = value
            notifyPropertyChanged(244)
        }

    /**
     * Labels are read from resources at construction, so the given context must resolve strings at
     * that point.
     */
    @get:Bindable
    var gtinLabel: String = context.getString(R.string.calretec_gtin)

    @get:Bindable
    var errorCode: String = ""

    @get:Bindable
    var errorMessage: String = ""

    @get:Bindable
    var measureUnit: String = ""

    @get:Bindable
    var country: String = ""

    /**
     * A new weighted unit clears weightedUnitError. weightedClick sets it to an empty string when
     * it turns weighted off.
     */
    @get:Bindable
    var weightedUnit: String? = ""
        set(value) {
            weightedUnitError = ""
            notifyPropertyChanged(364)
            field = value
            notifyPropertyChanged(363)
        }

    @get:Bindable
    var weightedUnitError: String = ""

    /**
     * Changing the code clears nomenclatureCodeError, so a stale validation message disappears as
     * the user edits.
     */
    @get:Bindable
    var nomenclatureCode: String = ""
        set(value) {
            nomenclatureCodeError = ""
            notifyPropertyChanged(417)
            field = value
            notifyPropertyChanged(416)
        }

    @get:Bindable
    var nomenclatureCodeError: String = ""

    @get:Bindable
    var createLabel: String = context.getString(R.string.create)

    @get:Bindable
    var saveEnabled: Boolean = true

    @get:Bindable
    var editMode: Boolean = false

    @get:Bindable
    var titleError: String = ""

    @get:Bindable
    var unitError: String = ""

    @get:Bindable
    var vendorCodeError: String = ""

    var restrictMarkTypes: Boolean = false

    var localPicture: String? = null

    var evneVexPrice: Boolean = false
}
