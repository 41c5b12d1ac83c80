/*
 * Read-only bundle of names, barcode and selling price for one nomenclature item, with every field
 * nullable.
 */
package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

class NomenclaturePriceInfo(
        val evneVexName: String? = null,
        val nomenclatureName: String? = null,
        val barcode: String? = null,
        val sellingPrice: BigDecimal? = null)
