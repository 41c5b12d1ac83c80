/*
 * Binds one EmployeeItemModel to an employee row: the name line, the formatted phone, the role and
 * a click listener on the row's root. The public constructor maps the four views from the layout,
 * and the init block marks everything dirty. setVariable stores the model and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings reads and clears these bits, then writes every view
 * whenever either bit is set.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.employees.EmployeeItemModel
import com.melrinia.cashdesk.android.rest.bean.employees.EmployeeServerInfo
import com.melrinia.cashdesk.android.utils.formatPhone

class ItemEmployeeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemEmployeeBinding(
    bindingComponent, root,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as TextView
) {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    @JvmField
    var clickListener: ItemClickListener? = null

    /**
     * Starts at -1 (all bits set), but init replaces it with 2 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Must stay declared above the init block. Kotlin runs initializers in order, so init would
     * otherwise see it unset.
     */
    @JvmField
    val mboundView0: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        this.titleText.tag = null
        mboundView0.tag = null
        this.subtitleText.tag = null
        this.valueText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * One listener is created lazily and reused. Each bind with a model replaces its item, so it
     * reports the row's current model.
     */
    class ItemClickListener : View.OnClickListener {
        @JvmField
        var item: EmployeeItemModel? = null

        override fun onClick(v: View) {
            // Throws if clicked before any model was bound. Rows whose employee has a null status
            // ignore the click.
            val item = item!!
            if (item.employee.status != null) {
                item.detail()
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only id 266 is handled. A value that is not an EmployeeItemModel fails the cast.
            266 -> {
                mSummary = variable as EmployeeItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
            else -> return false
        }
    }

    /**
     * No observable is registered because the base was built with 0 slots, so there is no field
     * change to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var titleText: String? = null
        var name: EmployeeServerInfo? = null
        var role: String? = null
        var currentRole: String? = null

        var firstNameEmpty = false
        var item = 0
        var itemClickListener: ItemClickListener? = null
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val summary = mSummary
        // Either flag means a full rewrite of the row. With neither set, nothing below touches the
        // views.
        val flag3 = dirtyFlags and 0x3L
        if (flag3 != 0L) {

            if (summary != null) {
                // read summary.employee.phoneNumber
                titleText = formatPhone(summary.employee.phoneNumber)
                // read summary.employee
                name = summary.employee

                // With a first name, the title is last name, first name, then patronymic. For
                // example, last name "B", first name "A" and a null patronymic give "B A " with a
                // trailing space. A null or empty first name shows the formatted phone instead.
                currentRole = if (!name.firstName.isNullOrEmpty()) {
                    name.lastName + " " + name.firstName + " " + (name.patronymic ?: "")
                } else {
                    formatPhone(name.phoneNumber)
                }

                if (clickListener == null) {
                    clickListener = ItemClickListener()
                }
                itemClickListener = clickListener
                itemClickListener!!.item = summary
            }
            // With a null summary, role and name stay null: the texts are set to null, both
            // optional views stay visible, and the root's click listener is set to null.
            role = name?.userRole
            val employeeFirstName = name?.firstName

            // Only an empty string hides valueText. A null role keeps it visible but with null
            // text.
            item = if (role?.isEmpty() == true) View.GONE else View.VISIBLE
            // Unlike the title check above, a null first name counts as not empty here.
            firstNameEmpty = employeeFirstName?.isEmpty() == true
        }

        // the phone number is only checked when the first name is empty
        var phoneEmpty = false
        if (firstNameEmpty) {
            phoneEmpty = name?.phoneNumber?.isEmpty() == true
        }
        // subtitleText is hidden only when the first name and the phone number are both empty
        // strings, and only on a pass that writes the views.
        val currentName = if (flag3 != 0L && firstNameEmpty && phoneEmpty) View.GONE else View.VISIBLE

        if (flag3 != 0L) {
            TextViewBindingAdapter.setText(this.titleText, currentRole)
            mboundView0.setOnClickListener(itemClickListener)
            TextViewBindingAdapter.setText(this.subtitleText, titleText)
            this.subtitleText.visibility = currentName
            TextViewBindingAdapter.setText(this.valueText, role)
            this.valueText.visibility = item
        }

    }
}
