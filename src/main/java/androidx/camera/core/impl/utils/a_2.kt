/*
 * Runs one of many small actions later, chosen by an integer kind fixed at construction, on two
 * values captured with it. run() checks the kind, casts the two untyped values to the types that
 * branch expects and either forwards them to one static call or does the work in place. The inline
 * branches merge a loaded page of orders into view-model state, keep an input field and a dynamic
 * field in step, navigate, read a byte stream and report payment results. Each caller must pass
 * values matching its kind, because a wrong type fails only when run() casts it, as a
 * ClassCastException.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.navigation.fragment.findNavController
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import app.resource.BluetoothConnection
import com.melrinia.cashdesk.android.activity.main.ui.orders.search.SearchOrdersFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.adapters.BindablePagingRecyclerViewAdapter
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.Page
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.pay_me.PayMeProtocol
import com.melrinia.cashdesk.android.twocan.TwoCanProtocol
import com.google.android.material.textfield.TextInputLayout
import payment.driver.MultiLanmeVex
import dynamicfields.DynamicField
import app.orders.my.OrderListFragment
import app.ui.orders.OnlineOrderItemModel
import app.receipts.retail.ActionReceiptsRetailToAddCorrection
import app.receipts.retail.ReceiptEvent
import app.hilt.fragment3.UnassignedOrdersFragment
import app.pagination.PageState
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import ru.elsatra.PMCore.Network.Rest.Models.Responses.PurchaseResult

// Runs one of several deferred actions, selected by kind, on the two captured values.
class a_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Always builds kind 11, storing the runnable as first and the queue as second, the reverse of
     * the parameter order; the kind 11 branch swaps them back.
     */
    constructor(queue: DispatchQueue, runnable: Runnable) : this(11, runnable, queue)

    /**
     * Any kind outside 0 to 28, negatives included, reaches the else branch and is treated as a
     * driver configuration update.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 to 16 only cast both values and pass them to one static call, first then
            // second, except kind 11.
            0 -> Threads.a(first as Runnable, second as CountDownLatch)
            1 -> DualSurfaceProcessor.g(first as DualSurfaceProcessor, second as SurfaceOutput)
            2 -> DualSurfaceProcessor.i(first as DualSurfaceProcessor, second as SurfaceRequest)
            3 -> AudioSource.h(first as AudioSource, second as BufferProvider)
            4 -> AudioSource.d(first as AudioSource, second as CallbackToFutureAdapter.Completer<*>)
            5 -> AudioSource.a(first as AudioSource, second as AudioSource.AudioSourceCallback)
            6 -> AudioSource.l(first as AudioSource.AudioSourceCallback, second as Throwable)
            7 -> ViewTransition.a(first as ViewTransition, second as Array<View>)
            8 -> ResourcesCompat.FontCallback.b(first as ResourcesCompat.FontCallback, second as Typeface)
            9 -> FragmentStrictMode.b(first as FragmentStrictMode.Policy, second as Violation)
            10 -> FragmentStrictMode.a(first as String, second as Violation)
            // Argument order is swapped to match how the secondary constructor stored the queue
            // and runnable.
            11 -> DispatchQueue.a(second as DispatchQueue, first as Runnable)
            12 -> ProfileInstallerInitializer.a(first as ProfileInstallerInitializer, second as Context)
            13 -> `MultiInstanceInvalidationClient$callback$1`.e(first as MultiInstanceInvalidationClient, second as Array<String?>)
            // The nullable cast lets a null second value through to the call instead of failing.
            14 -> TransactionExecutor.a(first as Runnable, second as TransactionExecutor?)
            15 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                first as ExtensionEmbeddingBackend.SplitListenerWrapper,
                second as List<SplitInfo>
            )
            16 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                second as WindowLayoutInfo
            )
            17 -> {
                val fragment = first as OrderListFragment
                val page = second as Page<OnlineOrderContainer>

                // The loading row is removed only while the loading flag is still set; the adapter
                // cast fails if the list uses any other adapter type.
                if (fragment.viewModel.loading) {
                    (fragment.binding.recyclerView.adapter as BindablePagingRecyclerViewAdapter)
                        .updateState(BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null)
                }
                val viewModel = fragment.viewModel
                // Newly loaded orders go first, followed by the orders already shown
                val list = ArrayList<Any>()
                // Each order is wrapped together with the view model's toastMessage, unlike kind
                // 18.
                list.addAll(page.items.map { OnlineOrderItemModel(it, viewModel.toastMessage) })
                if (!viewModel.pageState.value?.items.isNullOrEmpty()) {
                    list.addAll(viewModel.pageState.value?.items!!)
                }
                // Example: 40 already loaded plus a page of 20 gives 60, so against a reported
                // total of 55 the next check marks the last page.
                viewModel.loadedCount += page.items.size
                viewModel.loading = false
                // Both loading flags are cleared before the new state is published, whatever the
                // page held.
                viewModel.requestInProgress.set(false)
                // When the server reports a total, the last page is reached once the running count
                // reaches or passes it; without a total, an empty page marks the end.
                viewModel.isLastPage = if (page.total != null) {
                    // A comparison rather than equality means a total that the count overshoots
                    // still sets isLastPage.
                    viewModel.loadedCount >= page.total!!
                } else {
                    page.items.isEmpty()
                }
                // The page counter advances once per handled page, even when the page is empty.
                viewModel.currentPage++
                viewModel.mutablePageState.postValue(PageState(list, false))
            }
            18 -> {
                val fragment = first as UnassignedOrdersFragment
                val page = second as Page<OnlineOrderContainer>

                if (fragment.viewModel.loading) {
                    (fragment.binding.itemList.adapter as BindablePagingRecyclerViewAdapter)
                        .updateState(BindablePagingRecyclerViewAdapter.State.REMOVE_LOADING, null)
                }
                val viewModel = fragment.viewModel
                // Newly loaded orders go first, followed by the orders already shown
                val list = ArrayList<Any>()
                // Orders are wrapped without a toast message; otherwise this mirrors kind 17 step
                // for step.
                list.addAll(page.items.map { OnlineOrderItemModel(it) })
                if (!viewModel.pageState.value?.items.isNullOrEmpty()) {
                    list.addAll(viewModel.pageState.value?.items!!)
                }
                viewModel.loadedCount += page.items.size
                viewModel.loading = false
                viewModel.requestInProgress.set(false)
                // Same end-of-list rule as kind 17: reaching or passing the reported total, or an
                // empty page when no total is given.
                viewModel.isLastPage = if (page.total != null) {
                    viewModel.loadedCount >= page.total!!
                } else {
                    page.items.isEmpty()
                }
                viewModel.currentPage++
                viewModel.mutablePageState.postValue(PageState(list, false))
            }
            19 -> {
                val fragment = first as SearchOrdersFragment
                val bundle = second as Bundle
                // The search view is expanded first, then the barcode from the bundle is set as
                // the query and submitted because the second argument is true.
                fragment.getSearchView().isIconified = false
                fragment.getSearchView().setQuery(bundle.getString("barcode"), true)
            }
            20 -> {
                val layout = first as TextInputLayout
                val field = second as DynamicField
                // The field's text is written only when it differs, so an update that leaves the
                // text unchanged triggers no further write back through kind 21.
                if (layout.getEditText()?.text.toString() != field.text.get()) {
                    layout.getEditText()?.setText(field.text.get())
                }
            }
            21 -> {
                val ed = first as Editable?
                val field = second as DynamicField
                // A null Editable turns into the string "null" here, so it is compared and stored
                // as that text.
                if (ed.toString() != field.text.get()) {
                    field.text.set(ed.toString())
                }
            }
            22 -> {
                val fragment = first as EvriTorFragment
                val sum = second as View

                // The clicked view is passed straight to the view model's sum handler.
                fragment.viewModel.onSumClick(sum)
            }
            23 -> {
                val fragment = first as ReceiptsRetailFragment
                val receiptItem = second as ReceiptContainerEntity

                // Navigates with the receipt id and its type serialized to JSON; the !! throws if
                // serialization yields null.
                fragment.findNavController().navigate(
                    ActionReceiptsRetailToAddCorrection(
                        receiptItem.id,
                        receiptItem.receipt.type.toJson()!!,
                        null
                    )
                )
            }
            24 -> {
                val fragment = first as ReceiptsRetailFragment
                val indexEvent = second as ReceiptEvent.ReceiptIndex

                // Moves the pager to the event's index with a smooth scroll.
                fragment.binding.pager.setCurrentItem(indexEvent.index, true)
            }
            25 -> {
                val inputStream = first as InputStream?
                val blConnection = second as BluetoothConnection

                try {
                    // Reads one byte at a time, blocking on each read, until the thread is
                    // interrupted, the stream reports end with -1, or an IOException ends the
                    // loop.
                    while (!Thread.interrupted()) {
                        val b = inputStream?.read()
                        if (b == -1) {
                            Log.d("KKT", "Входящий поток закрыт")
                            break
                        }
                        // The int is narrowed to a byte, so values 128 to 255 become negative,
                        // e.g. 200 is stored as -56.
                        blConnection.receivedBytes.add(b?.toByte())
                    }
                } catch (ex: IOException) {
                    Log.w("KKT", "Поток прерван", ex)
                }
                // This closing message is logged on every exit from the loop, including after a
                // caught IOException.
                Log.d("KKT", "Поток отсылки исходящих данных закрыт")
            }
            26 -> {
                val pm = first as PayMeProtocol
                // The failure is reported with a fresh RuntimeException and the purchase result's
                // message; nothing happens when onFail is null.
                pm.onFail?.invoke(
                    RuntimeException(),
                    (second as PurchaseResult).message
                )
            }
            27 -> {
                val transactionId = first as String
                val pm = second as PayMeProtocol
                // Builds a successful result marked as a refund, carrying the captured transaction
                // id and the protocol object's current amount.
                val result = TransactionInfo(OperationStatus.SUCCESS)
                result.provider = CardTerminalProvider.PAY_ME.name
                result.cardTerminalProvider = CardTerminalProvider.PAY_ME
                result.refund = true
                result.transactionId = transactionId
                result.amount = pm.amount

                // The user-facing message is sent before onSuccess, which receives the result and
                // null as its second argument.
                pm.requestContext?.onMessage?.invoke("Транзакция успешно завершена")
                pm.onSuccess?.invoke(result, null)
            }
            // Forwards the protocol object and context to its static start call.
            28 -> TwoCanProtocol.launchStartService(first as TwoCanProtocol, second as Context)
            else -> {
                // The bundle replaces the delegate's configuration; when the delegate is null the
                // safe call skips the assignment.
                val driver = first as MultiLanmeVex
                val pm = second as Bundle
                driver.delegate?.configuration = pm
            }
        }
    }
}
