/*
 * Binds a UserItemModel to a swipeable user row made of an avatar image, a name text and a
 * clickable container. Setting the model through setVariable, or calling invalidateAll, marks bits
 * in dirtyFlags and requests a rebind. executeBindings then copies and clears those flags under
 * the object's lock, derives the avatar URL and display name from the model's user, and pushes
 * them onto the views. One UserClickListener is created lazily and reused, and each bind with a
 * model points it at the current model.
 */
package app.binding2

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.StringOps
import users.UserItemModel

class UserItemBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : ItemLayoutUserBinding(component, view, bindings[2] as SimpleDraweeView, bindings[0] as SwipeRevealLayout) {

    /**
     * mapBindings collects 6 view slots from the layout, using sViewIds for views that carry no
     * binding tag; slots 0 to 3 feed the casts in this class.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewIds))

    /**
     * Starts with all bits set so that a pending-bindings check reports work; init then sets it
     * through invalidateAll.
     */
    var dirtyFlags = -1L

    val containerLayout = bindings[1] as FrameLayout
    val nameView = bindings[3] as TextView

    init {
        avatarImage.setTag(null)
        containerLayout.setTag(null)
        nameView.setTag(null)
        swipeLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var flags: Long
        val model: UserItemModel? = viewModel
        var listener: UserClickListener? = null
        var context: Context? = null
        var resources: Resources? = null
        var url: String? = null
        var name: String? = null

        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }

        if ((flags and 0x3L) != 0L) {
            var user: UserEntity? = null
            if (model != null) {
                if (mClickListener == null) {
                    listener = UserClickListener()
                    mClickListener = listener
                } else {
                    listener = mClickListener
                }
                listener!!.vm = model
                user = model.user
            }

            var pictureId: Long? = null
            var firstName: String? = null
            var lastName: String? = null

            if (user != null) {
                pictureId = user.pictureId
                firstName = user.firstName
                lastName = user.lastName
            }

            context = root.context

            // For example, pictureId 42 gives base_url + base_api + "protected/pictures/42"; with
            // no model, no user or no picture id the URL is empty.
            if (pictureId == null) {
                url = ""
            } else {
                resources = context.resources
                url = resources.getString(R.string.base_url) +
                        resources.getString(R.string.base_api) + "protected/pictures" + "/" + pictureId
            }

            // Joins the first and last name with one space, so "Ana" and "Ruiz" become "Ana Ruiz".
            var temp = StringOps.concatTwo(firstName, " ")
            name = StringOps.concatTwo(temp, lastName)
        }
        // Views are updated only when bit 1 (model set) or bit 2 (full invalidate) is dirty.
        if ((flags and 0x3L) != 0L) {
            BindingAdapters.bindImageUri(avatarImage, url)
            containerLayout.setOnClickListener(listener)
            TextViewBindingAdapter.setText(nameView, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 marks every binding stale, and requestRebind schedules executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        // Only variable id 266 is accepted; any other id returns false so the caller knows it was
        // not handled here.
        if (266 == variableId) {
            viewModel = value as UserItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    var mClickListener: UserClickListener? = null

    class UserClickListener : View.OnClickListener {

        var vm: UserItemModel? = null

        /**
         * Wraps the clicked view together with the bound model and hands the wrapper to the
         * model's onDelete.
         */
        override fun onClick(v: View) {
            val item = UserItemModel.UserItemWrapper(v, vm!!)

            vm!!.onDelete(item)
        }
    }

    companion object {

        /**
         * Maps two layout ids to binding slots 4 and 5 for mapBindings.
         */
        val sViewIds: SparseIntArray = SparseIntArray()

        init {
            sViewIds.put(R.id.image_delete, 4)
            sViewIds.put(R.id.main_layout, 5)
        }
    }
}
