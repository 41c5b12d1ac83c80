/*
 * Binds the restore dialog's button, label and progress bar to a RestoreOnlineOrderViewModel.
 * setModel, a change of model.loading and invalidateAll set bits 0x2, 0x1 and 0x4 in mDirtyFlags.
 * When any of the three is set, executeBindings takes and clears them, re-registers the loading
 * observable and updates visibility; when 0x2 or 0x4 is set, it also re-points the cached click
 * listeners. Pressing the button sets loading and starts the restore coroutine; pressing the label
 * posts a false restore result.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.nav.restoreorder.restoreOnlineOrderCoroutine
import app.nav.restoreorder.RestoreOnlineOrderViewModel
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.R

/**
 * Slots 0 to 3 are the root layout, label, progress bar and action button; slot 4 comes from
 * sViewsWithIds.
 */
class DialogOnlineOrderRestoreBindingImpl private constructor(
    root: View, bindingComponent: DataBindingComponent?, bindings: Array<*>
) : DialogOnlineOrderRestoreBinding(
    bindingComponent, root,
    bindings[3] as Button,
    bindings[1] as TextView,
    bindings[2] as ProgressBar
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    var mDirtyFlags: Long = -1L

    /**
     * Cached so each pass re-points the same listener objects rather than creating new ones.
     */
    var mModelToggleView1: ToggleClickListener? = null
    var mModelDisableView2: DisableClickListener? = null

    init {
        this.actionButton.setTag(null)
        this.labelView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        setRootTag(root)
        // Queues the first pass, so the views match the initially null model.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setModel(model: RestoreOnlineOrderViewModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags.or(0x2L)
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            617 -> {
                setModel(variable as RestoreOnlineOrderViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x4 is inside both masks used in executeBindings, forcing listeners and visibility to be
     * rewritten.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The first parameter is the local slot (0 is the loading registration) and the third is the
     * property id from the observable.
     */
    public override fun onFieldChange(fieldId: Int, `object`: Any?, fieldId2: Int): Boolean {
        when (fieldId) {
            0 -> return onChangeModelLoading(`object` as ObservableBoolean?, fieldId2)
        }
        return false
    }

    private fun onChangeModelLoading(Model_loading: ObservableBoolean?, fieldId: Int): Boolean {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags.or(0x1L)
            }
            return true
        }
        return false
    }

    public override fun executeBindings(): Unit {
        var flagsModel = 0L
        var modelLoadingGet: ObservableBoolean? = null
        var modelToggleView1: ToggleClickListener? = null
        var tmpModelLoadingGetGetVISIBLE0: Int = 0
        var tmpModelLoadingGetGetVISIBLE: Int = 0
        var tmpModelLoadingGetGet: Boolean = false
        var modelDisableView2: DisableClickListener? = null
        // Flags are read and cleared together, so a change during the pass schedules another one.
        synchronized(this) {
            flagsModel = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = this.model
        val modelModel = 7L and flagsModel

        if (modelModel != 0L) {

                // read model.loading
                modelLoadingGet = model?.loading
            // Re-registering on each relevant pass follows model replacement; a null model
            // unregisters slot 0.
            updateRegistration(0, modelLoadingGet)

            // read model.loading.get()
            tmpModelLoadingGetGet = if (modelLoadingGet != null) modelLoadingGet.get() else false

            if (modelModel != 0L) {
                if (tmpModelLoadingGetGet) {
                    flagsModel = flagsModel.or(0x10L)
                    flagsModel = flagsModel.or(0x40L)
                }
                else {
                    flagsModel = flagsModel.or(0x8L)
                    flagsModel = flagsModel.or(0x20L)
                }
            }


            // read model.loading.get() ? View.VISIBLE : View.GONE
            tmpModelLoadingGetGetVISIBLE = if (tmpModelLoadingGetGet) View.VISIBLE else View.GONE

            // read model.loading.get() ? View.GONE : View.VISIBLE
            tmpModelLoadingGetGetVISIBLE0 = if (tmpModelLoadingGetGet) View.GONE else View.VISIBLE
        }

        val modelModel4 = 6L and flagsModel

        if ((flagsModel and 6L) != 0L) {

                // A null model leaves both listeners null, so setting them below detaches the
                // clicks.
                if (model != null) {
                    modelToggleView1 = mModelToggleView1
                    if (modelToggleView1 == null) {
                        modelToggleView1 = ToggleClickListener()
                        mModelToggleView1 = modelToggleView1
                    }
                    modelToggleView1!!.value = model
                } else {
                    modelToggleView1 = null
                }

                if (model != null) {
                    modelDisableView2 = mModelDisableView2
                    if (modelDisableView2 == null) {
                        modelDisableView2 = DisableClickListener()
                        mModelDisableView2 = modelDisableView2
                    }
                    modelDisableView2!!.value = model
                } else {
                    modelDisableView2 = null
                }
        }
        if (modelModel4 != 0L) {
            // The action button gets ToggleClickListener and the label gets DisableClickListener.
            this.actionButton.setOnClickListener(modelToggleView1)
            this.labelView.setOnClickListener(modelDisableView2)
        }
        if (modelModel != 0L) {
            this.actionButton.visibility = tmpModelLoadingGetGetVISIBLE0
            this.progressBar.setVisibility(tmpModelLoadingGetGetVISIBLE)
        }
    }
    /**
     * Posts a false restoreResult; value!! throws if clicked before a model has been bound.
     */
    class DisableClickListener : View.OnClickListener{
        public var value: RestoreOnlineOrderViewModel? = null

        public override fun onClick(arg0: View) {
            value!!.restoreResult.postValue(Event(false))
        }
    }
    /**
     * Marks loading first, which through slot 0 sets bit 0x1 and swaps the button for the progress
     * bar on the next pass. It then runs the restore coroutine in viewModelScope.
     */
    class ToggleClickListener : View.OnClickListener{
        public var value: RestoreOnlineOrderViewModel? = null

        public override fun onClick(arg0: View) {
            value!!.loading.set(true)
            val model = value!!
            model.viewModelScope.launch { restoreOnlineOrderCoroutine(model) }
        }
    }

    public companion object {

        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            // Slot 4 in mapBindings receives the textView3 view.
            sViewsWithIds!!.put(R.id.textView3, 4)
        }
    }
}
