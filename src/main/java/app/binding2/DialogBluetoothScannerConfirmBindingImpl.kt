/*
 * Binds the Bluetooth scanner confirm dialog to a BluetoothReplaceViewModel. The receipt's device
 * name and address fill the two texts, the confirm flag picks the icon and hides or shows the
 * title, and the status icon posts an event on click. The receipt is watched through local field
 * 0, so its property changes come back through onFieldChange and onChangeVmReceipt as dirty bits.
 * executeBindings then reapplies only the views those bits touch.
 */
package app.binding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.base.Event
import bluetoothscanner.BluetoothReplaceViewModel
import bluetoothscanner.BluetoothScannerDeviceInfo
import com.melrinia.cashdesk.android.activity.R

class DialogBluetoothScannerConfirmBindingImpl private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) :
        DialogBluetoothScannerConfirmBinding(component, view, bindings[1] as ImageView, bindings[3] as TextView, bindings[2] as TextView
) {
    var mCallbackClick: StatusClickListener? = null
    /**
     * Bits: 0x1 receipt replaced or wholly changed, 0x2 view model set, 0x4 and 0x8 the two
     * watched receipt properties, 0x10 full rebind.
     */
    var mDirtyFlags = -1L

    @JvmField
    val statusIcon: ImageView

    /**
     * No id table is passed, so all five slots come from views tagged for binding.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null))

    init {
        iconImage.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        statusIcon = bindings[4] as ImageView
        statusIcon.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeVmReceipt(obj as BluetoothScannerDeviceInfo?, i2)
            else -> return false
        }
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        when (i) {
            617 -> setViewModel(obj as BluetoothReplaceViewModel?)
            else -> z = false
        }
        return z
    }

    override fun setViewModel(bluetoothReplaceViewModel: BluetoothReplaceViewModel?) {
        this.mViewModel = bluetoothReplaceViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var j3: Long
        val bluetoothReplaceViewModel: BluetoothReplaceViewModel?
        var drawable: Drawable? = null
        val i: Int
        val str: String?
        var clickListener: StatusClickListener? = null
        val str2: String?
        synchronized(this) {
            j3 = mDirtyFlags
            mDirtyFlags = 0
        }
        bluetoothReplaceViewModel = mViewModel
        if (((j3 and 31L) != 0L)) {
            val receipt = bluetoothReplaceViewModel?.receipt
            // Called on every pass under mask 31, so a new view model or receipt moves the
            // observer to the current receipt, or drops it when either is null.
            updateRegistration(0, receipt)
            // Mask 23 holds bits 0x1, 0x2, 0x4 and 0x10, so a change of receipt property 578 (bit
            // 0x4) re-reads the name; mask 27 swaps 0x4 for 0x8 for the address. For example, with
            // dirty bits 4: 4&23=4 sets the subtitle, while 4&27=0 and 4&18=0 leave the title and
            // icon untouched.
            str = if ((j3 and 23L) != 0L && receipt != null) receipt.deviceName else null
            str2 = if ((j3 and 27L) != 0L && receipt != null) receipt.deviceAddress else null
            // Mask 18 (0x10|0x2) limits the icon, click listener and title visibility to a new
            // view model or a full rebind; with a null view model the icon is cleared and the
            // title stays visible.
            if ((j3 and 18L) != 0L) {
                val booleanValue: Boolean
                if (bluetoothReplaceViewModel != null) {
                    clickListener = mCallbackClick
                    if (clickListener == null) {
                        clickListener = StatusClickListener()
                        mCallbackClick = clickListener
                    }
                    clickListener.viewModel = bluetoothReplaceViewModel
                    val confirmed = bluetoothReplaceViewModel.confirm
                    val context: Context = bluetoothReplaceViewModel.context
                    // A confirmed device gets the confirm icon and a hidden title; otherwise it
                    // gets the error icon and a visible title.
                    if (confirmed) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_confirm)
                    } else {
                        drawable = ContextCompat.getDrawable(context, R.drawable.ic_error_circle)
                    }
                    booleanValue = bluetoothReplaceViewModel.confirm
                }
                else {
                    drawable = null
                    booleanValue = false
                }
                j3 = if (booleanValue) j3 or 64L else j3 or 32L
                i = if (booleanValue) View.GONE else View.VISIBLE
            } else {
                clickListener = null
                i = 0
            }
        } else {
            clickListener = null
            str2 = null
            str = null
            i = 0
        }
        if ((j3 and 18L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, drawable)
            statusIcon.setOnClickListener(clickListener)
            titleText.setVisibility(i)
        }
        if ((j3 and 27L) != 0L) {
            TextViewBindingAdapter.setText(titleText, str2)
        }
        if ((j3 and 23L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, str)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        super.requestRebind()
    }

    private fun onChangeVmReceipt(bluetoothScannerDeviceInfo: BluetoothScannerDeviceInfo?, i: Int): Boolean {
        // Field id 0 is what data binding reports when the whole object changes; 578 and 557 map
        // to bits 0x4 and 0x8, and any other property returns false, so no rebind is requested.
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        } else if (i == 578) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        } else if (i != 557) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
    }

    class StatusClickListener : View.OnClickListener {
        var viewModel: BluetoothReplaceViewModel? = null

        override fun onClick(view: View) {
            // The listener is only installed while a view model is bound, so viewModel is set
            // whenever a click arrives; each click posts a new Event.
            this.viewModel!!.events.postValue(Event(Any()))
        }
    }
}
