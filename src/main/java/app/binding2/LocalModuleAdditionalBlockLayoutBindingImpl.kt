/*
 * Binds a LocalModuleSettingsViewModel to a layout made of a root LinearLayout, nine text views, a
 * reload button and a progress bar. Changes arrive in three ways: through setModel, through
 * onFieldChange from two observed slots, and through invalidateAll. Slot 0 is the model's
 * LocalModuleStatus and slot 1 is its ObservableBoolean state. Each change ORs a bit into
 * dirtyFlags. executeBindings takes and clears those bits under the lock, reads only the values
 * whose masks are hit and writes only the matching views. Clicking the button runs
 * UpdateLocalModuleSettingsCoroutine on the IO dispatcher in the view model's scope.
 */
package app.binding2

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.format.BindingAdapters
import app.settingsstate.LocalModuleSettingsViewModel
import app.settingsstate.LocalModuleStatus
import app.settingsstate.UpdateLocalModuleSettingsCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Binding for the local module details screen, bound to [LocalModuleSettingsViewModel].
 */
class LocalModuleAdditionalBlockLayoutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : LocalModuleAdditionalBlockLayoutBinding(bindingComponent, root, 2) {

    /**
     * mapBindings walks the inflated root and returns twelve views indexed by binding position.
     * The init block casts each index to a fixed view type, so the layout must keep these
     * positions.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null))

    /**
     * Created on the first bind that has a model and reused afterwards; later binds only update
     * its viewModel.
     */
    var clickListener: ReloadClickListener? = null
    /**
     * Bit set of pending updates. The -1 start is overwritten with 8192 when init calls
     * invalidateAll.
     */
    var dirtyFlags = -1L

    val card: TextView
    val btnReload: Button
    val progressReload: ProgressBar
    val status: TextView
    val datetime: TextView
    val price: TextView
    val banknote: TextView
    val banknoteDenomination: TextView
    val inventory: TextView
    val inventoryQuantity: TextView
    val inventoryComment: TextView

    init {
        (os[0] as LinearLayout).tag = null
        card = os[1] as TextView
        card.tag = null
        btnReload = os[10] as Button
        btnReload.tag = null
        progressReload = os[11] as ProgressBar
        progressReload.tag = null
        status = os[2] as TextView
        status.tag = null
        datetime = os[3] as TextView
        datetime.tag = null
        price = os[4] as TextView
        price.tag = null
        banknote = os[5] as TextView
        banknote.tag = null
        banknoteDenomination = os[6] as TextView
        banknoteDenomination.tag = null
        inventory = os[7] as TextView
        inventory.tag = null
        inventoryQuantity = os[8] as TextView
        inventoryQuantity.tag = null
        inventoryComment = os[9] as TextView
        inventoryComment.tag = null
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root)
        invalidateAll()
    }

    override fun setModel(model: LocalModuleSettingsViewModel?) {
        this.model = model
        // Bit 4 marks the model itself as replaced. It sits in the status, state and listener
        // masks, so a new model refreshes every view. The id 617 is the same one setVariable
        // accepts.
        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Marks the binding dirty for a changed property of the bound [LocalModuleStatus].
     */
    fun markDirtyField(fieldId: Int): Boolean {
        // Each LocalModuleStatus property id maps to one bit, and each bit appears only in the
        // mask of the view showing that property. Example: id 276 sets 8, and 0x200d (8192 | 8 | 4
        // | 1) is the only mask holding 8, so only card gets moduleName again. Id 0 sets bit 1,
        // which every status mask holds.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        if (fieldId == 276) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        if (fieldId == 616) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
                return true
            }
        }
        if (fieldId == 551) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 32L
                return true
            }
        }
        if (fieldId == 468) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 64L
                return true
            }
        }
        if (fieldId == 282) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 128L
                return true
            }
        }
        if (fieldId == 537) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 256L
                return true
            }
        }
        if (fieldId == 575) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 512L
                return true
            }
        }
        if (fieldId == 538) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1024L
                return true
            }
        }
        if (fieldId == 318) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2048L
                return true
            }
        }
        if (fieldId == 75) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4096L
                return true
            }
        }
        // Unknown ids leave the flags alone and report no change, so no rebind follows.
        return false
    }

    public override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            // Taking and clearing the flags in one locked step means bits set during this pass are
            // kept for the next pass instead of being wiped.
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = model
        var moduleVersion: String? = null
        var protocol: String? = null
        var serialNumber: String? = null
        var address: String? = null
        var moduleStatus: String? = null
        var description: String? = null
        var progressVisibility = 0
        var listener: ReloadClickListener? = null
        var firmware: String? = null
        var buttonVisibility = View.VISIBLE
        var port: String? = null
        var moduleName: String? = null
        var comment: String? = null
        if (dirty and 0x3fffL != 0L) {
            // 0x3ffd covers every bit except 2, so a change of the loading state alone skips all
            // status reads.
            if (dirty and 0x3ffdL != 0L) {
                val localStatus: LocalModuleStatus? = viewModel?.status
                // Moves slot 0 onto whatever status the model now holds, so property changes of a
                // swapped-in status reach onFieldChange; a null status unregisters the slot.
                updateRegistration(0, localStatus)
                // Each value is read only when its own mask is hit, and the write below uses the
                // same mask, so one property changing never rewrites another view. Example: 0x2015
                // is 8192 | 16 | 4 | 1, so moduleVersion is read after invalidateAll, property id
                // 616, a new model or a whole-status change.
                moduleVersion = if (dirty and 0x2015L != 0L && localStatus != null) localStatus.moduleVersion else null
                firmware = if (dirty and 0x2085L != 0L && localStatus != null) localStatus.firmware else null
                port = if (dirty and 0x2405L != 0L && localStatus != null) localStatus.port else null
                protocol = if (dirty and 0x3005L != 0L && localStatus != null) localStatus.protocol else null
                comment = if (dirty and 0x2805L != 0L && localStatus != null) localStatus.comment else null
                serialNumber = if (dirty and 0x2045L != 0L && localStatus != null) localStatus.serialNumber else null
                moduleName = if (dirty and 0x200dL != 0L && localStatus != null) localStatus.moduleName else null
                address = if (dirty and 0x2205L != 0L && localStatus != null) localStatus.address else null
                moduleStatus = if (dirty and 0x2025L != 0L && localStatus != null) localStatus.moduleStatus else null
                description = if (dirty and 0x2105L != 0L && localStatus != null) localStatus.lastUpdate else null
            }
            // 0x2006 is 8192 | 4 | 2, meaning a full refresh, a new model or a slot 1 state
            // change.
            val stateDirty = dirty and 0x2006L
            if (stateDirty != 0L) {
                val state: ObservableBoolean? = viewModel?.state
                updateRegistration(1, state)
                // A missing model or missing state counts as not loading.
                val loading = state?.get() ?: false
                if (stateDirty != 0L) {
                    dirty = dirty or if (loading) 163840L else 81920L
                }
                // The progress bar starts GONE (8) and turns VISIBLE (0) only while loading, while
                // the button takes the opposite visibility, so exactly one of the two shows.
                progressVisibility = 8
                buttonVisibility = if (loading) View.GONE else View.VISIBLE
                if (loading) {
                    progressVisibility = 0
                }
            }
            // The listener is refreshed only on a new model or a full refresh. With a null model,
            // listener stays null and bindClickListener is passed null.
            if (dirty and 0x2004L != 0L && viewModel != null) {
                listener = clickListener
                if (listener == null) {
                    listener = ReloadClickListener()
                    clickListener = listener
                }
                listener.viewModel = viewModel
            }
        }
        // Each view is filled from the value read under the same mask; for example, card gets
        // moduleName and btnReload's text gets protocol.
        if (dirty and 0x200dL != 0L) {
            TextViewBindingAdapter.setText(card, moduleName)
        }
        if (dirty and 0x3005L != 0L) {
            TextViewBindingAdapter.setText(btnReload, protocol)
        }
        // Both visibilities are written together so the button and the progress bar switch in one
        // pass.
        if (dirty and 0x2006L != 0L) {
            btnReload.visibility = buttonVisibility
            progressReload.visibility = progressVisibility
        }
        if (dirty and 0x2004L != 0L) {
            BindingAdapters.bindClickListener(listener, btnReload)
        }
        if (dirty and 0x2015L != 0L) {
            TextViewBindingAdapter.setText(status, moduleVersion)
        }
        if (dirty and 0x2025L != 0L) {
            TextViewBindingAdapter.setText(datetime, moduleStatus)
        }
        if (dirty and 0x2045L != 0L) {
            TextViewBindingAdapter.setText(price, serialNumber)
        }
        if (dirty and 0x2085L != 0L) {
            TextViewBindingAdapter.setText(banknote, firmware)
        }
        if (dirty and 0x2105L != 0L) {
            TextViewBindingAdapter.setText(banknoteDenomination, description)
        }
        if (dirty and 0x2205L != 0L) {
            TextViewBindingAdapter.setText(inventory, address)
        }
        if (dirty and 0x2405L != 0L) {
            TextViewBindingAdapter.setText(inventoryQuantity, port)
        }
        if (dirty and 0x2805L != 0L) {
            TextViewBindingAdapter.setText(inventoryComment, comment)
        }
    }

    /**
     * Any set bit counts as pending, including one set by setModel before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 8192 rather than OR-ing it. Every mask includes 8192, so the next pass rewrites
     * every view and re-registers both slots.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8192L
        }
        requestRebind()
    }

    /**
     * Slot 1 reacts only to property id 0, which ObservableBoolean sends when its value changes;
     * that sets bit 2 so the button and progress bar refresh. Slot 0 changes go to markDirtyField,
     * and any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = false
            if (localFieldId != 1) {
                return false
            }
            `object` as ObservableBoolean?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        `object` as LocalModuleStatus?
        return markDirtyField(fieldId)
    }

    /**
     * Only id 617, the id setModel notifies with, is accepted. Returning false tells the caller
     * that the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val z = 617 == variableId
        if (z) {
            this.setModel(value as LocalModuleSettingsViewModel?)
        }
        return z
    }

    /**
     * Launches [UpdateLocalModuleSettingsCoroutine] in the scope of the bound view model.
     */
    class ReloadClickListener : View.OnClickListener {

        /**
         * Set by executeBindings on each bind with a non-null model, so a click acts on the latest
         * bound model.
         */
        var viewModel: LocalModuleSettingsViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            // The coroutine runs on the IO dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO) { UpdateLocalModuleSettingsCoroutine(model)() }
        }
    }
}
