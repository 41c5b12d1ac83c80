/*
 * Applies a result bundle to a receipt. Gson decodes the NomenclatureEntity JSON stored under
 * "CALRETEC_LIST_BUNDLE", and the fragment's view model adds it to the receipt along with the
 * pending barcode and the nav controller.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson

import java.math.BigDecimal

class ReceiptElreLiaBundleHandler(
    private val bundle: Bundle,
    private val fragment: ReceiptElreLiaBarcodeFragment
) {

    fun handleBundle() {
        val nomenclature = gson.fromJson(
            bundle.getString("CALRETEC_LIST_BUNDLE")!!,
            NomenclatureEntity::class.java
        )
        fragment.run {
            viewModel.apply {
                // Weighted items get a null quantity and all others a quantity of one. The !! on
                // the bundle string and on receipt throws NullPointerException if either is null.
                addNomenclatureToReceipt(nomenclature, pendingBarcode, receipt!!,
                    findNavController(),
                    if (nomenclature.weighted) null else BigDecimal.ONE)
            }
        }
    }
}
