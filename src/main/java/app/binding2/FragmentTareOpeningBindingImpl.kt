/*
 * Binds a TareOpeningViewModel to three RelativeLayout rows by giving each row a click listener
 * that posts a new Event to one of the model's result streams. setModel and invalidateAll set
 * dirty bits under the binding's lock and request a rebind. executeBindings then takes and clears
 * those bits, reuses or creates the three listener objects, points them at the current model and
 * attaches them. With no model set, the rows' click listeners are cleared.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.base.Event
import app.ui.tareopening.TareOpeningViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * The bindings array comes from mapBindings: slot 0 is the root ConstraintLayout, slots 1 to 3 are
 * the bottom, top and middle rows, and slots 4 to 10 are the id-only views listed in
 * sViewsWithIds, which are not kept as fields.
 */
class FragmentTareOpeningBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentTareOpeningBinding(
    bindingComponent,
    root,
    bindings[2] as RelativeLayout,
    bindings[3] as RelativeLayout,
    bindings[1] as RelativeLayout,
) {

    /**
     * Listener instances are cached across rebinds, so a new model only changes their viewModel
     * reference.
     */
    var firstCategoryListener: FirstCategoryClickListener? = null
    var secondCategoryListener: SecondCategoryClickListener? = null
    var thirdCategoryListener: ThirdCategoryClickListener? = null

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the starting value is replaced by
     * invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as ConstraintLayout).tag = null
        topLayout.tag = null
        middleLayout.tag = null
        bottomLayout.tag = null
        setRootTag(root)
        // Queues a first pass, so the rows get their listeners, or have them cleared, even before
        // any model is set.
        invalidateAll()
    }

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            11,
            null,
            sViewsWithIds
        )
    )

    override fun setModel(viewModel: TareOpeningViewModel?) {
        this.model = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 617 is the same id that setVariable dispatches on, so observers of the binding's
        // properties hear about the new model.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment rather than or: a full invalidation replaces any pending model bit, since
            // mask 0x3 rebinds everything anyway.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the model variable belongs to this layout; any other id returns false, so the
        // caller knows it was not applied.
        when (variableId) {
            617 -> {
                setModel(variable as TareOpeningViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false
    }

    override fun executeBindings() {
        val viewModelFirstResultSecondCategoryListener: SecondCategoryClickListener?
        val viewModelFirstResultAnyPostValueSecondCategoryListener: FirstCategoryClickListener?
        val viewModelThirdResultAnyPostValueThirdCategoryListener: ThirdCategoryClickListener?
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setModel that arrives mid-pass
            // queues a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelVal = model
        // Example: after setModel(m), dirtyFlags is 0x1, so the mask test passes and the listeners
        // point at m; a later setModel(null) takes the else branch, and the three rows get null
        // listeners.
        if ((dirtyFlags and 0x3L) != 0L && viewModelVal != null) {
            if (firstCategoryListener == null) {
                firstCategoryListener = FirstCategoryClickListener()
            }
            firstCategoryListener!!.viewModel = viewModelVal
            viewModelFirstResultAnyPostValueSecondCategoryListener =
                firstCategoryListener
            if (secondCategoryListener == null) {
                secondCategoryListener = SecondCategoryClickListener()
            }
            secondCategoryListener!!.viewModel = viewModelVal
            viewModelFirstResultSecondCategoryListener = secondCategoryListener
            if (thirdCategoryListener == null) {
                thirdCategoryListener = ThirdCategoryClickListener()
            }
            thirdCategoryListener!!.viewModel = viewModelVal
            viewModelThirdResultAnyPostValueThirdCategoryListener =
                thirdCategoryListener
        } else {
            viewModelFirstResultAnyPostValueSecondCategoryListener = null
            viewModelFirstResultSecondCategoryListener = null
            viewModelThirdResultAnyPostValueThirdCategoryListener = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            topLayout.setOnClickListener(viewModelFirstResultSecondCategoryListener)
            middleLayout.setOnClickListener(viewModelFirstResultAnyPostValueSecondCategoryListener)
            bottomLayout.setOnClickListener(viewModelThirdResultAnyPostValueThirdCategoryListener)
        }
    }

    class FirstCategoryClickListener : View.OnClickListener {
        lateinit var viewModel: TareOpeningViewModel
        override fun onClick(arg0: View) {
            viewModel.thirdResult.postValue(Event(Any()))
        }
    }

    class SecondCategoryClickListener : View.OnClickListener {
        lateinit var viewModel: TareOpeningViewModel
        override fun onClick(arg0: View) {
            viewModel.secondResult.postValue(Event(Any()))
        }
    }

    class ThirdCategoryClickListener : View.OnClickListener {
        lateinit var viewModel: TareOpeningViewModel
        override fun onClick(arg0: View) {
            viewModel.firstResult.postValue(Event(Any()))
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.opening_list, 4)
            sViewsWithIds.put(R.id.image_strong_alcohol, 5)
            sViewsWithIds.put(R.id.text_strong_alcohol, 6)
            sViewsWithIds.put(R.id.image_beer, 7)
            sViewsWithIds.put(R.id.text_beer, 8)
            sViewsWithIds.put(R.id.image_keg, 9)
            sViewsWithIds.put(R.id.text_keg, 10)
        }
    }
}
