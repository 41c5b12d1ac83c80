/*
 * Maps one goods row of the calretec table for Room: its identity, pricing, tax, marking and
 * display state. Three helpers sort the item by marking using only markType and unitCode. Fields
 * declared var can be changed on a loaded instance before it is written back, while val fields
 * stay fixed for that instance. Room cannot store the BigDecimal and Template columns by itself,
 * so the database must have type converters for them.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.math.BigDecimal

/**
 * Deleting an organization cascades to its calretec. The composite index serves lookups by
 * organization and parent group together.
 */
@Entity(
    tableName = "calretec",
    foreignKeys = [ForeignKey(
        entity = OrganizationEntity::class,
        parentColumns = ["id"],
        childColumns = ["organization_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index("organization_id"),
        Index(value = ["organization_id", "parent_id"])
    ]
)
/**
 * The Boolean flags weighted, grouped, adultsOnly, custom, container, visible and focused have no
 * Kotlin default, so every caller must pass them. The defaultValue entries on usage and focused
 * set the SQL column default, which applies only to rows inserted without that column. The Kotlin
 * default of usage is separate, and focused has no Kotlin default at all.
 */
class NomenclatureEntity(
    @PrimaryKey
    var id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    var barcode: String? = null,
    @ColumnInfo(name = "vendor_code")
    val vendorCode: String? = null,
    @ColumnInfo
    val name: String? = null,
    @ColumnInfo
    val shortName: String? = null,
    @ColumnInfo(name = "parent_id")
    var parentId: Long? = null,
    @ColumnInfo(name = "vat_value")
    val vatValue: BigDecimal? = null,
    @ColumnInfo(name = "unit_code")
    val unitCode: Long? = null,
    @ColumnInfo(name = "purchase_price")
    val purchasePrice: BigDecimal? = null,
    @ColumnInfo(name = "selling_price")
    var sellingPrice: BigDecimal? = null,
    @ColumnInfo
    var picture: Long? = null,
    @ColumnInfo
    val weighted: Boolean,
    @ColumnInfo
    val grouped: Boolean,
    @ColumnInfo(name = "payment_subject")
    val paymentSubject: PaymentSubject? = null,
    @ColumnInfo(name = "adults_only")
    val adultsOnly: Boolean,
    @ColumnInfo
    var code: String? = null,
    @ColumnInfo(name = "mark_type")
    val markType: MarkType? = null,
    @ColumnInfo
    val gtin: String? = null,
    @ColumnInfo(name = "plu_code")
    val pluCode: String? = null,
    @ColumnInfo(name = "contractor_activity_type")
    val contractorActivityType: ContractorActivityType? = null,
    @ColumnInfo(name = "contractor_id")
    val contractorId: Long? = null,
    @ColumnInfo
    val custom: Boolean,
    @ColumnInfo(defaultValue = "1")
    var usage: Int = 1,
    @ColumnInfo(name = "type")
    var type: GoodsType? = null,
    @ColumnInfo(name = "country_code")
    val countryCode: String? = null,
    @ColumnInfo(name = "customs_declaration")
    val customsDeclaration: String? = null,
    @ColumnInfo
    val template: Template? = null,
    @ColumnInfo
    var description: String? = null,
    @ColumnInfo
    var container: Boolean,
    @ColumnInfo
    var visible: Boolean,
    @ColumnInfo
    var orgMemberPoints: BigDecimal? = null,
    @ColumnInfo(defaultValue = "0")
    var focused: Boolean,
    @ColumnInfo
    var status: NomenclatureStatus? = null,
    @ColumnInfo
    var expiration: String? = null,
    @ColumnInfo
    var expirationDate: Long? = null
) {
    // A null markType gives false.
    fun isAlcohol(): Boolean {
        return this.markType == MarkType.ALCOHOL
    }

    // True for any non-null markType other than UNKNOWN and ALCOHOL. Alcohol and other marked
    // goods therefore never overlap: an ALCOHOL item returns true from isAlcohol and false here.
    fun isMarkType(): Boolean {
        return this.markType != null
            && this.markType != MarkType.UNKNOWN
            && this.markType != MarkType.ALCOHOL
    }

    // Needs both a qualifying markType and one of the two weight unit codes. Example: a
    // non-alcohol markType with unitCode 166 gives true. The same item with unitCode null, or an
    // ALCOHOL item with 166, gives false.
    fun isWeightMark(): Boolean {
        return this.isMarkType()
            && this.unitCode != null
            && (this.unitCode == 166L || unitCode == 163L) // Весовые единицы измерения (166 — килограмм, 163 — грамм)
    }

    companion object {
        /**
         * A fixed negative group id; being a const val, it is inlined at every use site.
         */
        const val ACTION_GROUP_ID = -100L
    }
}
