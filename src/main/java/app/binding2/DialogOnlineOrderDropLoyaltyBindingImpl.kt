/*
 * Binds the drop-loyalty dialog using dirty bits: setProfile sets 0x2, a change of profile.loading
 * sets 0x1 and invalidateAll sets 0x4. executeBindings takes and clears those bits before touching
 * any view. The hint text posts a false result through ToggleClickListener. The submit button
 * starts the restore action through RefreshClickListener, whose loading update flows back through
 * observable slot 0 to hide the button.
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
import drop.loyalty.DropLoyaltyRestoreAction
import drop.loyalty.DropLoyaltyViewModel
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.launch

/**
 * Binding that switches between the submit button and the progress bar while
 * [DropLoyaltyViewModel] is loading.
 */
class DialogOnlineOrderDropLoyaltyBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : DialogOnlineOrderDropLoyaltyBinding(bindingComponent, root, os[3] as Button, os[1] as TextView, os[2] as ProgressBar) {

    /**
     * Public entry point: mapBindings fills five slots, with index 4 coming from viewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds))

    var toggleClickListener: ToggleClickListener? = null
    var refreshClickListener: RefreshClickListener? = null
    /**
     * Starts with all bits set; init's invalidateAll replaces it with 0x4 before any pass runs.
     */
    var dirtyFlags = -1L

    init {
        // The cast fails with ClassCastException if the view at slot 4 is not a TextView.
        os[4] as TextView
        submitButton.tag = null
        hintText.tag = null
        (os[0] as ConstraintLayout).tag = null
        loadingBar.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setProfile(profile: DropLoyaltyViewModel?) {
        this.profile = profile
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val profile = this.profile
        var loadingState: ObservableBoolean? = null
        var refreshListener: RefreshClickListener? = null
        var buttonVisibility = 0
        val stateDirty = dirty and 7L
        var toggleListener: ToggleClickListener? = null
        var progressVisibility: Int
        if (stateDirty != 0L) {
            // Listeners are reused across passes and re-pointed at the new profile. With a null
            // profile both locals stay null, so the clicks are detached.
            if (dirty and 6L != 0L && profile != null) {
                toggleListener = toggleClickListener
                if (toggleListener == null) {
                    toggleListener = ToggleClickListener()
                    toggleClickListener = toggleListener
                }
                toggleListener.viewModel = profile
                refreshListener = refreshClickListener
                if (refreshListener == null) {
                    refreshListener = RefreshClickListener()
                    refreshClickListener = refreshListener
                }
                refreshListener.viewModel = profile
            }
            if (profile != null) {
                loadingState = profile.loading
            }
            updateRegistration(0, loadingState)
            // A null profile or a null loading flag counts as not loading.
            val loading = loadingState?.get() ?: false
            if (stateDirty != 0L) {
                dirty = dirty or if (loading) 80L else 40L
            }
            // Trace for loading true: hiddenWhileLoading is 8, progressVisibility 0 (VISIBLE) and
            // buttonVisibility 8 (GONE). For loading false, progressVisibility is 8 and
            // buttonVisibility 0. The two views thus always show opposite states.
            val hiddenWhileLoading = if (loading) 8 else 0
            if (!loading) {
                buttonVisibility = 8
            }
            progressVisibility = buttonVisibility
            buttonVisibility = hiddenWhileLoading
        } else {
            // Only reached when no bit in 0x7 is set, and then neither apply block below runs.
            progressVisibility = 0
        }
        if (dirty and 6L != 0L) {
            submitButton.setOnClickListener(refreshListener)
            hintText.setOnClickListener(toggleListener)
        }
        if (dirty and 7L != 0L) {
            submitButton.visibility = buttonVisibility
            loadingBar.visibility = progressVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        // Only checks the type; the value itself is not needed to mark bit 0x1.
        `object` as ObservableBoolean?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variable id other than 617 is rejected without touching the binding.
        val z = 617 == variableId
        if (z) {
            this.setProfile(value as DropLoyaltyViewModel?)
        }
        return z
    }

    /**
     * Posts a false result; viewModel!! throws if a click arrives before executeBindings has
     * assigned a profile.
     */
    class ToggleClickListener : View.OnClickListener {
        var viewModel: DropLoyaltyViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            model.result.postValue(Event(false))
        }
    }

    /**
     * Sets loading true before launching, so the registered observable marks bit 0x1 and the next
     * pass hides the button and shows the bar. The restore action runs in viewModelScope and is
     * cancelled if the view model is cleared.
     */
    class RefreshClickListener : View.OnClickListener {
        var viewModel: DropLoyaltyViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            model.loading.set(true)
            model.viewModelScope.launch { DropLoyaltyRestoreAction(model)() }
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            viewsWithIds = SparseIntArray()
            // Slot 4 in mapBindings receives the textView3 view.
            viewsWithIds.put(R.id.textView3, 4)
        }
    }
}
