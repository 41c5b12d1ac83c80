package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import android.os.Bundle
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.gson

/**
 * Restores a nomenclature passed as JSON in a bundle and adds it to the receipt.
 */
class LoadNomenclatureFromBundleCoroutine(
    private val fragment: ReceiptsRetailFragment,
    private val bundle: Bundle
) {

    suspend operator fun invoke() {
        // Throws if the bundle has no "CALRETEC_LIST_BUNDLE" string, so callers must put it
        // there first.
        val nomenclature = gson.fromJson(
            bundle.getString("CALRETEC_LIST_BUNDLE")!!,
            NomenclatureEntity::class.java
        )
        // The barcode waiting in the view model goes with the item, so a scan made before choosing
        // the item is kept.
        fragment.viewModel.addNomenclatureItem(
            nomenclature,
            fragment.viewModel.pendingBarcode,
            null
        )
    }

}
