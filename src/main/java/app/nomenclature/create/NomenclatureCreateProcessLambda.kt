/*
 * Validates the create form, builds a Nomenclature from its fields and hands it to
 * createNomenclature. The form is checked first, and each failing field gets its error text and a
 * property notification. The object is then either a new one or a JSON copy of
 * currentNomenclature. If any check failed, the function returns before the form fields are copied
 * in. For non-group items it sets unit, VAT, marking, prices, codes and contractor. Category and
 * picture come last, and a picture path is saved through nomenclatureInteractor before the create
 * call.
 */
package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import androidx.core.text.trimmedLength
import java.util.regex.Pattern

suspend fun NomenclatureCreateViewModel.process() {

    // These defaults apply only to a new item; when currentNomenclature exists, this object is
    // replaced below by a copy of it.
    var nomenclature = Nomenclature()
    nomenclature.visible = true
    nomenclature.grouped = formState.loading
    nomenclature.organizationId = userContext.currentOrganization

    val state = formState
    val context = context
    // Every check runs and sets its own error text before any return, so the user sees all failing
    // fields at once.
    var errorExists = false
    // trimmedLength ignores surrounding whitespace, so a price made only of spaces counts as
    // empty.
    if (state.price.trimmedLength() == 0) {
        state.article = context.getString(R.string.field_empty_error)
        state.notifyPropertyChanged(306)
        errorExists = true
    }

    // When loading (a group) is set, the title, unit, alcohol and PPE checks are all skipped.
    if (!state.loading) {
        if (state.title.isNullOrEmpty()) {
            state.titleError = context.getString(R.string.field_empty_error)
            state.notifyPropertyChanged(609)
            errorExists = true
        }

        // An agent is required only when contractorsLoaded is set.
        if (state.contractorsLoaded && state.selectedAgent == null) {
            state.agentInn = context.getString(R.string.field_empty_error)
            state.notifyPropertyChanged(530)
            errorExists = true
        }

        // errorText is later stored as the barcode, so alcohol-marked items must have one.
        if (state.unitType == MarkType.ALCOHOL.desc && state.errorText.isNullOrEmpty()) {
            state.gtin = context.getString(R.string.field_empty_error)
            state.notifyPropertyChanged(60)
            errorExists = true
        }

        if (state.unitType == MarkType.PPE.desc) {

            // EAN-13 check digit: odd positions are weighted by 3
            val subject = state.description
            // Length is checked before the digits are read, so short input never reaches
            // substring; non-digit characters fail the check before toInt is reached.
            // Example: 400638133393 gives weighted sum 89, (10 - 89 % 10) % 10 = 1, so the 13th
            // digit must be 1.
            if (subject.isEmpty() || subject.length != 13 || subject.any { it !in '0'..'9' }
                || (10 - (subject.substring(0, 1).toInt()
                    + 3 * subject.substring(1, 2).toInt()
                    + subject.substring(2, 3).toInt()
                    + 3 * subject.substring(3, 4).toInt()
                    + subject.substring(4, 5).toInt()
                    + 3 * subject.substring(5, 6).toInt()
                    + subject.substring(6, 7).toInt()
                    + 3 * subject.substring(7, 8).toInt()
                    + subject.substring(8, 9).toInt()
                    + 3 * subject.substring(9, 10).toInt()
                    + subject.substring(10, 11).toInt()
                    + 3 * subject.substring(11, 12).toInt()) % 10) % 10
                != subject.substring(12, 13).toInt()
            ) {
                state.errorCode = context.getString(R.string.ean_13_codes_error)
                state.notifyPropertyChanged(245)
                errorExists = true
            }
        }
    }

    // The JSON round trip makes a separate Nomenclature. The listed fields are then assigned
    // directly, so they hold the entity's values whatever the JSON form carries. Editing needs
    // currentOrganization to be non-null, or the !! throws.
    var existingEntity = currentNomenclature
    if (existingEntity != null) {
        val existingNomenclature = gson.fromJson(existingEntity.toJson(), Nomenclature::class.java)
        existingNomenclature.id = existingEntity.id
        existingNomenclature.organizationId = userContext.currentOrganization!!
        existingNomenclature.parentId = existingEntity.parentId
        existingNomenclature.picture = existingEntity.picture
        existingNomenclature.custom = existingEntity.custom
        existingNomenclature.sellingPrice = existingEntity.sellingPrice
        existingNomenclature.orgMemberPoints = existingEntity.orgMemberPoints
        nomenclature = existingNomenclature
    }

    // Groups get fixed values: no age limit, UNKNOWN marking, PRODUCT subject and unit code 0.
    if (nomenclature.grouped) {
        nomenclature.adultsOnly = false
        nomenclature.markType = MarkType.UNKNOWN
        nomenclature.paymentSubject = PaymentSubject.PRODUCT
        nomenclature.unitCode = 0L
    }
    nomenclature.type = GoodsType.DEFAULT

    // visibleFlag is notified only when it changes from false. The early return means no form
    // field reaches the nomenclature.
    if (errorExists) {
        if (!state.loading && !state.visibleFlag) {
            state.visibleFlag = true
            state.notifyPropertyChanged(14)
        }
        return
    }

    nomenclature.name = state.price
    nomenclature.focused = state.editable
    // Everything in this block applies only to goods, not groups.
    if (!nomenclature.grouped) {
        val unitName = state.selectedAgent
        if (!unitName.isNullOrEmpty()) {
            // Both !! require units to be loaded and to contain the selected name; otherwise this
            // throws NullPointerException.
            val matchedUnit = units!!.firstOrNull { it.name == state.selectedAgent }!!
            nomenclature.unitCode = matchedUnit.code.toLong()
        }
        // An empty title clears the VAT value instead of looking it up.
        val taxation = state.title
        if (taxation.isNullOrEmpty()) {
            nomenclature.vatValue = null
        } else {
            nomenclature.vatValue = Vat.fromDescription(taxation).vatValue()
        }

        nomenclature.paymentSubject = PaymentSubject.fromDescription(state.subtitle)
        // With enabledFlag set, MEDICAMENT and VETERINARY_DRUG switch to their prescription
        // variants; any other type maps directly from its description.
        if (state.enabledFlag && state.unitType == MarkType.MEDICAMENT.desc) {
            nomenclature.markType = MarkType.PRESCRIPTION_DRUG
        } else if(state.enabledFlag && state.unitType == MarkType.VETERINARY_DRUG.desc) {
            nomenclature.markType = MarkType.VETERINARY_PRESCRIPTION_DRUG
        } else {
            nomenclature.markType = MarkType.fromDescription(state.unitType)
        }
        nomenclature.gtin = state.description
        nomenclature.purchasePrice = MathUtils.parseOrZero(state.nomenclatureCode, 2)
        // An empty price field passes null to updatePrice rather than a parsed value.
        if (state.nomenclatureName.isNotEmpty()) {
            updatePrice(nomenclature, MathUtils.parseOrZero(state.nomenclatureName, 2))
        } else {
            updatePrice(nomenclature, null)
        }
        nomenclature.barcode = state.errorText
        nomenclature.vendorCode = state.measureUnit
        nomenclature.weighted = state.contractorsLoaded
        val pluCode = state.weightedUnit
        // Only all-digit input is taken: "0123" is stored, "12a" or "" leaves the existing pluCode
        // unchanged.
        if (!pluCode.isNullOrEmpty() && Pattern.compile("[0-9]+").matcher(pluCode).matches()) {
            nomenclature.pluCode = pluCode
        }
        nomenclature.adultsOnly = state.detailsVisible
        // Both agentType and searchText must be present to look up a contractor by short name; if
        // none matches, contractorId becomes null.
        val agentWantsSpecificType = !state.agentType.isNullOrEmpty() && !state.searchText.isNullOrEmpty()
        if (agentWantsSpecificType) {
            nomenclature.contractorActivityType = ContractorActivityType.fromDescription(state.agentType)
            val contractor = contractors?.firstOrNull { it.info.shortName == state.searchText }
            nomenclature.contractorId = contractor?.id
        } else {
            // This is true when agentType is empty and the stored contractor id equals the
            // selected one, including both being null. In that case the current contractor is kept
            // and the activity type is cleared.
            val resetValue = state.agentType.isNullOrEmpty()
                    && currentNomenclature?.contractorId == state.selectedContractor?.id
            if (resetValue) {
                nomenclature.contractorActivityType = null
                nomenclature.contractorId = currentNomenclature?.contractorId
            } else {
                val notSelected = context.getString(R.string.not_selected)
                // An agentType other than the not_selected text posts an error and returns, so
                // nothing is created.
                if (state.agentType != notSelected) {
                    errorMessage.postValue(Event(context.getString(R.string.calretec_toast_error_select_contractor)))
                    return
                }
                nomenclature.contractorActivityType = null
                nomenclature.contractorId = null
            }
        }
    }
    val categoryName = state.hint
    // A hint with no matching category sets parentId to null, overriding any copied parent. An
    // empty hint leaves parentId as it was.
    if (!categoryName.isNullOrEmpty()) {
        val category = calretec?.firstOrNull { it.name == state.hint }
        nomenclature.parentId = category?.id
    }

    val imagePath = unitName

    // Both branches create the item; a non-null path first stores the result of savePicture as the
    // picture.
    if (imagePath == null) {
        createNomenclature(nomenclature)
    } else {
        nomenclature.picture = nomenclatureInteractor.savePicture(imagePath)
        createNomenclature(nomenclature)
    }
}
