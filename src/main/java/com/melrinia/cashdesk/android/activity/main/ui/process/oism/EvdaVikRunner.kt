/*
 * Runs the mark-code check for a receipt inside a printer-service execute call, with a success
 * callback and an error callback. The organization and cashier name are fetched before the
 * connection opens. On the connection, it picks the marked items that still lack a result and
 * makes sure the shift is open, possibly waiting on a latch. It then starts the local and online
 * checks and blocks on the fragment's checkMarksLatch. It then trims invalidMarksByItem to the
 * marks still rejected and posts EvdaVikRunnable to the UI thread with 0, 1 or 2 for the
 * destroyed, finished and error outcomes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import androidx.lifecycle.viewModelScope
import app.base.Event
import app.check.viewmodel.EvdaVikRunnable
import app.check.viewmodel.marksValidated
import app.util.AppSettings
import app.util.ShiftHelper
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class EvdaVikRunner(
    private val fragment: EvdaVikFragment,
    private val activity: MainActivity,
    private val receiptContainer: ReceiptContainerEntity,
) {

    suspend fun run() {
        // Starts empty and is handed to ReceiptSubmitAction as a holder it may fill; nothing in
        // this method reads it afterwards.
        val tradeObjectRef = Ref.ObjectRef<EvneVexEntity>()

        // The !! throws before any printer work if no current organization is set.
        val organization = fragment.viewModel.organizationRepository
            .fetchOrganization(fragment.userContext.currentOrganization!!)
        // Both message lambdas show a snackbar only while the fragment has an activity; otherwise
        // the message is dropped.
        val cashierName = fragment.viewModel.onlineOrdersRepository.getLocalCashierName(
            fragment.prefs,
            fragment.userContext,
            { fragment.activity?.let { hostActivity -> showErrorSnackbar(hostActivity, it) } },
            { fragment.activity?.let { hostActivity -> showMessageSnackbar(hostActivity, it) } }
        )

        activity.kkmService2.execute(
            { connection, kkmSetting ->
                val markedItems = AppSettings.filterMarkedItems(fragment.viewModel.receiptContainer)
                val itemsToProceed = ArrayList<ReceiptItem>()

                // For example, markResult 0 with info.code 0 is skipped, but markResult null or
                // -10 is kept, and so is markResult 0 with info.code -10. A CZ result whose info
                // is null gives a null code, which is not -10, so that item is skipped if
                // markResult is set.
                markedItems.filter { item ->
                    // Пропускаем позиции, у которых есть и результат проверки (не -10),
                    // и ответ ЧЗ с info.code, отличным от -10

                    // 1. Условие: markResult отсутствует или равен -10
                    val hasNoMarkResult = item.markResult == null || item.markResult == -10

                    // 2. Условие: ответа ЧЗ нет или в нём info.code = -10
                    val hasNoCzResult = item.markCzResult == null || item.markCzResult!!.info?.code == -10

                    hasNoMarkResult || hasNoCzResult

                }.forEach { item ->
                    // Добавляем отфильтрованные элементы в рабочий список
                    itemsToProceed.add(item)
                }

                // Stays null unless ReceiptSubmitAction assigns a latch; the await below then does
                // nothing.
                val lock = Ref.ObjectRef<CountDownLatch?>()
                if (!fragment.navArgs.oismDisabled) {
                    // Проверяем смену и ждём, пока lock.element (если он задан) не будет освобождён
                    val sessionAlarmTime = ShiftHelper.ensureShiftOpen(
                        connection,
                        receiptContainer.receipt.cashier,
                        "1" == fragment.prefs.getString(StringPref.PRINT_SHIFT_REPORTS),
                        ReceiptSubmitAction(
                            lock,
                            fragment,
                            cashierName,
                            organization,
                            tradeObjectRef,
                            receiptContainer
                        ),
                        ShiftStateToggler(fragment)
                    )

                    lock.element?.await()

                    // The alarm is scheduled with the time returned by ensureShiftOpen, and only
                    // after any shift latch has been released.
                    if (fragment.userContext.getBooleanProperty(BoolPref.SESSION_CLOSE_ALARM)) {
                        fragment.printerViewModel.scheduleSessionAlarm(sessionAlarmTime)
                    }
                }

                // Проверка кодов маркировки
                if (!fragment.navArgs.oismDisabled) {
                    connection.validateMarkCodes(
                        itemsToProceed,
                        receiptContainer.receipt.type,
                        fragment.destroyed,
                        CheckStatusListener(fragment),
                        CheckMarksLatchReleaser(fragment),
                        fragment.navArgs.checkInOnlineMode
                    )
                }

                if (!fragment.navArgs.czDisabled) {
                    // Runs at the same time as the local validation on the IO dispatcher. It is
                    // not joined directly, so this thread meets it only through checkMarksLatch.
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        MarkCheckCoroutine(fragment, itemsToProceed, organization).execute()
                    }
                }

                // Ждём окончания проверки кодов
                fragment.checkMarksLatch.await()

                // The destroyed flag is checked again after the wait. If it is set, outcome 0 is
                // posted when the fragment is still added, and the pruning is skipped.
                if (fragment.destroyed.get()) {
                    if (fragment.isAdded) {
                        fragment.requireActivity().runOnUiThread(EvdaVikRunnable(fragment, 0))
                    }
                    return@execute
                }

                // Blocks this callback thread until the suspend call returns, so the pruning below
                // sees its effects.
                runBlocking { fragment.viewModel.marksValidated() }

                // Убираем из списка коды, прошедшие проверку, и пустые группы
                val emptyKeys = ArrayList<String>()
                // Marks are removed through the iterator, and empty keys are gathered and removed
                // after the loop, because changing the map or list during a for-each would throw
                // ConcurrentModificationException.
                for (entry in fragment.viewModel.invalidMarksByItem.entries) {
                    val iterator = entry.value.iterator()
                    while (iterator.hasNext()) {
                        val mark = iterator.next()
                        // If no receipt item has the mark's uid, all three checks below are false
                        // and the mark stays.
                        val item = fragment.viewModel.receiptContainer.receipt.items
                            .firstOrNull { it.uid == mark.receiptItemUUID }
                        val codes = item?.markCzResult?.info?.codes
                        val localCodes = item?.markCzResult?.info?.localModuleResult?.codes
                        val checkByClient = item?.markCzResult?.info?.localModuleResult?.checkByClient == true
                        // An empty codes list, or a null first entry, gives false: let on null
                        // yields null, which is not true.
                        val isCodeValid = !codes.isNullOrEmpty() &&
                            codes[0]?.let { MarkCodeProductResponse.isMarkValid(it) } == true
                        // A null isBlocked does not count as allowed, because only an explicit
                        // false passes.
                        val isLocalCodeAllowed = !localCodes.isNullOrEmpty() && localCodes[0]?.isBlocked == false
                        // One passing test is enough: a valid online code, an unblocked local
                        // code, or a check marked as done by the client.
                        if (isCodeValid || isLocalCodeAllowed || checkByClient) {
                            iterator.remove()
                        }
                    }
                    if (entry.value.isEmpty()) {
                        emptyKeys.add(entry.key)
                    }
                }
                for (key in emptyKeys) {
                    fragment.viewModel.invalidMarksByItem.remove(key)
                }

                // The saving and loaded flags are cleared only when no rejected marks remain.
                if (fragment.viewModel.invalidMarksByItem.isEmpty()) {
                    fragment.viewModel.saving = false
                    fragment.viewModel.loaded = false
                }

                // Outcome 1 is posted whether or not any rejected marks remain.
                fragment.requireActivity().runOnUiThread(EvdaVikRunnable(fragment, 1))
            },
            { error, dump ->
                // Обработка ошибки
                fragment.destroyed.set(true)
                // The dump is logged first, then the stack trace, which keeps the two entries
                // together in the log.
                fragment.logger.log("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438 \u041a\u041c (\u041e\u0418\u0421\u041c): $dump")
                fragment.logger.log(error.stackTraceToString())
                // Falls back to the oism_error string when the throwable has no message. postValue
                // can be called from any thread.
                fragment.viewModel.errorMessage.postValue(
                    Event(
                        (error.message
                            ?: fragment.requireContext()
                                .getString(R.string.oism_error)))
                )
                // The error outcome 2 is posted only while the fragment is attached, since
                // requireActivity would throw otherwise.
                if (fragment.isAdded) {
                    fragment.requireActivity().runOnUiThread(EvdaVikRunnable(fragment, 2))
                }
            }
        )
    }
}
