/*
 * Checks the marked items of a retail receipt against the cash register and the marking service,
 * then tells the fragment whether to refresh or go on. It loads the trade object and organization
 * and may purge stored sold codes. It then runs one register job. When marking checks are on, the
 * job opens the shift and validates codes, and when the second check is on it starts
 * MarkCheckCoroutine in the background. It then blocks on fragment.checkMarksLatch. The shared
 * fragment.refreshRequired flag chooses the outcome: refresh (action 0), or prune
 * soldMarkCodesByUid and go on (action 1).
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.evdavik.nav.RetailEvdaVikAction
import app.util.ShiftHelper
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Borrows the fragment's view model, latches and flags rather than holding state of its own, so
 * run must come after the fragment has set up checkMarksLatch and refreshRequired.
 */
class EvdaVikCoroutine(
    private val fragment: RetailEvdaVikFragment,
    private val activity: MainActivity,
    private val receiptContainer: ReceiptContainerEntity,
) {
    suspend fun run() {
        // Both lookups use !!, so run throws if the user context has no current trade object or
        // organization.
        val toid = fragment.viewModel.tradeObjectRepository.tradeObjectDao.findTradeObjectById(fragment.userContext.currentTradeOject!!)
        val organization = fragment.viewModel.organizationRepository.fetchOrganization(fragment.userContext.currentOrganization!!)

        if (fragment.userContext.getBooleanProperty(BoolPref.LOCAL_STORAGE_OF_SOLD_KM)) {
            // Seven days is 604,800,000 ms, so with now = T every stored sold code older than T −
            // 604,800,000 is deleted.
            fragment.viewModel.deleteOldSoldCodes(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))
        }

        // The first lambda is the register job and the second the error callback, and each ends by
        // posting a RetailEvdaVikAction to the UI thread.
        activity.kkmService2.execute(
            { kkm, _ ->
                val products = fragment.viewModel.getMarkableItems()

                if (!fragment.args.oismDisabled) {
                    // Starts empty. The report launcher gets the reference and may put a latch in
                    // it, so the await below blocks only if it did.
                    val shiftMonitor = Ref.ObjectRef<CountDownLatch?>()

                    val sessionId = ShiftHelper.ensureShiftOpen(
                        kkm,
                        receiptContainer.receipt.cashier,
                        fragment.prefs.getString(StringPref.PRINT_SHIFT_REPORTS) == "1",
                        CashdeskReportLauncher(
                            shiftMonitor,
                            fragment,
                            organization,
                            toid,
                            receiptContainer
                        ),
                        ShiftStateHandler(fragment),

                    )

                    // Waits with no timeout, so the shift report step finishes before sessionId is
                    // used and codes are validated.
                    shiftMonitor.element?.await()

                    if (fragment.userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
                        fragment.printerViewModel.scheduleSessionAlarm(sessionId)
                    }
                }

                if (!fragment.args.oismDisabled) {

                    // The fragment's refreshRequired flag is handed to the validation, and the
                    // branch at the end reads it after the latch.
                    kkm.validateMarkCodes(
                        products,
                        receiptContainer.receipt.type,
                        fragment.refreshRequired,
                        OismStatusHandler(fragment),
                        CheckMarksReleaser(fragment),
                        fragment.args.isCheckInOnlineMode
                    )
                }

                if (!fragment.args.czDisabled) {
                    // Runs concurrently on the IO dispatcher. This thread does not join it and
                    // only meets it again through checkMarksLatch.
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        MarkCheckCoroutine(
                            fragment,
                            products,
                            organization
                        ).run()
                    }
                }

                // Blocks this thread with no timeout until the latch is counted down to zero.
                fragment.checkMarksLatch.await()

                if (fragment.refreshRequired.get()) {
                    // requireActivity throws when the fragment is detached, so the UI step is
                    // skipped in that case.
                    if (fragment.isAdded) {
                        fragment.requireActivity().runOnUiThread(RetailEvdaVikAction(fragment, 0))
                    }
                } else {
                    // runBlocking runs the suspend step to completion before pruning starts.
                    runBlocking { ReadyStateCoroutine(fragment).run() }

                    // Collects keys so that they are removed after the forEach and the map is not
                    // changed while it is being iterated.
                    val forRemove = mutableListOf<String>()

                    // Drop required marks whose check passed (valid or unblocked code) and which have no tobacco error
                    fragment.viewModel.soldMarkCodesByUid.forEach {

                        // An explicit iterator lets entries be removed from each list in place.
                        val iterator = it.value.iterator()
                        while (iterator.hasNext()) {
                            val required = iterator.next()

                            val item = fragment.viewModel.receiptContainer.receipt.items.firstOrNull { item -> item.uid == required.receiptItemUUID }

                            val itemState = fragment.viewModel.itemsState.value?.find { it.item.uid == required.receiptItemUUID }

                            val processed = itemState?.processedSource?.value

                            // An entry is kept when its item state is already processed.
                            if (itemState != null && processed == true) {
                                continue
                            } else {
                                val codes = item?.markCzResult?.info?.codes
                                val code = codes?.firstOrNull()

                                // If the marking service gives no valid first code, the local
                                // module result decides instead.
                                if (codes.isNullOrEmpty() || item == null || code == null || !MarkCodeProductResponse.isMarkValid(
                                        code
                                    )
                                ) {
                                    val localCodes =
                                        item?.markCzResult?.info?.localModuleResult?.codes
                                    // The entry is kept unless the local first code has isBlocked
                                    // exactly false, so a null isBlocked counts as blocked.
                                    if (localCodes.isNullOrEmpty() || item == null ||
                                        item.markCzResult?.info?.localModuleResult?.codes?.firstOrNull()?.isBlocked != false
                                    ) {
                                        continue
                                    }
                                }

                                // Both paths that reach here make sure item is not null.
                                val errorTobacco =
                                    item.markCzResult?.info?.errorTobaccoMessage

                                if (!errorTobacco.isNullOrEmpty()) {
                                    continue
                                }

                                iterator.remove()

                            }
                        }
                        // A key whose list is now empty is removed below.
                        if (it.value.isEmpty()) {
                            forRemove.add(it.key)
                        }
                    }

                    forRemove.forEach {
                        fragment.viewModel.soldMarkCodesByUid.remove(it)
                    }

                    // Once no sold codes are left, the blocked-code and price-check flags are
                    // cleared.
                    if (fragment.viewModel.soldMarkCodesByUid.isEmpty()) {
                        fragment.viewModel.hasBlockedMarkCode = false
                        fragment.viewModel.isPriceCheckEnabled = false
                    }

                    if (fragment.isAdded) {
                        fragment.requireActivity().runOnUiThread(RetailEvdaVikAction(fragment, 1))
                    }
                }
            },
            { error, dump ->
                fragment.refreshRequired.set(true)
                fragment.logger.log("Ошибка проверки КМ (ОИСМ): $dump")
                fragment.logger.log(error.stackTraceToString())

                // Falls back to the oism_error string when the exception has no message.
                fragment.viewModel.errorMessage.postValue(Event(error.message ?: fragment.requireContext().getString(
                    R.string.oism_error
                )))

                if (fragment.isAdded) {
                    fragment.requireActivity().runOnUiThread(RetailEvdaVikAction(fragment, 0))
                }
            })
    }
}
