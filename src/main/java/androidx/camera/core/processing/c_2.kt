/*
 * Runs one of twelve tasks, chosen by a, with the captured values b, c and d cast to the types
 * that case expects. Cases 0 to 7 only forward these values to static helpers of camera, audio and
 * Room classes. Cases 8 and 9 work on the payment input fields of an EvriTorFragment, case 10
 * opens the correction screen for a retail receipt, and any larger value reaches a branch that
 * throws. The casts run inside each branch, so a mismatch between a and the captured values fails
 * only when run is called.
 */
package androidx.camera.core.processing

import android.text.Editable
import android.view.Surface
import androidx.camera.core.ImageProcessor
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.fragment.findNavController
import androidx.room.QueryInterceptorDatabase
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptsRetailFragment
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.facebook.imagepipeline.producers.j_2
import com.facebook.imagepipeline.producers.n_2
import com.facebook.imagepipeline.producers.v0_2
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref
import app.payment.retail.EvriTorActionRunnable
import app.receipts.retail.ActionReceiptsRetailToAddCorrection
import java.util.concurrent.Executor

class c_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        when (a) {
            // Cases 0 to 7 add no logic of their own: argument order and types must match each
            // helper exactly, since c and d are passed on in their captured positions.
            0 -> DefaultSurfaceProcessor.k(
                b as DefaultSurfaceProcessor,
                c as Runnable,
                d as Runnable
            )
            1 -> InternalImageProcessor.a(
                b as InternalImageProcessor,
                c as ImageProcessor.Request,
                d as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
            )
            2 -> SurfaceProcessorNode.a(
                b as SurfaceProcessorNode,
                c as SurfaceEdge,
                d as Map.Entry<Surface, SurfaceOutput>
            )
            3 -> DualSurfaceProcessor.d(
                b as DualSurfaceProcessor,
                c as Runnable,
                d as Runnable
            )
            4 -> AudioSource.j(
                b as AudioSource,
                c as Executor,
                d as AudioSource.AudioSourceCallback
            )
            5 -> BufferedAudioStream.c(
                b as BufferedAudioStream,
                c as AudioStream.AudioStreamCallback,
                d as Executor
            )
            6 -> QueryInterceptorDatabase.f(
                b as QueryInterceptorDatabase,
                c as String,
                d as Array<Any>
            )
            7 -> QueryInterceptorDatabase.g(
                b as QueryInterceptorDatabase,
                c as String,
                d as List<Any>
            )
            8 -> {
                val fragment = b as EvriTorFragment
                val type = c as PaymentType
                // The caller reads the result back through this ObjectRef. Every holder whose
                // payment type converts to type overwrites element, so the last match wins; with
                // no match, element keeps its earlier value.
                val textInputLayout = d as Ref.ObjectRef<TextInputLayout?>
                EvriTorFragment.DEFAULT_VALUE.also {
                    for (holder in fragment.amountsViewModel.maxLength) {
                        if (type == PaymentTypeEnum.convertToPaymentType(holder.paymentType?.basePaymentType)) {
                            textInputLayout.element = holder.inputLayout
                        }
                    }
                }
            }
            9 -> {
                val fragment = b as EvriTorFragment
                val s = c as Editable?
                val basePaymentType = d as PaymentTypeEnum
                EvriTorFragment.DEFAULT_VALUE.also {
                    for (holder in fragment.amountsViewModel.maxLength) {
                        val editText = holder.inputLayout?.editText
                        val itemPaymentType = holder.paymentType?.basePaymentType
                        // When counterM is set, only CASH fields change: an empty one is disabled
                        // and a filled one is enabled, while fields of other types keep their
                        // state.
                        if (fragment.amountsViewModel.counterM) {
                            if (itemPaymentType == PaymentTypeEnum.CASH
                                && editText?.text.toString().isEmpty()
                            ) {
                                editText?.isEnabled = false
                            } else if (itemPaymentType == PaymentTypeEnum.CASH
                                && editText?.text.toString().isNotEmpty()
                                && editText != null
                            ) {
                                editText.isEnabled = true
                            }
                        } else if (s.toString().isEmpty()
                            && holder.paymentType?.basePaymentType == basePaymentType
                        ) {
                            editText?.isEnabled = true
                        } else if (itemPaymentType == basePaymentType && editText != null && !editText.isFocused
                            && editText.text.toString().isEmpty()
                        ) {
                            editText.isEnabled = false
                        } else if (itemPaymentType == basePaymentType && editText != null) {
                            editText.isEnabled = true
                        }
                        // This check runs for every holder, whatever the branches above did. Each
                        // CARD field with text posts its own EvriTorActionRunnable with mode 1 to
                        // the UI thread.
                        if (holder.paymentType?.basePaymentType == PaymentTypeEnum.CARD) {
                            val text = holder.inputLayout?.editText?.text
                            if (text != null && text.isNotEmpty()) {
                                fragment.requireActivity().runOnUiThread(EvriTorActionRunnable(
                                    fragment,
                                    1
                                ))
                            }
                        }
                    }
                }
            }
            10 -> {
                val fragment = b as ReceiptsRetailFragment
                val currentReceipt = c as ReceiptContainerEntity
                val kkmInfo = d as KkmInfo
                // The receipt type's JSON is asserted non-null, so a null result throws before
                // navigation; the FFD version's JSON is passed as it is.
                fragment.findNavController().navigate(
                    ActionReceiptsRetailToAddCorrection(
                        currentReceipt.id,
                        currentReceipt.receipt.type.toJson()!!,
                        kkmInfo.ffdVersion.toJson()
                    )
                )
            }
            else -> {
                // Values of a above 10 land here. The casts run before the throw, so values of the
                // wrong type fail with ClassCastException instead.
                val producer = b as n_2
                val consumer = c as j_2
                val context = d as v0_2
                producer.javaClass
                // This path always ends with a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
