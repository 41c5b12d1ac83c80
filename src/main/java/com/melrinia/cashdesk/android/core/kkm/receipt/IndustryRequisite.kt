/*
 * Holds one industry requisite for a receipt item: a fixed date, id and number plus a data string,
 * with optional recipe fields. It also builds these records for prescription and veterinary drug
 * items. The companion's builders read the first entry of item.industryRequisites, pick a data
 * template from its recipe flags and privilege percent, and fill the template's %s slots with
 * String.format. The overloads that take reqId and reqTimestamp use the CZ templates, which add
 * UUID and Time, and then pass the data through addLocalModuleCzInfo. The Fp variants rebuild a
 * requisite keeping only its data, and the Parcelable code carries all ten fields across a Parcel.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

/**
 * Industry requisite.
 */
data class IndustryRequisite(
    /**
     * Date of filling out industry props.
     * Format: dd.MM.yyyy
     */
    var date: String,
    /**
     * Code of industry.
     */
    var id: String,
    /**
     * Number of requested fact.
     */
    var number: String,
    /**
     * Value of requisite.
     */
    var data: String,

    var recipeSeries: String? = null,
    var recipeNumber: String? = null,
    var recipeRegistrationDate: java.util.Date? = null,
    var recipePrivilegePercent: java.math.BigDecimal? = null,
    var hasRecipe: Boolean? = null,
    var hasRequirement: Boolean? = null,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes fields in exactly the order createFromParcel reads them; changing one side without
     * the other shifts every later read. Each nullable Boolean is written as a presence int,
     * followed by its value only when present: null writes 0, false writes 1 then 0, and true
     * writes 1 then 1. Date and BigDecimal go through writeSerializable, so a null there is
     * carried as well.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(id)
        out.writeString(number)
        out.writeString(data)
        out.writeString(recipeSeries)
        out.writeString(recipeNumber)
        out.writeSerializable(recipeRegistrationDate)
        out.writeSerializable(recipePrivilegePercent)
        if (hasRecipe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasRecipe == true) 1 else 0)
        }
        if (hasRequirement == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasRequirement == true) 1 else 0)
        }
    }

    companion object {
        /**
         * Templates are filled positionally by String.format: each %s takes the next argument, so
         * every builder's argument list must follow the slot order, and too few arguments throw
         * MissingFormatArgumentException. This one takes only the mdlp value and is used when the
         * item has no stored requisites.
         */
        private const val PRESCRIPTION_DRUG_SID_DATA = "tm=mdlp&sid=%s&"

        /**
         * Slots ps, dn, dd and sid receive, in order, the recipe series, the recipe number, the
         * date from formatRecipeRegistrationDate and mdlp.
         */
        private const val PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE =
            "tm=mdlp&ps=%s&dn=%s&dd=%s&sid=%s&"

        /**
         * Uses the same slots as the recipe template, plus the fixed tr entry. The first overload
         * uses it when the privilege percent is 100 or more; the CZ overload uses it when the
         * percent equals BigDecimal(100).
         */
        private const val PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_FULL_PRIVILEGE =
            "tm=mdlp&tr=3108805&ps=%s&dn=%s&dd=%s&sid=%s&"

        /**
         * Adds ss after sid, filled with the subsidy amount from formatPrivilegePrice.
         */
        private const val PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_PRIVILEGE =
            "tm=mdlp&ps=%s&dn=%s&dd=%s&sid=%s&ss=%s&"

        /**
         * Takes the recipe number and the formatted registration date; it is chosen when the first
         * requisite's hasRecipe is true.
         */
        private const val VETERINARY_PRESCRIPTION_DRUG_WITH_RECIPE_SID_DATA =
            "tm=VPR&dn=%s&dd=%s&"

        /**
         * Has the same two slots as the VPR template; in the first veterinary overload it is used
         * whenever hasRecipe is anything other than true.
         */
        private const val VETERINARY_PRESCRIPTION_DRUG_WITH_REQUIREMENT_SID_DATA =
            "tm=VPT&dn=%s&dd=%s&"

        /**
         * The CZ variants end with UUID and Time slots, which take reqId and reqTimestamp after
         * all the other arguments.
         */
        private const val CZ_PRESCRIPTION_DRUG_SID_DATA = "tm=mdlp&sid=%s&UUID=%s&Time=%s&"

        private const val CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE =
            "tm=mdlp&ps=%s&dn=%s&dd=%s&sid=%s&UUID=%s&Time=%s&"

        private const val CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_FULL_PRIVILEGE =
            "tm=mdlp&tr=3108805&ps=%s&dn=%s&dd=%s&sid=%s&UUID=%s&Time=%s&"

        private const val CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_PRIVILEGE =
            "tm=mdlp&ps=%s&dn=%s&dd=%s&sid=%s&ss=%s&UUID=%s&Time=%s&"

        /**
         * Used only for an item with no stored requisites; it carries no tm entry.
         */
        private const val CZ_VETERINARY_PRESCRIPTION_DRUG_SID_DATA =
            "UUID=%s&Time=%s&"

        private const val CZ_VETERINARY_PRESCRIPTION_DRUG_WITH_RECIPE_SID_DATA =
            "tm=VPR&dn=%s&dd=%s&UUID=%s&Time=%s&"

        private const val CZ_VETERINARY_PRESCRIPTION_DRUG_WITH_REQUIREMENT_SID_DATA =
            "tm=VPT&dn=%s&dd=%s&UUID=%s&Time=%s&"

        @JvmField
        val CREATOR: Parcelable.Creator<IndustryRequisite> = object : Parcelable.Creator<IndustryRequisite> {
            // Kotlin evaluates these arguments left to right, and that keeps the reads aligned
            // with writeToParcel. The first four strings must be non-null or !! throws. For each
            // Boolean, the first readInt is the presence flag and the second readInt runs only
            // when that flag is nonzero, so a null consumes one int and a value consumes two.
            override fun createFromParcel(parcel: Parcel) = IndustryRequisite(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<IndustryRequisite?> = arrayOfNulls(size)
        }

        /**
         * Looks only at the first stored requisite; later entries are ignored and hasRecipe is not
         * consulted. A null or empty list gives the sid-only template. A null percent gives the
         * recipe template, a percent below 100 adds ss, and anything else gives the full-privilege
         * template. For example, a percent of 30 on an origPrice of 250.00 yields ss=7500.
         */
        fun prescriptionDrugRequisite(item: ReceiptItem, mdlp: String?): IndustryRequisite {
            var requisite: IndustryRequisite
            if (item.industryRequisites.isNullOrEmpty()) {
                val data = PRESCRIPTION_DRUG_SID_DATA.format(mdlp)
                requisite = IndustryRequisite(
                    "14.12.2018", "020", "1556", data
                )
            } else if (item.industryRequisites!!.first().recipePrivilegePercent == null) {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                val data = PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE.format(
                    item.industryRequisites!!.first().recipeSeries,
                    item.industryRequisites!!.first().recipeNumber,
                    recipeRegistrationDate,
                    mdlp,
                )
                requisite = IndustryRequisite(
                    "14.12.2018", "020", "1556", data
                )
            } else if (item.industryRequisites!!.first().recipePrivilegePercent!! < BigDecimal(100)) {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                val privilegePrice = formatPrivilegePrice(
                    item.origPrice,
                    item.industryRequisites!!.first().recipePrivilegePercent
                )
                val data = PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_PRIVILEGE.format(
                    item.industryRequisites!!.first().recipeSeries,
                    item.industryRequisites!!.first().recipeNumber,
                    recipeRegistrationDate,
                    mdlp,
                    privilegePrice,
                )
                requisite = IndustryRequisite(
                    "14.12.2018", "020", "1556", data
                )
            } else {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                val data = PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_FULL_PRIVILEGE.format(
                    item.industryRequisites!!.first().recipeSeries,
                    item.industryRequisites!!.first().recipeNumber,
                    recipeRegistrationDate,
                    mdlp,
                )
                requisite = IndustryRequisite(
                    "14.12.2018", "020", "1556", data
                )
            }
            return requisite
        }

        /**
         * Keeps only the data string: the given requisite's recipe fields and flags are dropped,
         * and the fixed drug date, id and number replace its own.
         */
        fun prescriptionDrugRequisiteFp(requisite: IndustryRequisite) = IndustryRequisite(
            "14.12.2018", "020", "1556", requisite.data
        )

        /**
         * Chooses VPR when the first requisite's hasRecipe is true and VPT otherwise, whatever
         * hasRequirement holds. Both branches fill the recipe number and the formatted
         * registration date.
         */
        fun veterinaryPrescriptionDrugRequisite(item: ReceiptItem): IndustryRequisite {
            var requisite: IndustryRequisite
            if (item.industryRequisites?.firstOrNull()?.hasRecipe == true) {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.firstOrNull()?.recipeRegistrationDate)
                val data = VETERINARY_PRESCRIPTION_DRUG_WITH_RECIPE_SID_DATA.format(
                    item.industryRequisites!!.firstOrNull()?.recipeNumber,
                    recipeRegistrationDate
                )
                requisite = IndustryRequisite(
                    "21.11.2023", "030", "1944", data
                )
            } else {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.firstOrNull()?.recipeRegistrationDate)
                val data = VETERINARY_PRESCRIPTION_DRUG_WITH_REQUIREMENT_SID_DATA.format(
                    item.industryRequisites!!.firstOrNull()?.recipeNumber,
                    recipeRegistrationDate
                )
                requisite = IndustryRequisite(
                    "21.11.2023", "030", "1944", data
                )
            }
            return requisite
        }

        /**
         * Keeps only the data string and wraps it with the fixed veterinary date, id and number.
         */
        fun veterinaryPrescriptionDrugRequisiteFp(requisite: IndustryRequisite) = IndustryRequisite(
            "21.11.2023", "030", "1944", requisite.data
        )

        /**
         * Formats the date as a two-digit year, month and day with no separators, using the
         * default time zone. A null date returns null, which String.format then writes into the
         * template as the text null.
         */
        private fun formatRecipeRegistrationDate(date: java.util.Date?): String? {
            return if (date != null) SimpleDateFormat("yyMMdd").format(date) else null
        }

        /**
         * Computes price times percent divided by 100, rounds half-up to two decimals and strips
         * the separator, giving the amount in hundredths as plain digits. For example, 250.00 at
         * 30 gives 0.30, then 75.0000, then 75.00, then "7500". Likewise, 10.05 at 50 gives
         * 5.0250, which rounds to 5.03 and becomes "503".
         */
        private fun formatPrivilegePrice(price: BigDecimal, privilegePercent: BigDecimal?): String {
            val priceWithSubsidy = price.multiply(privilegePercent?.movePointLeft(2))
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
            val pattern = Pattern.compile("[.,]")
            return pattern
                .matcher(priceWithSubsidy)
                .replaceAll("")
        }

        /**
         * Wraps the raw data with the veterinary date, id and number, without adding UUID, Time or
         * Inst/Ver.
         */
        fun industryRequisiteFp(data: String): IndustryRequisite {
            return IndustryRequisite("21.11.2023", "030", "1944", data)
        }

        /**
         * Every recipe branch requires hasRecipe == true, so a stored requisite with hasRecipe
         * null or false always goes to the copy fallback. When hasRecipe is true, a percent that
         * is null or numerically zero (0.00 too, via compareTo) gives the plain recipe template.
         * Any other percent below 100 gives the ss template, and a percent equal to
         * BigDecimal(100) gives the full-privilege template. Each result then gets Inst/Ver
         * appended when both values are non-empty.
         */
        fun prescriptionDrugRequisite(
            item: ReceiptItem,
            mdlp: String,
            reqId: String,
            reqTimestamp: String,
            inst: String?,
            version: String?,
        ): IndustryRequisite {
            var requisite =
                if (item.industryRequisites.isNullOrEmpty()) {
                    val data = CZ_PRESCRIPTION_DRUG_SID_DATA.format(
                        mdlp,
                        reqId,
                        reqTimestamp
                    )
                    IndustryRequisite(
                        "14.12.2018", "020", "1556", data
                    )
                } else if (item.industryRequisites!!.first().hasRecipe == true &&
                    (item.industryRequisites!!.first().recipePrivilegePercent == null ||
                        item.industryRequisites!!.first().recipePrivilegePercent!!.compareTo(BigDecimal.ZERO) == 0)
                ) {
                    val recipeRegistrationDate =
                        formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                    val data = CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE.format(
                        item.industryRequisites!!.first().recipeSeries,
                        item.industryRequisites!!.first().recipeNumber,
                        recipeRegistrationDate,
                        mdlp,
                        reqId,
                        reqTimestamp
                    )
                    IndustryRequisite(
                        "14.12.2018", "020", "1556", data
                    )
                } else if (item.industryRequisites!!.first().hasRecipe == true &&
                    item.industryRequisites!!.first().recipePrivilegePercent!! < BigDecimal(100)
                ) {
                    val recipeRegistrationDate =
                        formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                    val privilegePrice = formatPrivilegePrice(
                        item.origPrice,
                        item.industryRequisites!!.first().recipePrivilegePercent
                    )
                    val data = CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_PRIVILEGE.format(
                        item.industryRequisites!!.first().recipeSeries,
                        item.industryRequisites!!.first().recipeNumber,
                        recipeRegistrationDate,
                        mdlp,
                        privilegePrice,
                        reqId,
                        reqTimestamp
                    )
                    IndustryRequisite(
                        "14.12.2018", "020", "1556", data
                    )
                } else if (item.industryRequisites!!.first().hasRecipe == true &&
                    item.industryRequisites!!.first().recipePrivilegePercent!! == BigDecimal(100)
                ) {
                    val recipeRegistrationDate =
                        formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                    val data = CZ_PRESCRIPTION_DRUG_SID_DATA_WITH_RECIPE_AND_FULL_PRIVILEGE.format(
                        item.industryRequisites!!.first().recipeSeries,
                        item.industryRequisites!!.first().recipeNumber,
                        recipeRegistrationDate,
                        mdlp,
                        reqId,
                        reqTimestamp
                    )
                    IndustryRequisite(
                        "14.12.2018", "020", "1556", data
                    )
                } else {
                    // Otherwise a copy of the item's own first requisite is reused
                    item.industryRequisites!!.first().copy()
                }
            // In the fallback branch this reassigns data on the copy, so the item's own first
            // requisite keeps its data and a second call on the same item appends Inst/Ver once.
            requisite.data = addLocalModuleCzInfo(requisite.data, inst, version)
            return requisite
        }

        /**
         * Checks hasRecipe before hasRequirement, so a requisite with both set to true gets the
         * VPR template. UUID and Time are filled last, from reqId and reqTimestamp.
         */
        fun veterinaryPrescriptionDrugRequisite(
            item: ReceiptItem,
            reqId: String,
            reqTimestamp: String,
            inst: String?,
            version: String?,
        ): IndustryRequisite {
            val requisite: IndustryRequisite
            // Unlike the non-CZ overload, an empty list gets a template with only UUID and Time.
            // When neither hasRecipe nor hasRequirement is true, a copy of the first stored
            // requisite is returned.
            requisite = if (item.industryRequisites.isNullOrEmpty()) {
                val data = CZ_VETERINARY_PRESCRIPTION_DRUG_SID_DATA.format(
                    reqId,
                    reqTimestamp
                )
                IndustryRequisite(
                    "21.11.2023", "030", "1944", data
                )
            } else if (item.industryRequisites!!.firstOrNull()?.hasRecipe == true) {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                val data = CZ_VETERINARY_PRESCRIPTION_DRUG_WITH_RECIPE_SID_DATA.format(
                    item.industryRequisites!!.first().recipeNumber,
                    recipeRegistrationDate,
                    reqId,
                    reqTimestamp
                )
                IndustryRequisite(
                    "21.11.2023", "030", "1944", data
                )
            } else if (item.industryRequisites!!.firstOrNull()?.hasRequirement == true) {
                val recipeRegistrationDate =
                    formatRecipeRegistrationDate(item.industryRequisites!!.first().recipeRegistrationDate)
                val data = CZ_VETERINARY_PRESCRIPTION_DRUG_WITH_REQUIREMENT_SID_DATA.format(
                    item.industryRequisites!!.first().recipeNumber,
                    recipeRegistrationDate,
                    reqId,
                    reqTimestamp
                )
                IndustryRequisite(
                    "21.11.2023", "030", "1944", data
                )
            } else {
                // Otherwise a copy of the item's own first requisite is reused
                item.industryRequisites!!.first().copy()
            }
            // As with the drug variant, the fallback branch changes only the copy, so the item's
            // own first requisite is left as it is.
            requisite.data = addLocalModuleCzInfo(requisite.data, inst, version)
            return requisite
        }

        /**
         * Runs the first overload with the item and mdlp, then rewraps its data in a new instance
         * with the same fixed drug date, id and number.
         */
        fun prescriptionDrugRequisiteFp(
            item: ReceiptItem,
            mdlp: String?,
        ): IndustryRequisite {
            val requisite = prescriptionDrugRequisite(item, mdlp)
            return IndustryRequisite(
                "14.12.2018", "020", "1556", requisite.data
            )
        }

        /**
         * Runs the single-argument veterinary builder and rewraps its data with the veterinary
         * date, id and number.
         */
        fun veterinaryPrescriptionDrugRequisiteFp(item: ReceiptItem): IndustryRequisite {
            val requisite = veterinaryPrescriptionDrugRequisite(item)
            return IndustryRequisite(
                "21.11.2023", "030", "1944", requisite.data
            )
        }

        /**
         * Builds a bare UUID/Time requisite with no tm entry and no trailing & before passing it
         * to addLocalModuleCzInfo. For example, reqId a1, timestamp t1, inst i and version v give
         * UUID=a1&Time=t1&Inst=i&Ver=v; with an empty version the result is UUID=a1&Time=t1.
         */
        fun requisite(
            reqId: String,
            reqTimeStamp: String,
            inst: String?,
            version: String?,
        ): IndustryRequisite {
            // This anonymous function is invoked immediately, and its inner data shadows the outer
            // name only inside it.
            val data = fun(): String {
                val data = "UUID=$reqId&Time=$reqTimeStamp"
                return addLocalModuleCzInfo(data, inst, version)
            }()
            return IndustryRequisite("21.11.2023", "030", "1944", data)
        }

        /**
         * Appends only when inst and ver are both non-null and non-empty; if either one is
         * missing, data comes back unchanged. The added text begins with &, so it attaches
         * directly to the end of data.
         */
        private fun addLocalModuleCzInfo(data: String, inst: String?, ver: String?): String =
            if (!inst.isNullOrEmpty() && !ver.isNullOrEmpty()) {
                "$data&Inst=$inst&Ver=$ver"
            } else data
    }
}
