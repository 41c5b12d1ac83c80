/*
 * Holds one catalogue item as a data class whose fields all have defaults, so it can be built
 * empty and filled in later; most fields are mutable and nullable, while expiration and
 * expirationDate are fixed at construction. Its methods classify the item by mark type: the
 * private checks filter out missing, unknown and alcohol marks, and isWeightMark combines them
 * with the unit code.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

import com.melrinia.cashdesk.android.core.beans.CompositeGood
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.math.BigDecimal

data class Nomenclature(
    var id: Long? = null,
    var organizationId: String? = null,
    var barcode: String? = null,
    var vendorCode: String? = null,
    var name: String? = null,
    var shortName: String? = null,
    var parentId: Long? = null,
    var vatValue: BigDecimal? = null,
    var unitCode: Long? = null,
    var purchasePrice: BigDecimal? = null,
    var sellingPrice: BigDecimal? = null,
    var picture: Long? = null,
    var weighted: Boolean = false,
    var grouped: Boolean = false,
    var paymentSubject: PaymentSubject? = null,
    var adultsOnly: Boolean = false,
    var code: String? = null,
    var markType: MarkType? = null,
    var gtin: String? = null,
    var pluCode: String? = null,
    var visible: Boolean = true,
    var contractorActivityType: ContractorActivityType? = null,
    var contractorId: Long? = null,
    var contractor: Contractor? = null,
    var custom: Boolean = false,
    var evneVexRelations: List<TradeObjectNomenclature>? = null,
    var type: GoodsType? = null,
    var usage: Int = 1,
    var compositeGoods: List<CompositeGood>? = null,
    var barcodes: List<String>? = null,
    var countryCode: String? = null,
    var customsDeclaration: String? = null,
    var template: Template? = null,
    var description: String? = null,
    var container: Boolean = false, // тара
    var nomenclatureFeatures: List<NomenclatureFeature>? = null,
    var orgMemberPoints: BigDecimal? = null,
    var focused: Boolean = false,
    var status: NomenclatureStatus? = null,
    val expiration: String? = null,
    val expirationDate: Long? = null
) {
    // Compares codes rather than enum identity, so a null mark type and one whose code equals
    // UNKNOWN's both count as unmarked.
    private fun hasMarkType(): Boolean = markType != null && markType?.code != MarkType.UNKNOWN.code

    // Excludes alcohol marks, so an alcohol item is never a weight mark whatever its unit code.
    private fun isMarkType(): Boolean = hasMarkType() && !isAlcohol()

    // Matches on code, so any MarkType sharing ALCOHOL's code counts as alcohol.
    fun isAlcohol(): Boolean = markType?.code == MarkType.ALCOHOL.code

    fun isWeightMark(): Boolean {
        return if (isMarkType() && unitCode != null) {
            // unit codes counted as weight units
            when (unitCode) {
                // For example, unit 166 with a non-alcohol, known mark gives true; the same unit
                // with an alcohol mark gives false.
                166L, 163L -> true
                else -> false
            }
        } else {
            // Reached when the mark is missing, unknown or alcohol, or the unit code is null.
            false
        }
    }
}
