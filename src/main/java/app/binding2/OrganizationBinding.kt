/*
 * Binds an organization list item: the title shows the entity's name and the value line shows its
 * address, or a dash when the address is null or empty. setVariable stores the model and sets
 * dirty bit 1, invalidateAll sets bit 2, and executeBindings swaps the flags to zero under the
 * object lock before reading the model and writing both text views. onFieldChange returns false,
 * so changes inside the model do not trigger a rebind; new data reaches the views through
 * setVariable or invalidateAll.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.selectorg.nav.OrganizationItemModel
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

@Suppress("RedundantVisibilityModifier", "unused")
class OrganizationBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    source: Array<Any?>,
) : ItemLayoutOrganizationBinding(
    component,
    view,
    source[1] as TextView,
    source[2] as TextView
) {

    /**
     * Maps three view slots with no extra id table, so indexes 1 and 2 are the two text views
     * passed to the superclass.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    // Bits: 1 = view model, 2 = initial binding.
    var mDirtyFlags: Long = -1L

    /**
     * The flags start at -1, and invalidateAll then replaces them with 2 so the first pass counts
     * as the initial binding.
     */
    init {
        (source[0] as ConstraintLayout).tag = null
        titleView.tag = null
        valueView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variableId 266 is handled; any other id returns false without touching the model or the
     * flags.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (266) {
            variableId -> {
                viewModel = variable as OrganizationItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock means a setVariable made during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelGetEntityAddress: String? = null
        var viewModelGetEntityName: String? = null
        val viewModel: OrganizationItemModel? = this.viewModel
        var viewModelEntity: OrganizationEntity? = null
        if (dirtyFlags and 3L != 0L) {
            if (viewModel != null) {
                val viewModelEntityAddress = viewModel.org.address
                // An empty address is shown as a dash.
                viewModelGetEntityAddress = if (viewModelEntityAddress != null && !viewModelEntityAddress.isEmpty()) {
                    viewModel.org.address!!
                } else {
                    "—"
                }
                viewModelEntity = viewModel.org
            }
            // With a null model both texts stay null, so the row's text is cleared rather than
            // left from an earlier model.
            if (viewModelEntity != null) {
                viewModelGetEntityName = viewModelEntity.name
            }
        }
        if (dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelGetEntityName)
            TextViewBindingAdapter.setText(valueView, viewModelGetEntityAddress)
        }
    }
}
