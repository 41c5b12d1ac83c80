/*
 * Fills a loyalty-client row from its listItem: the client's phone goes into the value text and
 * the trimmed name parts go into the label text. setVariable and invalidateAll set bits in
 * dirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, and touches the views only when bit 0x1 or 0x2 was set.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.loyalty.clients.LoyaltyClientItemModel
import java.text.MessageFormat

class ItemLayoutLoyaltyClientBindingImpl(
    root: View,
    labelTextView: TextView,
    valueTextView: TextView,
    basicInfo: ConstraintLayout,
    bindingComponent: Any?
) : ItemLayoutLoyaltyClientBinding(root, labelTextView, valueTextView, basicInfo, bindingComponent) {

    /**
     * Bit 0x1 means listItem was replaced and 0x2 means a full invalidation. It starts at 0 and
     * nothing here calls invalidateAll, so the views stay unbound until one of those happens.
     */
    var dirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Id 266 is the only variable accepted; any other id leaves all state untouched and
            // returns false.
            266 -> {
                this.listItem = variable as LoyaltyClientItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        val fieldSet = when (variableId) {
            else -> false
        }
        return fieldSet
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change made while
            // binding runs sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var labelTextJavaLangStringValue: String? = null
        var valueTextJavaLangStringValue: String? = null
        val listItem = listItem

        if (dirtyFlagsLocal and 0x3L != 0L) {
            // With a null listItem both strings stay null, so both text views are cleared.
            if (listItem != null) {
                // read listItem.client.phone
                if (listItem.client.phone.isNullOrEmpty()) {
                    valueTextJavaLangStringValue = "-"
                } else {
                    valueTextJavaLangStringValue = listItem.client.phone
                }
                // read listItem.client.lastName, firstName and patronymic, each trimmed
                labelTextJavaLangStringValue = (MessageFormat.format(
                    "{0} {1} {2}",
                    listItem.client.lastName?.trim { it <= ' ' } ?: "",
                    listItem.client.firstName?.trim { it <= ' ' } ?: "",
                    listItem.client.patronymic?.trim { it <= ' ' } ?: ""
                )
                        ).trim { it <= ' ' }
            }
        }

        if (dirtyFlagsLocal and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.labelText, labelTextJavaLangStringValue)
            TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringValue)
        }
    }

}
