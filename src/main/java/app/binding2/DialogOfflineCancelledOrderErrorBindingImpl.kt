/*
 * Wires an OfflineCancelledOrderErrorViewModel to a dialog's confirm button: clicking posts an
 * Event to the view model's errorLiveData. setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2 in dirtyFlags. executeBindings clears them and rebinds the button listener when either is
 * set. No observable field is registered, so onFieldChange ignores every change.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.ui.cancelledorder.OfflineCancelledOrderErrorViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * os[1] goes to the base class as the button. mapBindings fills os[0] with the root layout and
 * os[2] and os[3] from viewIdMap.
 */
class DialogOfflineCancelledOrderErrorBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DialogOfflineCancelledOrderErrorBinding(
    view,
    os[1] as Button,
    component) {
    /**
     * Created once, then retargeted to the current view model on later passes.
     */
    private var clickListenerViewModelEventAndroidViewViewOnClickListener: ClickListener? = null
    /**
     * -1 until init calls invalidateAll, which sets 0x2.
     */
    private var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap))

    init {
        val message = os[3] as TextView
        val title = os[2] as TextView
        (os[0] as ConstraintLayout).setTag(null)
        // Clears the tags mapBindings matched on; setRootTag then ties this binding to the root
        // view.
        confirmButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 617: the view model variable
        if (617 == variableId) {
            setViewModel(value as OfflineCancelledOrderErrorViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: OfflineCancelledOrderErrorViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: a full refresh replaces any pending bits with 0x2.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while either bit is pending, including the -1 start value.
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var javaLangObjectViewModelFlagNotNull: ClickListener? = null
        // 0x3 means the model was set or everything was refreshed. With a null view model the
        // listener stays null, and the button stops reacting.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                var value = clickListenerViewModelEventAndroidViewViewOnClickListener
                if (value == null) {
                    value = ClickListener()
                    clickListenerViewModelEventAndroidViewViewOnClickListener = value
                }
                value.value = viewModel
                javaLangObjectViewModelFlagNotNull = value
            }
            confirmButton.setOnClickListener(javaLangObjectViewModelFlagNotNull)
        }
    }

    class ClickListener : View.OnClickListener {
        var value: OfflineCancelledOrderErrorViewModel? = null

        override fun onClick(arg0: View) {
            // Event wraps a fresh Any, so the payload is only a signal; postValue delivers it to
            // observers on the main thread.
            value!!.errorLiveData.postValue(
                Event(
                    Any()
                )
            )
        }
    }
    companion object {
        @JvmStatic
        private val viewIdMap: SparseIntArray = SparseIntArray().apply {
            // Maps these view ids to slots 2 and 3 of the mapBindings array.
            put(R.id.title, 2)
            put(R.id.message, 3)
        }
    }
}
