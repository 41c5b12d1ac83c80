/*
 * Binds a BoxScanViewModel to the scan screen. The screen has a status line showing the scanned
 * count against the expected box count, a label and a capture button driven by the current
 * barcode, and a click listener that records that barcode. Changes reach mDirtyFlags as bits (1
 * for scanned count, 2 for barcode, 4 for a new model, 8 for a full invalidate), and
 * executeBindings applies only the view groups whose masks they touch. A capture click feeds back
 * through the same path: posting the new count and a null barcode wakes the LiveData observers,
 * which set bits 1 and 2, refresh the status and disable the button.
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
import androidx.lifecycle.MutableLiveData
import app.base.Event
import app.box.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.activity.R
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Slot 0 is the root layout, and slots 4 to 8 are located through sViewsWithIds. Each cast here
 * must match the base constructor's parameter order.
 */
class FragmentBoxesScanBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentBoxesScanBinding(bindingComponent, root, bindings[3] as Button, bindings[1] as TextView, bindings[2] as TextView, bindings[6] as FloatingActionButton, bindings[5] as FloatingActionButton, bindings[4] as PreviewView) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    @JvmField
    var addItemClickListener: AddItemClickListener? = null

    /**
     * mDirtyFlags starts with all bits set, so bindings count as pending until invalidateAll in
     * init replaces them with bit 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        this.captureButton.setTag(null)
        this.statusView.setTag(null)
        this.timerView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bit 4 lies in masks 0xd, 0xe and 0xc. A new model therefore refreshes the status text, the
     * barcode views and the click listener.
     */
    override fun setCameraState(boxScan: BoxScanViewModel?) {
        this.cameraState = boxScan
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * This handles local field 0, the scanned-count LiveData. Field id 0 is a change of the whole
     * object and sets bit 1, which refreshes only the status text.
     */
    fun onLiveDataChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val boxScan = this.cameraState
        var androidXDatabindingViewDataBindingSafeUnboxBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValueLengthInt0ViewINVISIBLEViewVISIBLE: Int = View.VISIBLE
        var androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNull1: Boolean = false
        var androidXDatabindingViewDataBindingSafeUnboxBoxScan: String? = null
        var androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNullBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValue: String? = null
        var callbackVMAddBarcodePreviewViewAddItemClickListener1: AddItemClickListener? = null

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd is bits 1, 4 and 8. For example, 3 scanned codes against 5 expected box barcodes
            // give "3 из 5". With no model, the text stays null.
            if ((dirtyFlags and 0xdL) != 0L) {
                // read boxScan.scannedCountLiveData
                val boxScanScannedCountLiveData = boxScan?.scannedCountLiveData
                updateLiveDataRegistration(0, boxScanScannedCountLiveData)
                if (boxScan != null) {
                    val boxScanScannedCountLiveDataValue = boxScan.scannedCountLiveData.value
                    // read boxScan.boxBarcodes.size()
                    val boxScanBoxBarcodesSize = boxScan.boxBarcodes.size
                    androidXDatabindingViewDataBindingSafeUnboxBoxScan = boxScanScannedCountLiveDataValue.toString() + " из " + boxScanBoxBarcodesSize
                }
            }
            // 0xe is bits 2, 4 and 8. Re-registering barcodeOutput as local field 1 sends its
            // later changes to onChangeBoxScanBarcodeOutput.
            if ((dirtyFlags and 0xeL) != 0L) {
                // read boxScan.barcodeOutput
                val boxScanBarcodeOutput = boxScan?.barcodeOutput
                updateLiveDataRegistration(1, boxScanBarcodeOutput)
                val boxScanBarcodeOutputValue: String? = boxScanBarcodeOutput?.value

                if (boxScan != null) {
                    // An empty barcode keeps the label INVISIBLE, so it still holds its layout
                    // space. The capture button is enabled for any non-null value, even an empty
                    // one. With no model, the defaults leave the label VISIBLE and the button
                    // disabled.
                    androidXDatabindingViewDataBindingSafeUnboxBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValueLengthInt0ViewINVISIBLEViewVISIBLE = if (boxScanBarcodeOutputValue != null && boxScanBarcodeOutputValue.length != 0) View.VISIBLE else View.INVISIBLE
                    androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNull1 = boxScanBarcodeOutputValue != null
                    androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNullBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValue = boxScan.context.getString(R.string.scanned_box_number, boxScanBarcodeOutputValue)
                }
            }
            // Without a model no listener is built, so captureButton receives null and stops
            // handling clicks. The listener is created once and reused, with only its model
            // reference swapped.
            if ((dirtyFlags and 0xcL) != 0L && boxScan != null) {
                val listener = addItemClickListener ?: AddItemClickListener().also { addItemClickListener = it }
                listener.value = boxScan
                callbackVMAddBarcodePreviewViewAddItemClickListener1 = listener
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.captureButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNull1)
            TextViewBindingAdapter.setText(
                this.timerView,
                androidXDatabindingViewDataBindingSafeUnboxBoxScanBarcodeOutputValueJavaLangObjectNullBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValue)
            this.timerView.setVisibility(androidXDatabindingViewDataBindingSafeUnboxBoxScanContextGetStringRVStringScannedBoxNumberBoxScanBarcodeOutputValueLengthInt0ViewINVISIBLEViewVISIBLE)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.captureButton.setOnClickListener(callbackVMAddBarcodePreviewViewAddItemClickListener1)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(
                this.statusView,
                androidXDatabindingViewDataBindingSafeUnboxBoxScan)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the scanned-count LiveData and local field 1 is the barcode LiveData,
     * matching the registrations in executeBindings. Other ids are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObj as MutableLiveData<*>?
                return onLiveDataChanged(fieldId)
            }
            1 -> {
                return onChangeBoxScanBarcodeOutput((localFieldObj as LiveData<*>?), fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 counts here. It sets bit 2, which lies only in mask 0xe, so the capture
     * button state and the label are refreshed.
     */
    private fun onChangeBoxScanBarcodeOutput(boxScanBarcodeOutput: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 617 is accepted, the id that setCameraState notifies. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setCameraState(variable as BoxScanViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class AddItemClickListener : View.OnClickListener {
        @JvmField
        var value: BoxScanViewModel? = null

        /**
         * This requires value to be set, which executeBindings does before attaching the listener.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val barcodeOutput = viewModel.barcodeOutput

            // The barcode is appended without a check for repeats, so the same code scanned twice
            // counts twice. The completion event is posted only when the count equals the expected
            // box count exactly.
            if (barcodeOutput.value != null) {
                val list = viewModel.scannedBarcodes
                list.add(barcodeOutput.value!!)
                viewModel.scannedCountLiveData.postValue(list.size)

                // every box barcode has been scanned
                if (list.size == viewModel.boxBarcodes.size) {
                    viewModel.messageOutput.postValue(Event(Any()))
                }
            }
            // The barcode is cleared in every case, and postValue delivers on the main thread
            // later. The resulting rebind disables the capture button and hides the label until a
            // new code arrives.
            viewModel.barcodeOutput.postValue(null)
        }
    }

    companion object {
        /**
         * The slots filled here are 4 to 8. Slots 4 to 6 are the ones the constructor reads.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            it.put(R.id.scanPreviewView, 4)
            it.put(R.id.flashlightButton, 5)
            it.put(R.id.doneButton, 6)
            it.put(R.id.layoutGroup, 7)
            it.put(R.id.titleTextView, 8)
        }
    }
}
