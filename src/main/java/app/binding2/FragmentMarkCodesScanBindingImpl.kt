/*
 * Binds MarkCodesScanViewModel to the scan screen. executeBindings reads three observed sources
 * (current item, scanned code and actionTextState), turns them into the title counter, button
 * label, description, status and hint texts, and attaches two click listeners. onFieldChange,
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the views whose mask matches.
 * ScanNextClickListener drives the scan loop through requiredScanCount and currentIndex, and
 * finally launches runMarkAction.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.zenvitro.ActionMarkCodesScanFragmentToMarkActionDialog
import app.zenvitro.runMarkAction
import app.zenvitro.MarkCodesScanState
import app.zenvitro.MarkCodesScanViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.getbase.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

/**
 * Slot 0 of the mapped array is the root ConstraintLayout. Slots 1 to 5 are the bound texts and
 * button, and slots 6 and 7 come from sViewsWithIds.
 */
class FragmentMarkCodesScanBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    rootView: View,
    objects: Array<Any?>
) : FragmentMarkCodesScanBinding(
    bindingComponent,
    rootView,
    objects[4] as Button,
    objects[1] as TextView,
    objects[2] as TextView,
    objects[7] as FloatingActionButton,
    objects[5] as TextView,
    objects[3] as TextView,
    objects[6] as PreviewView
) {

    /**
     * Both listeners are created on the first rebind with a non-null view model and reused
     * afterwards. Only their viewModel field is repointed.
     */
    var descriptionListener: DescriptionClickListener? = null
    var scanListener: ScanNextClickListener? = null
    /**
     * Bits: 1 current item, 2 scanned code, 4 and 16 actionTextState field changes, 8 view model
     * set, 32 full invalidate. The -1 start sets every bit, but init replaces it with 32 through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Maps ten slots from the layout; sViewsWithIds supplies slots 6 to 9.
     */
    constructor(rootView: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds)
    )

    /**
     * Runs after the views are stored. setRootTag lets the binding be looked up from its root
     * view, and invalidateAll schedules the first full executeBindings.
     */
    init {
        retryButton.tag = null
        titleText.tag = null
        descriptionText.tag = null
        hintText.tag = null
        statusText.tag = null
        (objects[0] as ConstraintLayout).tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    /**
     * Sets bit 8, which every mask in executeBindings contains, so the next pass rereads all
     * sources and repoints the listeners. 617 is the same id that setVariable accepts.
     */
    override fun setViewModel(viewModel: MarkCodesScanViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    class DescriptionClickListener : View.OnClickListener {
        var viewModel: MarkCodesScanViewModel? = null

        /**
         * Relies on viewModel having been set, which executeBindings does before attaching the
         * listener. Opens the mark action dialog with the current item's description, or null when
         * there is no current item.
         */
        override fun onClick(view: View) {
            viewModel!!.let {
                view.findNavController().navigate(
                    ActionMarkCodesScanFragmentToMarkActionDialog(it.currentItem.value?.description)
                )
            }
        }
    }

    /**
     * Handles the retry button. Each click stores the scanned code on the current item, then asks
     * for another scan of the same item, launches the mark action on the last item, or moves to
     * the next item.
     */
    class ScanNextClickListener : View.OnClickListener {
        var viewModel: MarkCodesScanViewModel? = null

        override fun onClick(view: View) {
            val viewModel = viewModel!!
            // With no current item the click does nothing and no code is stored.
            val currentItem = viewModel.currentItem.value ?: return
            // A missing or empty set is replaced by a LinkedHashSet, which keeps scan order and
            // stores a repeated code only once.
            if (currentItem.elteTec.isNullOrEmpty()) currentItem.elteTec = LinkedHashSet()
            // scannedCode must hold a value here or the !! throws. executeBindings enables the
            // retry button only while a code is present.
            currentItem.elteTec?.add(viewModel.scannedCode.value!!)
            val markType = currentItem.markType
            val scannedCode = viewModel._scannedCodeData

            // Piece-counted items need one scan per unit before moving on
            if (markType != MarkType.OSU && markType != MarkType.PPE &&
                currentItem.isNotWeight() &&
                currentItem.quantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0 &&
                currentItem.quantity.toInt() != viewModel.requiredScanCount
            ) {
                // Example: quantity 3 with requiredScanCount 1 becomes 2, then 3 on the next
                // click. At 3 the condition fails and the code below runs. A fractional quantity
                // such as 2.5 has a nonzero remainder, so one scan suffices. Posting null disables
                // the button until the next scan.
                viewModel.requiredScanCount += 1
                return scannedCode.postValue(null)
            }

            // On the last index the mark action is launched in viewModelScope. currentIndex and
            // the scanned code are left unchanged.
            if (viewModel.currentIndex == viewModel.itemsForScan.size - 1) {
                viewModel.viewModelScope.launch { viewModel.runMarkAction() }
                return
            }

            val itemsForScan = viewModel.itemsForScan
            // currentIndex is incremented before the lookup, so this posts the next item.
            // postValue delivers it later on the main thread, while requiredScanCount below
            // changes at once.
            viewModel._currentItemData.postValue(itemsForScan[++viewModel.currentIndex])
            // The counter restarts one past the codes the next item already holds; for example,
            // two stored codes make it 3.
            viewModel.requiredScanCount = 1 + (itemsForScan[viewModel.currentIndex].elteTec?.size
                ?: 0)
            scannedCode.postValue(null)
        }
    }

    /**
     * Clears the dirty bits under the lock and computes every value before touching views. It then
     * writes only views whose mask intersects the taken bits: 43 title, 41 button label and
     * description, 42 status and button state, 40 listeners, 60 hint.
     */
    override fun executeBindings() {
        var buttonText: String? = null
        var description: String? = null
        var title: String? = null
        var flag: String? = null
        var text: String? = null
        var flag2 = false
        var descriptionListener: DescriptionClickListener? = null
        var scanListener: ScanNextClickListener? = null
        val viewModel = viewModel
        val dirtyFlags = synchronized(this) {
            mDirtyFlags.also { mDirtyFlags = 0L }
        }

        if (dirtyFlags and 63L != 0L) {
            if (dirtyFlags and 43L != 0L) {
                val currentItem = viewModel?.currentItem
                val scannedCode = viewModel?.scannedCode
                // Registering slots 0 and 1 on every pass keeps the observers on the current view
                // model's LiveData. These are the indices handled in onFieldChange.
                updateLiveDataRegistration(0, currentItem)
                updateLiveDataRegistration(1, scannedCode)
                val currentItemValue = currentItem?.value
                val scannedCodeValue = scannedCode?.value

                if (dirtyFlags and 41L != 0L) {
                    // The label reads done when there is no current item or currentIndex is the
                    // last index, and next otherwise. With three items and currentIndex 2 it reads
                    // done.
                    buttonText = when (viewModel) {
                        null -> null
                        else -> viewModel.context.getString(
                            when (currentItemValue) {
                                null -> R.string.done
                                else -> when (viewModel.currentIndex) {
                                    viewModel.itemsForScan.size - 1 -> R.string.done
                                    else -> R.string.next
                                }
                            }
                        )
                    }
                    description = currentItemValue?.description
                }

                if (dirtyFlags and 42L != 0L) {
                    when (viewModel) {
                        null -> {
                            flag = null
                            flag2 = false
                        }
                        else -> {
                            // The retry button is enabled only once a code is scanned; until then
                            // the status shows the not_scanned string.
                            flag2 = scannedCodeValue != null
                            flag = scannedCodeValue ?: viewModel.context.getString(R.string.not_scanned)
                        }
                    }
                } else flag = null

                // The title is requiredScanCount over the scans the item needs. Weight marks, PPE,
                // OSU and fractional quantities need one; otherwise the whole quantity is needed.
                // Quantity 4 with requiredScanCount 2 shows 2/4, and quantity 1.5 shows n/1.
                title = when (viewModel) {
                    null -> null
                    else -> when (currentItemValue) {
                        null -> ""
                        else -> {
                            val requiredQuantity: Int = when {
                                currentItemValue.isWeightMark() -> 1
                                currentItemValue.markType == MarkType.PPE -> 1
                                currentItemValue.markType == MarkType.OSU -> 1
                                currentItemValue.quantity.remainder(BigDecimal.ONE)
                                    .compareTo(BigDecimal.ZERO) != 0 -> 1
                                else -> currentItemValue.quantity.toInt()
                            }
                            "${viewModel.requiredScanCount}/$requiredQuantity"
                        }
                    }
                }
            }
            // Listeners exist only while a view model is set. With none, null is passed to
            // setOnClickListener below, which detaches them.
            if (dirtyFlags and 40L != 0L) {
                if (viewModel != null) {
                    val newScanISetListeners = this.descriptionListener
                        ?: DescriptionClickListener().also { this.descriptionListener = it }
                    newScanISetListeners.viewModel = viewModel

                    val newScanNextListener = this.scanListener
                        ?: ScanNextClickListener().also { this.scanListener = it }
                    newScanNextListener.viewModel = viewModel

                    scanListener = newScanNextListener
                    descriptionListener = newScanISetListeners
                } else {
                    scanListener = null
                    descriptionListener = null
                }
            }

            if (dirtyFlags and 60L != 0L) {
                // actionTextState is an Observable rather than LiveData and sits in slot 2, so its
                // field changes set bit 4 or 16 through onFieldChange.
                val markCodesScanStateObservable = viewModel?.actionTextState
                updateRegistration(2, markCodesScanStateObservable)
                text = markCodesScanStateObservable?.text
            }
        }

        if (dirtyFlags and 42L != 0L) {
            retryButton.isEnabled = flag2
            TextViewBindingAdapter.setText(statusText, flag)
        }

        if (dirtyFlags and 40L != 0L) {
            // Tapping the retry button advances the scan; tapping the hint opens the description
            // dialog.
            retryButton.setOnClickListener(scanListener)
            hintText.setOnClickListener(descriptionListener)
        }

        if (dirtyFlags and 41L != 0L) {
            TextViewBindingAdapter.setText(retryButton, buttonText)
            TextViewBindingAdapter.setText(descriptionText, description)
        }

        if (dirtyFlags and 43L != 0L) TextViewBindingAdapter.setText(titleText, title)
        if (dirtyFlags and 60L != 0L) TextViewBindingAdapter.setText(hintText, text)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Assigns 32 rather than OR-ing it in; 32 is in every mask, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Slot 0 is currentItem, 1 scannedCode and 2 actionTextState; returning true requests a
     * rebind. For slot 2 only field ids 0 and 6 mark anything, and both reach only the hint text
     * through mask 60.
     */
    override fun onFieldChange(index: Int, observable: Any, dirtyFlags: Int): Boolean {
        return when (index) {
            0 -> {
                observable as LiveData<*>
                onChangeCurrentItem(dirtyFlags)
            }
            1 -> {
                observable as LiveData<*>
                onChangeScanStatus(dirtyFlags)
            }
            2 -> {
                val onHintChanged = observable as MarkCodesScanState
                when (dirtyFlags) {
                    0 -> {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 4
                        }
                        true
                    }
                    6 -> {
                        synchronized(this) {
                            this.mDirtyFlags = this.mDirtyFlags or 16
                        }
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * A LiveData value change arrives with fieldId 0; any other id is ignored.
     */
    fun onChangeCurrentItem(fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            true
        } else false
    }

    fun onChangeScanStatus(fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            true
        } else false
    }

    /**
     * Only id 617 is accepted, matching the notification sent in setViewModel; other ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            617 -> {
                setViewModel(variable as MarkCodesScanViewModel?)
                true
            }
            else -> false
        }
    }

    companion object {
        // Views without binding expressions, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slots 6 and 7 are the preview and capture button passed to the constructor.
         */
        init {
            with(sViewsWithIds) {
                put(R.id.scanPreviewView, 6)
                put(R.id.flashlightButton, 7)
                put(R.id.layoutGroup, 8)
                put(R.id.titleTextView, 9)
            }
        }
    }
}
