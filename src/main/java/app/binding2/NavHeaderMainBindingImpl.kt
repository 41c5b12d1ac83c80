/*
 * Fills the navigation header from a UserContext. setUser stores the user and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings acts on either bit through the 0x3 mask. Each pass
 * reads the user's names, role and picture id, builds the avatar address and full name, and writes
 * all three views at once. The user is not observed, so changes inside it show only after setUser
 * or invalidateAll.
 */
package app.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.StringOps

class NavHeaderMainBindingImpl(
    parent: Any?,
    root: View,
    mapped: ConstraintLayout,
    avatarView: SimpleDraweeView,
    roleView: TextView,
    nameView: TextView
) : NavHeaderMainBinding(parent, root, mapped, avatarView, roleView, nameView) {

    var dirtyFlags: Long = 0L

    override fun setUser(user: UserContext?) {
        this.user = user
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(598)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val currentUser = user
        var pictureId: Long? = null
        var lastName: String? = null
        var firstName: String? = null
        var role: String? = null

        if ((dirty and 0x3L) != 0L && currentUser != null) {
            firstName = currentUser.firstName
            pictureId = currentUser.pictureId
            lastName = currentUser.lastName
            role = currentUser.userRole
        }

        var avatarUrl: String? = null
        if ((dirty and 0x3L) != 0L) {
            val ctx = root.context
            // With no picture id the address is an empty string, not null, so bindImageUri still
            // runs. With id 42 the address is base_url plus base_api plus "protected/pictures/42".
            avatarUrl = if (pictureId == null) ""
            else ctx.getString(R.string.base_url) + ctx.getString(R.string.base_api) + "protected/pictures/" + pictureId
        }

        var fullName: String? = null
        if ((dirty and 0x3L) != 0L) {
            // Built as lastName, then a space, then firstName through two StringOps.concatTwo
            // calls.
            fullName = StringOps.concatTwo(StringOps.concatTwo(lastName, " "), firstName)
        }

        if ((dirty and 0x3L) != 0L) {
            avatarUrl?.let { BindingAdapters.bindImageUri(avatar, it) }
            TextViewBindingAdapter.setText(roleView, role)
            TextViewBindingAdapter.setText(nameView, fullName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because bit 2 alone already triggers the full pass.
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * Always false because this binding registers no observable fields.
     */
    override fun onFieldChange(fieldId: Int, value: Any, propertyId: Int): Boolean = false

    override fun setVariable(fieldId: Int, value: Any?): Boolean {
        if (598 == fieldId) {
            setUser(value as UserContext?)
            return true
        }
        return false
    }
}
