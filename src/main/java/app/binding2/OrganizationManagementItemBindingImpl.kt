/*
 * Renders one organization row from its item model and wires its clicks. setVariable and
 * invalidateAll set dirty bits and request a rebind. executeBindings then takes and clears those
 * bits, reads the model, and writes the texts, the subtitle font, the action button's visibility
 * and both click listeners. Each of the two listener objects is created once per binding and
 * re-pointed at the current item on every pass, so a click calls detail or edit on the model the
 * row last rendered.
 */
package app.binding2

import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.management.organizations.OrganizationManagementItemModel
import com.melrinia.cashdesk.android.activity.R

/**
 * mapBindings returns the tagged views by index: 0 is the root ConstraintLayout, 1 the subtitle, 2
 * the title and 3 the action button. The casts throw if the inflated layout does not have that
 * shape.
 */
class OrganizationManagementItemBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : OrganizationManagementItemBinding(
        component,
        root,
        bindings[2] as TextView,
        bindings[3] as ImageButton,
        bindings[1] as TextView
) {

    @JvmField
    val rootView: ConstraintLayout

    /**
     * Kept between rebinds, so a recycled row reuses the same listener objects and only swaps
     * their data.
     */
    var secondClickListener: SecondClickListener? = null

    var firstClickListener: FirstClickListener? = null

    // Bit 0: item set, bit 1: full rebind.
    var mDirtyFlags: Long = -0x1

    constructor(root: View, component: DataBindingComponent?) : this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 4, null, null)
    )

    /**
     * The binding tags are cleared once mapBindings has found the views. setRootTag records this
     * binding on the root so it can later be looked up from that view.
     */
    init {
        titleView.run { tag = null }
        actionButton.run { tag = null }
        rootView = bindings[0] as ConstraintLayout
        rootView.run { tag = null }
        subtitleView.run { tag = null }
        setRootTag(root)

        invalidateAll()
    }


    override fun executeBindings() {
        // The bits are read and zeroed under the lock. A setVariable arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val item = this.item
        var visibility = View.VISIBLE
        var itemTypeface: Typeface? = null
        var address: String? = null
        var subtitle: String? = null
        var secondListener: SecondClickListener? = null
        var firstListener: FirstClickListener? = null
        val flags = dirtyFlags and 0x3L
        if (flags != 0L) {
            val canEdit: Boolean
            // With a null item, the listeners, texts and typeface stay null and canEdit is false.
            // The action button is hidden and both clicks are removed.
            if (item != null) {
                val isCurrent = item.isCurrent
                val context = item.context
                // A current organization gets the bold font and any other the regular one; a null
                // result from getFont throws at the !! here.
                itemTypeface = (if (isCurrent) ResourcesCompat.getFont(context, R.font.bold) else ResourcesCompat.getFont(context, R.font.regular))!!
                secondListener = this.secondClickListener
                if (secondListener == null) {
                    secondListener = SecondClickListener()
                    this.secondClickListener = secondListener
                }
                secondListener.data = item
                firstListener = this.firstClickListener
                if (firstListener == null) {
                    firstListener = FirstClickListener()
                    this.firstClickListener = firstListener
                }
                firstListener.data = item
                address = item.address
                canEdit = item.canEdit
                subtitle = item.title
            } else {
                canEdit = false
            }
            if (flags != 0L) {
                dirtyFlags = dirtyFlags or (if (canEdit) 0x8L else 0x4L)
            }
            if (!canEdit) {
                visibility = View.GONE
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, address)
            this.actionButton.visibility = visibility
            this.actionButton.setOnClickListener(secondListener)
            this.rootView.setOnClickListener(firstListener)
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
            this.subtitleView.setTypeface(itemTypeface)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Overwrites any pending item bit with the full-rebind bit alone; both fall inside the 0x3
     * mask, so the next pass still redraws everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2
        }
        super.requestRebind()
    }

    override fun onFieldChange(index: Int, observable: Any?, changeType: Int): Boolean {
        return false
    }

    /**
     * Only variable 266 is accepted. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var z = false
        if (266 == variableId) {
            z = true
            this.item = value as OrganizationManagementItemModel?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        }
        return z
    }


    class FirstClickListener : View.OnClickListener {
        var data: OrganizationManagementItemModel? = null
            set(value) {
                field = value
            }

        /**
         * Attached to the root only in a pass where the item was non-null, and data is set before
         * attaching.
         */
        override fun onClick(view: View) {
            data!!.detail()
        }
    }

    class SecondClickListener : View.OnClickListener {
        var data: OrganizationManagementItemModel? = null
            set(value) {
                field = value
            }

        override fun onClick(view: View) {
            data!!.edit()
        }
    }
}
