/*
 * Sends receipt items' mark codes for checking and passes the results into the fragment's view
 * model. When the USE_EXIST_DATA_ABOUT_MARKING_CODE preference is on, items that already hold a
 * check uuid get a response rebuilt from that stored data. That response is written onto the
 * matching receipt item and its row view model, and only the remaining items go to
 * crptRepository.validateMarkCodes. With the preference off, every item goes to the repository.
 * Each validated code is then routed to one of two view model checks, depending on whether its
 * response carries a local module result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnCode
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module.CzLocalModuleCdnResult
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.prefs.BoolPref

import app.util.showErrorSnackbar

import app.check.viewmodel.EvdaVikItemViewModel
import app.check.viewmodel.EvdaVikViewModel

class MarkCheckCoroutine(
    private val fragment: EvdaVikFragment,
    private val items: List<ReceiptItem>,
    private val entity: OrganizationEntity
) {
    /**
     * The preference is read twice, once to reuse stored results and once to pick the items to
     * send, so both reads have to agree for each item to be handled exactly once.
     */
    suspend fun execute() {
        // Items that already carry a check result reuse it instead of a new request
        if (fragment.prefs.getBoolean(BoolPref.USE_EXIST_DATA_ABOUT_MARKING_CODE)) {
            // A null markCheck or an empty uuid counts as not yet checked.
            val itemsWithExistingMark = items.filter {
                !it.markCheck?.uuid.isNullOrEmpty()
            }
            for (item: ReceiptItem in itemsWithExistingMark) {
                // Built from the stored check (its request id and time), so no new lookup is made
                // for this item.
                val markCodeResponse: MarkCodeProductResponse = MarkCodeProductResponse(
                    reqId = item.markCheck?.uuid,
                    reqTimestamp = item.markCheck?.checkTime
                )
                val markCodeResponseContainer: MarkCodeCzInfo = MarkCodeCzInfo(markCodeResponse)

                // A local module result is attached only when both inst and version were stored,
                // and it holds a single code marked not blocked; if info is null, the assignment
                // is skipped.
                if (!item.markCheck?.inst.isNullOrEmpty() && !item.markCheck?.version.isNullOrEmpty())
                    markCodeResponseContainer.info?.localModuleResult = CzLocalModuleCdnResult(
                        inst = item.markCheck?.inst,
                        version = item.markCheck?.version,
                        codes = listOf(CzLocalModuleCdnCode(isBlocked = false))
                    )

                val viewModel: EvdaVikViewModel = fragment.viewModel
                // This is the row view model with the same uid; it is null when the list is unset
                // or has no match, and then only the receipt item is updated.
                val markCodeProductInfo: EvdaVikItemViewModel? =
                    viewModel.items.value?.firstOrNull { it.item.uid == item.uid }
                viewModel.receiptContainer.receipt.items.firstOrNull { it.uid == item.uid }?.markCzResult =
                    markCodeResponseContainer
                if (markCodeResponseContainer.info != null && markCodeProductInfo != null)
                    markCodeProductInfo.markCodeResponseData.postValue(markCodeResponseContainer.info)
            }
        }
        // With the preference on, this is the exact complement of the reuse filter above, so no
        // item is both reused and sent.
        val itemsWithoutCdnResult: List<ReceiptItem> =
            if (fragment.prefs.getBoolean(BoolPref.USE_EXIST_DATA_ABOUT_MARKING_CODE)) {
                items.filter { it.markCheck?.uuid.isNullOrEmpty() }
            } else items
        // onAllChecked counts down the fragment's checkMarksLatch, and onError shows a snackbar
        // and sets the shared destroyed flag that is also passed in here.
        fragment.crptRepository.validateMarkCodes(
            items = itemsWithoutCdnResult,
            organizationEntity = entity,
            destroyedRef = fragment.destroyed,
            onValidCode = { item, markCodeProductResponseData ->
                if (markCodeProductResponseData.info?.localModuleResult != null) {
                    val viewModel: EvdaVikViewModel = fragment.viewModel
                    viewModel.verifyOfflineAuthState(
                        item.uid,
                        markCodeProductResponseData
                    )
                } else {
                    val viewModel: EvdaVikViewModel = fragment.viewModel
                    viewModel.verifyProductMarkCode(item.uid, markCodeProductResponseData)
                }
            },
            onAllChecked = { fragment.checkMarksLatch.countDown() },
            onError = { message ->
                fragment.activity?.showErrorSnackbar(message)
                fragment.destroyed.set(true)
            }
        )
    }
}
