/*
 * Binds a promotion picture screen (a picture view, a progress bar and an action button) to a
 * Promotion, a PromotionPictureViewModel and an OrganizationPromotion. Each setter and each
 * observed change ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose masks match,
 * and writes only the matching views. The view model's loadingState and loading observables are
 * registered as local fields 0 and 1, so their changes come back through onFieldChange. A click on
 * the action button reaches onCallbackClick, which launches updateOrganizationPromotion in the
 * view model's scope.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.promotion.picture.PromotionPictureViewModel
import app.promotion.picture.VisibilityObservable
import app.promotion.picture.updateOrganizationPromotion
import kotlinx.coroutines.launch
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import com.facebook.drawee.view.SimpleDraweeView

class FragmentPromotionPictureBindingImpl : FragmentPromotionPictureBinding, ClickCallback.Listener {

    /**
     * Pending-change bits are 0x1 for a loadingState field 0 change, 0x2 for loading, 0x4 for
     * promotion, 0x8 for the view model, 0x10 for the organization promotion, 0x20 for a
     * loadingState field 76 change and 0x40 for a full invalidation; bits 0x80 to 0x400 are set
     * only inside executeBindings. The value starts at -1 (every bit set) until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    var mDirtyFlags: Long = -1
    /**
     * Click listener for actionButton, created with this binding and source id 1; it is attached
     * only on a full bind.
     */
    val mCallback3: ClickCallback

    /**
     * mapBindings fills a four-slot array: slot 0 is the root layout, 1 the picture, 2 the
     * progress bar and 3 the button.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 4, null, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root
        , bindings[2] as ProgressBar
        , bindings[1] as SimpleDraweeView
        , bindings[3] as Button
    ) {

        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.imageView.setTag(null)
        this.actionButton.setTag(null)
        this.setRootTag(root)
        // listeners
        mCallback3 = ClickCallback(this, 1)
        // Schedules the first bind with bit 0x40 set, which matches every view mask and so also
        // attaches mCallback3.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x40 is part of every view mask in
            // executeBindings and the next pass rebinds all views anyway.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Routes by numeric variable id: 403 stores the promotion, 617 the view model and 328 the
     * organization promotion; any other id stores nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (403 == variableId) {
            setPromotion(variable as Promotion?)
        }
        else if (617 == variableId) {
            setProductGroup(variable as PromotionPictureViewModel?)
        }
        else if (328 == variableId) {
            setOrganizationPromotion(variable as OrganizationPromotion?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setPromotion(promotion: Promotion?) {
        this.mPromotion = promotion
        synchronized(this) {
            // Bit 0x4 makes the next pass recompute the button text and the picture URL.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(403)
        super.requestRebind()
    }
    override fun setProductGroup(productGroup: PromotionPictureViewModel?) {
        this.mProductGroup = productGroup
        synchronized(this) {
            // Bit 0x8 reaches every view mask except the button text and the listener, since the
            // picture, button visibility and loading bar all read the view model.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }
    override fun setOrganizationPromotion(organizationPromotion: OrganizationPromotion?) {
        this.mOrganizationPromotion = organizationPromotion
        synchronized(this) {
            // Bit 0x10 appears in no executeBindings mask; the organization promotion is only read
            // when the button is clicked.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(328)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the view model's loadingState and 1 is its loading flag, matching the
        // updateRegistration calls in executeBindings.
        when (localFieldId) {
            0 -> return onChangeProductGroupState(fieldId)
            1 -> return onChangeProductGroupLoading(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }
    fun onChangeProductGroupState(fieldId: Int): Boolean {
        // Field 0 means the whole loadingState object changed (0x1) and field 76 means one of its
        // properties changed (0x20); both feed only the button visibility mask 0x69. Any other
        // field returns false and causes no rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            76 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeProductGroupLoading(productGroupLoading: ObservableBoolean?, fieldId: Int): Boolean {
        // Only a whole-value change (field 0) of the loading flag is tracked; it sets 0x2 for the
        // progress bar.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes and clears the bits together under the lock, so a change arriving during this pass
        // schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val promotion = mPromotion
        val productGroup = mProductGroup
        // The mask 0x4c covers a promotion change, a view model change or a full bind. For
        // example, setPromotion alone gives 0x4, so the text and picture are recomputed, while 0x4
        // and 0x69 is zero, so the button visibility is left unchanged.
        val pictureFlags = dirtyFlags and 0x4cL
        // Button text is read only when the promotion changed or on a full bind (0x44); otherwise
        // it stays null and is never applied.
        val promotionMobileButtonText: String? =
            if (pictureFlags != 0L && (dirtyFlags and 0x44L) != 0L && promotion != null) promotion.mobileButtonText else null
        var pictureUrl: String? = null
        var productGroupVisibility = View.VISIBLE
        var productGroupLoadingVisibility = View.VISIBLE

        if ((dirtyFlags and 0x6fL) != 0L) {
            if (pictureFlags != 0L && productGroup != null) {
                val context: Context = getRoot().context
                // a promotion is required once a view model is bound
                if (promotion!!.mobilePictureId != null) {
                    // Joins two string resources, a fixed pictures path and the picture id. With
                    // no view model or no picture id, pictureUrl stays null and bindImageUri
                    // receives null.
                    pictureUrl = context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + promotion.mobilePictureId
                }
            }
            val stateFlags = dirtyFlags and 0x69L
            if (stateFlags != 0L) {
                val productGroupState: VisibilityObservable? = productGroup?.loadingState
                // Re-registering on each matching pass moves the listener to the current view
                // model's loadingState, or drops it when the view model is null.
                updateRegistration(0, productGroupState)
                // A missing view model or state counts as not visible, so the button becomes GONE.
                val visible = productGroupState?.visible ?: false
                if (stateFlags != 0L) {
                    if (visible) {
                        // Bits 0x100, 0x80, 0x400 and 0x200 only record which branch was taken; no
                        // mask below tests them.
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                productGroupVisibility = if (visible) View.VISIBLE else View.GONE
            }
            val loadingFlags = dirtyFlags and 0x4aL
            if (loadingFlags != 0L) {
                val productGroupLoading: ObservableBoolean? = productGroup?.loading
                // Re-registers for the loading flag in the same way; a null flag counts as not
                // loading and hides the progress bar.
                updateRegistration(1, productGroupLoading)
                val loading = productGroupLoading?.get() ?: false
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                productGroupLoadingVisibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        // Each view is written only when its mask matches, so unrelated changes leave it
        // untouched.
        if ((dirtyFlags and 0x4aL) != 0L) {
            this.progressBar.setVisibility(productGroupLoadingVisibility)
        }
        if ((dirtyFlags and 0x4cL) != 0L) {
            BindingAdapters.bindImageUri(this.imageView, pictureUrl)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Mask 0x40 only: the listener is attached on full binds, not on each variable change.
            this.actionButton.setOnClickListener(mCallback3)
        }
        if ((dirtyFlags and 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, promotionMobileButtonText)
        }
        if ((dirtyFlags and 0x69L) != 0L) {
            this.actionButton.setVisibility(productGroupVisibility)
        }
    }

    override fun onCallbackClick(sourceId: Int, view: View?) {
        // sourceId is ignored. The click does nothing unless both the view model and the
        // organization promotion are set, and the update runs as a coroutine in the view model's
        // scope.
        val productGroup = mProductGroup
        val organizationPromotion = mOrganizationPromotion
        if (productGroup != null && organizationPromotion != null) {
            val id = organizationPromotion.id
            productGroup.viewModelScope.launch { updateOrganizationPromotion(productGroup, id) }
        }
    }
}
