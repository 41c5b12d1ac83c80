/*
 * Binds a ValvotraOrderRefundViewModel and its observable RefundViewState to the refund dialog's
 * views, both ways for the two edit texts. Changes arrive as bits in dirtyFlags: setViewModel adds
 * 0x2, invalidateAll resets to 0x40000, and onChangeVmUiState maps each uiState property id to its
 * own bit. requestRebind then leads to executeBindings, which snapshots and clears the flags,
 * reads only the uiState fields whose masks match and writes only the matching views. The two
 * nested click listeners hold the current model and branch on its currentState, launching refund
 * work in viewModelScope. The two InverseBindingListener fields copy edited text back into uiState
 * and notify it, which sets a bit and starts another pass.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.valvotra.refund.RefundState
import app.valvotra.refund.ValvotraOrderRefundViewModel
import app.valvotra.refund.RefundViewState
import app.valvotra.refund.findOrderForRefund
import app.valvotra.refund.navigateToObvimexFragment
import app.valvotra.refund.refundOrder
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import app.util.ReceiptTypeStyles
import kotlinx.coroutines.launch

/**
 * Data binding for the refund screen: one ValvotraOrderRefundViewModel, whose observable uiState fans out to
 * 17 property bits; a full rebind uses bit 0x40000, and the derived branch bits sit above that.
 */
class DialogValvotraOrderRefundBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<out Any?>
    ) : DialogValvotraOrderRefundBinding(
        bindingComponent,
        view,
        bindings[7] as EditText,
        bindings[6] as EditText
    ) {

    // views
    val container: FrameLayout
    /**
     * Shown only when uiState is both cancelable and confirmed.
     */
    val divider: View
    /**
     * Hidden when uiState is not cancelable; its text comes from uiState.hint and its clicks go to
     * SecondaryButtonClickListener.
     */
    val primaryButton: Button
    /**
     * Visible while uiState.enabled is true, otherwise INVISIBLE.
     */
    val progressBar: ProgressBar
    /**
     * Always in the opposite state to progressBar; its drawable comes from uiState.icon.
     */
    val iconView: ImageView
    /**
     * Shows uiState.title and is GONE unless uiState.visible is true.
     */
    val statusText: TextView
    /**
     * Shows uiState.subtitle and is GONE unless uiState.checked is true.
     */
    val subtitleText: TextView
    /**
     * Visible when uiState is cancelable or confirmed.
     */
    val actionsLayout: LinearLayout
    /**
     * Visible only when uiState.confirmed is true; its text comes from uiState.buttonText and its
     * clicks go to StateButtonClickListener.
     */
    val secondaryButton: Button

    // data
    var dirtyFlags = -0x1L
    /**
     * These are reused across passes, with only the held view model replaced. Note that the
     * primary button gets the secondary listener and the secondary button gets the state listener.
     */
    var detailActionListener: StateButtonClickListener? = null
    /**
     * Created lazily on the first pass that has a non-null model.
     */
    var secondaryActionListener: SecondaryButtonClickListener? = null

    /**
     * Entry point for an inflated root: mapBindings collects the layout's 12 indexed views into
     * the array that the private constructor and init read by position.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent,
            view,
            12,
            null,
            null
        )
    )

    /**
     * Each array slot is cast to a fixed view type, so the indexes must match the layout or
     * construction fails with a cast error.
     */
    init {
        this.firstEditText.tag = null
        this.secondEditText.tag = null
        (bindings[0] as LinearLayout).tag = null

        this.container = bindings[1] as FrameLayout
        this.container.tag = null
        this.divider = bindings[10] as View
        this.divider.tag = null

        this.primaryButton = bindings[11] as Button
        this.primaryButton.tag = null
        this.progressBar = bindings[2] as ProgressBar
        this.progressBar.tag = null
        this.iconView = bindings[3] as ImageView
        this.iconView.tag = null
        this.statusText = bindings[4] as TextView
        this.statusText.tag = null
        this.subtitleText = bindings[5] as TextView
        this.subtitleText.tag = null

        this.actionsLayout = bindings[8] as LinearLayout
        this.actionsLayout.tag = null
        this.secondaryButton = bindings[9] as Button
        this.secondaryButton.tag = null

        // Links the root view to this binding so the binding can be found from that view.
        setRootTag(view)
        // Replaces the initial all-ones dirtyFlags with the full-rebind bit and schedules the
        // first pass, so every view is written once.
        invalidateAll()
    }

    /**
     * Bit 0x2 is the view model. It is in every group mask, so swapping the model re-evaluates
     * every view.
     */
    override fun setViewModel(m: ValvotraOrderRefundViewModel?) {
        // The field is set before the bit, so a pass that takes bit 0x2 reads the new model.
        this.viewModel = m
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // 617 is the same id setVariable accepts for this model; observers of the binding are told
        // that it changed.
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * True while any change bit waits for a pass. The derived branch bits are set only on
     * executeBindings' local copy and never appear here.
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
     * 0x40000 is the full-rebind bit that all masks below include. It alone also gates the
     * one-time installation of the text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an or: pending single bits are dropped because 0x40000
            // alone already matches every mask.
            dirtyFlags = 0x40000L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the only observable this binding registers, uiState, via updateRegistration in
        // executeBindings; any other slot reports no change.
        when (localFieldId) {
            0 -> return onChangeVmUiState(`object` as RefundViewState?, fieldId)
        }
        return false
    }

    /**
     * Maps uiState property ids to bits 0x1 to 0x20000. Id 0 means "all properties" and sets 0x1,
     * which every uiState mask (ending in 3) includes.
     */
    private fun onChangeVmUiState(`object`: RefundViewState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 256) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 398) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 253) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 579) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 580) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 165) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 166) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 322) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 324) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 323) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 120) {
            // Example: fieldOneListener notifies id 120 after editing currency, giving 0x1000. The
            // next pass then matches only masks that contain 0x1000, such as 0x41003, and rewrites
            // only firstEditText's text.
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 121) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 8) {
            // Id 8 sets 0x4000, read as cancelable; it feeds primaryButton's visibility and also
            // the actions and divider group.
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        } else if (fieldId == 84) {
            // Id 84 sets 0x8000, read as confirmed; it feeds secondaryButton's visibility and also
            // the actions and divider group.
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
            }
            return true
        } else if (fieldId == 82) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            return true
        } else if (fieldId == 7) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000L
            }
            return true
        }
        // Ids not listed return false, so the base binding schedules no pass for them.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Any other variable id returns false and is left for the caller to handle.
        if (617 == variableId) {
            setViewModel(variable as ValvotraOrderRefundViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * The flags are taken and cleared under the lock, so changes made while the views are being
     * written set new bits for a later pass.
     */
    override fun executeBindings() {
        // Local copy of the flags; the branch bits ORed in below exist only in this copy and are
        // discarded when the pass ends.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        val mViewModel: ValvotraOrderRefundViewModel? = viewModel
        var vmUiState: RefundViewState? = null
        // Visibilities start as VISIBLE and texts as null, but each value is written to its view
        // only when that view's own mask matches the flags.
        var primaryButtonVisibility = View.VISIBLE
        var vmUiStateTimerText: String? = null
        var vmUiStateTitle: String? = null
        var iconViewVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var statusTextVisibility = View.VISIBLE
        var vmUiStateButtonText: String? = null
        var secondaryActionViewModelListener: SecondaryButtonClickListener? = null
        var vmUiStateCancelable = false
        var drawableCompatGetDrawableContextCompat: Drawable? = null
        var vmUiStateHint: String? = null
        var vmUiStateErrorMessage: String? = null
        var vmUiStateSubtitle: String? = null
        var vmUiStateCurrency: String? = null
        var fieldOneVisibility = View.VISIBLE
        var subtitleTextVisibility = View.VISIBLE
        var vmUiStateImageDrawable: Drawable? = null
        var secondaryButtonVisibility = View.VISIBLE
        var containerVisibility = View.VISIBLE
        var fieldTwoVisibility = View.VISIBLE
        var drawableCompatGetDrawableContextCompat2: Drawable? = null
        var primaryButtonTextColor: ColorStateList? = null
        var vmUiStateConfirmed = false
        var secondaryButtonTextColor = 0
        var detailActionViewModelListener: StateButtonClickListener? = null

        // 0x7ffff is the union of every input bit (0x1 to 0x40000), so this block runs whenever
        // anything at all is dirty.
        if (dirtyFlags and (0x7ffffL) != 0L) {
            // Styling and click listeners depend only on the view model and its receiptType, not
            // on uiState, so only the model bit or a full rebind refreshes them.
            if (dirtyFlags and (0x40002L) != 0L) {
                // Stays null when there is no model. The listener locals then stay null as well,
                // so the write below removes the buttons' click handlers.
                var receiptType: ReceiptType? = null
                if (mViewModel != null) {
                    // The listener objects are created once and afterwards only re-pointed at the
                    // current model, so a model swap allocates nothing new.
                    detailActionViewModelListener = detailActionListener
                    if (detailActionViewModelListener == null) {
                        detailActionViewModelListener = StateButtonClickListener()
                        detailActionListener = detailActionViewModelListener
                    }
                    detailActionViewModelListener!!.value = mViewModel
                    receiptType = mViewModel.receiptType
                    secondaryActionViewModelListener = secondaryActionListener
                    if (secondaryActionViewModelListener == null) {
                        secondaryActionViewModelListener = SecondaryButtonClickListener()
                        secondaryActionListener = secondaryActionViewModelListener
                    }
                    secondaryActionViewModelListener!!.value = mViewModel
                }

                // The styles are looked up even with a null receiptType, so a missing model still
                // gets whatever those lookups return for null.
                drawableCompatGetDrawableContextCompat = ReceiptTypeStyles.getFrameBackground(receiptType, root.context)
                drawableCompatGetDrawableContextCompat2 = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
                primaryButtonTextColor = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
                secondaryButtonTextColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
            }
            if (mViewModel != null) {
                vmUiState = mViewModel.uiState
            }
            // A null uiState unregisters slot 0, so a state object the model has replaced stops
            // triggering rebinds.
            updateRegistration(0, vmUiState)

            if (dirtyFlags and (0x4c003L) != 0L) {
                // cancelable is read here also when only confirmed (0x8000) changed, because the
                // actions layout near the end needs both values.
                if (vmUiState != null) {
                    vmUiStateCancelable = vmUiState.cancelable
                }
                if (dirtyFlags and (0x4c003L) != 0L) {
                    dirtyFlags = if (vmUiStateCancelable) dirtyFlags or 269484032L else dirtyFlags or 134742016L
                }
                if (dirtyFlags and (0x44003L) != 0L) {
                    dirtyFlags = if (vmUiStateCancelable) dirtyFlags or 4194304L else dirtyFlags or 2097152L
                }
                // Example: cancelable = false gives 8 (GONE); cancelable = true gives 0.
                primaryButtonVisibility = if (dirtyFlags and (0x44003L) != 0L && !vmUiStateCancelable) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and (0x40083L) != 0L && vmUiState != null) {
                // subtitleText shows uiState.subtitle, carried in vmUiStateTimerText.
                vmUiStateTimerText = vmUiState.subtitle
            }
            if (dirtyFlags and (0x48003L) != 0L) {
                if (vmUiState != null) {
                    vmUiStateConfirmed = vmUiState.confirmed
                }
                if (dirtyFlags and (0x48003L) != 0L) {
                    dirtyFlags = if (vmUiStateConfirmed) dirtyFlags or 0x40000000000L else dirtyFlags or 0x20000000000L
                }
                // Example: confirmed = true gives VISIBLE; false, or a null uiState, gives GONE.
                secondaryButtonVisibility = if (vmUiStateConfirmed) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and (0x40023L) != 0L && vmUiState != null) {
                vmUiStateTitle = vmUiState.title
            }
            if (dirtyFlags and (0x40203L) != 0L && vmUiState != null) {
                // secondEditText's text comes from uiState.amount, the same field fieldTwoListener
                // writes back.
                vmUiStateHint = vmUiState.amount
            }
            if (dirtyFlags and (0x40803L) != 0L && vmUiState != null) {
                vmUiStateErrorMessage = vmUiState.errorMessage
            }
            if (dirtyFlags and (0x50003L) != 0L && vmUiState != null) {
                // secondaryButton's text comes from uiState.buttonText.
                vmUiStateSubtitle = vmUiState.buttonText
            }
            if (dirtyFlags and (0x4000bL) != 0L) {
                var vmUiStateShowProgress = false
                if (vmUiState != null) {
                    // enabled drives the swap: true shows the progress bar and makes the icon
                    // INVISIBLE, so it keeps its layout space; false does the reverse.
                    vmUiStateShowProgress = vmUiState.enabled
                }
                // The high constants such as 83886080 are branch-record bits above 0x40000 and do
                // not change which views are written.
                dirtyFlags = if (vmUiStateShowProgress) dirtyFlags or 83886080L else dirtyFlags or 41943040L
                // the icon makes room for the progress bar
                progressBarVisibility = if (vmUiStateShowProgress) View.VISIBLE else View.INVISIBLE
                iconViewVisibility = if (vmUiStateShowProgress) View.INVISIBLE else View.VISIBLE
            }
            if (dirtyFlags and (0x41003L) != 0L && vmUiState != null) {
                // firstEditText's text comes from uiState.currency, which fieldOneListener writes
                // back.
                vmUiStateCurrency = vmUiState.currency
            }
            if (dirtyFlags and (0x40043L) != 0L) {
                var vmUiStateTitleVisible = false
                if (vmUiState != null) {
                    vmUiStateTitleVisible = vmUiState.visible
                }
                dirtyFlags = if (vmUiStateTitleVisible) dirtyFlags or 1073741824L else dirtyFlags or 536870912L
                statusTextVisibility = if (vmUiStateTitleVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and (0x60003L) != 0L && vmUiState != null) {
                // primaryButton's text comes from uiState.hint.
                vmUiStateButtonText = vmUiState.hint
            }
            if (dirtyFlags and (0x42003L) != 0L) {
                var vmUiStateAmount = false
                if (vmUiState != null) {
                    vmUiStateAmount = vmUiState.editable
                }
                dirtyFlags = if (vmUiStateAmount) dirtyFlags or 17592186044416L else dirtyFlags or 8796093022208L
                // editable shows or hides firstEditText; with a null uiState it is GONE.
                fieldOneVisibility = if (vmUiStateAmount) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and (0x40103L) != 0L) {
                var vmUiStateChecked = false
                if (vmUiState != null) {
                    vmUiStateChecked = vmUiState.checked
                }
                dirtyFlags = if (vmUiStateChecked) dirtyFlags or 68719476736L else dirtyFlags or 34359738368L
                // checked alone decides subtitleText's visibility; its text is set separately
                // under 0x40083.
                subtitleTextVisibility = if (vmUiStateChecked) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and (0x40013L) != 0L && vmUiState != null) {
                vmUiStateImageDrawable = vmUiState.icon
            }
            if (dirtyFlags and (0x40403L) != 0L) {
                var vmUiStateVisibility = false
                if (vmUiState != null) {
                    vmUiStateVisibility = vmUiState.showError
                }
                dirtyFlags = if (vmUiStateVisibility) dirtyFlags or 1099511627776L else dirtyFlags or 549755813888L
                // showError decides whether secondEditText is shown at all; its error text is
                // written separately under 0x40803.
                fieldTwoVisibility = if (vmUiStateVisibility) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and (0x40007L) != 0L) {
                var vmUiStateLoading = false
                if (vmUiState != null) {
                    vmUiStateLoading = vmUiState.loading
                }
                dirtyFlags = if (vmUiStateLoading) dirtyFlags or 274877906944L else dirtyFlags or 137438953472L
                // loading shows the container; a null uiState leaves loading false and hides it.
                containerVisibility = if (vmUiStateLoading) View.VISIBLE else View.GONE
            }
        }

        // This re-reads confirmed when a cancelable branch bit is set, so the divider decision
        // below uses the current value.
        if (dirtyFlags and (0x10080000L) != 0L) {
            // Example: if only cancelable changed, the flags are 0x4000. The confirmed block above
            // is skipped because 0x4000 and 0x48003 share no bit, but the 0x4c003 block has set
            // 0x80000 or 0x10000000, so confirmed is read here instead.
            if (vmUiState != null) {
                vmUiStateConfirmed = vmUiState.confirmed
            }
            if (dirtyFlags and (0x48003L) != 0L) {
                dirtyFlags = if (vmUiStateConfirmed) dirtyFlags or 0x40000000000L else dirtyFlags or 0x20000000000L
            }
        }

        // Both stay VISIBLE unless the block below runs, and they are written only under that same
        // mask.
        var dividerVisibility = View.VISIBLE
        var actionsLayoutVisibility = View.VISIBLE
        if (dirtyFlags and (0x4c003L) != 0L) {
            // the actions are shown when cancelable or confirmed, the divider only when both
            val showActions = if (vmUiStateCancelable) true else vmUiStateConfirmed
            // confirmed is cleared when not cancelable so it serves as "cancelable and confirmed"
            // for the divider. Nothing after this reads it as a raw value.
            if (!vmUiStateCancelable) {
                vmUiStateConfirmed = false
            }
            dirtyFlags = if (showActions) dirtyFlags or 4294967296L else dirtyFlags or 2147483648L
            if (dirtyFlags and (0x4c003L) != 0L) {
                dirtyFlags = if (vmUiStateConfirmed) dirtyFlags or 17179869184L else dirtyFlags or 8589934592L
            }
            // Example: cancelable true and confirmed false shows the actions and hides the
            // divider; cancelable false and confirmed true does the same; both true shows both.
            dividerVisibility = if (vmUiStateConfirmed) View.VISIBLE else View.GONE
            actionsLayoutVisibility = if (showActions) View.VISIBLE else View.GONE
        }

        if (dirtyFlags and (0x41003L) != 0L) {
            // Written whenever currency, the model or uiState changes, so text typed into
            // firstEditText returns here after fieldOneListener notifies id 120.
            TextViewBindingAdapter.setText(firstEditText, vmUiStateCurrency)
        }

        if (dirtyFlags and (0x42003L) != 0L) {
            firstEditText.visibility = fieldOneVisibility
        }

        // The watchers are installed only on a full rebind, which keeps the listeners from being
        // attached again on every state change.
        if (dirtyFlags and (0x40000L) != 0L) {
            // fieldOneListener and fieldTwoListener run on each text change and push the text back
            // into uiState.
            TextViewBindingAdapter.setTextWatcher(firstEditText, null, null, null, fieldOneListener)
            TextViewBindingAdapter.setTextWatcher(secondEditText, null, null, null, fieldTwoListener)
        }

        if (dirtyFlags and (0x40203L) != 0L) {
            TextViewBindingAdapter.setText(secondEditText, vmUiStateHint)
        }

        if (dirtyFlags and (0x40403L) != 0L) {
            secondEditText.visibility = fieldTwoVisibility
        }

        if (dirtyFlags and (0x40803L) != 0L) {
            // A null errorMessage clears the error shown on secondEditText.
            secondEditText.error = vmUiStateErrorMessage
        }

        if (dirtyFlags and (0x40007L) != 0L) {
            container.visibility = containerVisibility
        }

        if (dirtyFlags and (0x4c003L) != 0L) {
            divider.visibility = dividerVisibility
            actionsLayout.visibility = actionsLayoutVisibility
        }

        if (dirtyFlags and (0x40002L) != 0L) {
            // primaryButton takes the selector background and selector text color, and
            // secondaryButton takes the frame background and plain text color, all derived from
            // receiptType.
            ViewBindingAdapter.setBackground(primaryButton, drawableCompatGetDrawableContextCompat2)
            primaryButton.setOnClickListener(secondaryActionViewModelListener)
            primaryButton.setTextColor(primaryButtonTextColor)

            ViewBindingAdapter.setBackground(secondaryButton, drawableCompatGetDrawableContextCompat)
            secondaryButton.setOnClickListener(detailActionViewModelListener)
            secondaryButton.setTextColor(secondaryButtonTextColor)
        }

        if (dirtyFlags and (0x60003L) != 0L) {
            TextViewBindingAdapter.setText(primaryButton, vmUiStateButtonText)
        }

        if (dirtyFlags and (0x44003L) != 0L) {
            primaryButton.visibility = primaryButtonVisibility
        }

        if (dirtyFlags and (0x4000bL) != 0L) {
            progressBar.visibility = progressBarVisibility
            iconView.visibility = iconViewVisibility
        }

        if (dirtyFlags and (0x40013L) != 0L) {
            // A null icon, as with no uiState, clears the image.
            ImageViewBindingAdapter.setImageDrawable(iconView, vmUiStateImageDrawable)
        }

        if (dirtyFlags and (0x40023L) != 0L) {
            TextViewBindingAdapter.setText(statusText, vmUiStateTitle)
        }

        if (dirtyFlags and (0x40043L) != 0L) {
            statusText.visibility = statusTextVisibility
        }

        if (dirtyFlags and (0x40083L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, vmUiStateTimerText)
        }

        if (dirtyFlags and (0x40103L) != 0L) {
            subtitleText.visibility = subtitleTextVisibility
        }

        if (dirtyFlags and (0x50003L) != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, vmUiStateSubtitle)
        }

        if (dirtyFlags and (0x48003L) != 0L) {
            secondaryButton.visibility = secondaryButtonVisibility
        }
    }

    /**
     * Loading starts obvimex and first cancels any previous refund job so two never run at
     * once. Success, Initial and Cancelled close the screen; Failure does nothing.
     */
    class StateButtonClickListener : View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached and re-pointed on each model
         * change; the click handler expects it to be non-null.
         */
        var value: ValvotraOrderRefundViewModel? = null
        override fun onClick(view: View) {
            // The branch follows currentState at click time, not what the views last showed.
            var state = value!!.currentState
            if (state == RefundState.Success.INSTANCE) {
                value!!.requestClose()
            } else if (state == RefundState.Initial.INSTANCE) {
                value!!.requestClose()
            } else if (state == RefundState.Loading.INSTANCE) {
                value!!.refundJob?.cancel()
                // The new job is stored in refundJob, so a later click in Loading can cancel it in
                // turn.
                value!!.refundJob = value!!.run { viewModelScope.launch {
                        navigateToObvimexFragment(false) } }
            } else if (state == RefundState.Failure.INSTANCE) {
                // nothing to do
            } else if (state == RefundState.Cancelled.INSTANCE) {
                value!!.requestClose()
            }
        }
    }

    /**
     * Attached to primaryButton. On Success it launches findOrderForRefund; on Initial it applies
     * Failure and then launches refundOrder; Loading, Cancelled and Failure ignore the click.
     */
    class SecondaryButtonClickListener : View.OnClickListener {
        var value: ValvotraOrderRefundViewModel? = null
        override fun onClick(v: View) {
            val state = value!!.currentState
            if (state == RefundState.Success.INSTANCE) {
                value!!.run {
                    // This coroutine is tied to viewModelScope but is not stored, unlike refundJob
                    // in the other listener.
                    viewModelScope.launch {
                        findOrderForRefund()
                    }
                }
            } else if (state == RefundState.Initial.INSTANCE) {
                // applyState is called before the coroutine is launched, so refundOrder starts
                // after the state change.
                value!!.applyState(RefundState.Failure.INSTANCE)
                value!!.run {
                    viewModelScope.launch {
                        refundOrder()
                    }
                }
            } else if (state == RefundState.Loading.INSTANCE) {
                // nothing to do
            } else if (state == RefundState.Cancelled.INSTANCE) {
                // nothing to do
            } else if (state == RefundState.Failure.INSTANCE) {
                // nothing to do
            }
        }
    }

    /**
     * Copies the edited text back into uiState.currency and notifies id 120, which sets bit 0x1000
     * and causes a rebind of firstEditText's text.
     */
    val fieldOneListener = object : InverseBindingListener {
        override fun onChange() {
            // If the binding has no model, or the model has no uiState, the edit is not copied
            // anywhere.
            var fieldOneText = TextViewBindingAdapter.getTextString(firstEditText)
            val viewModel_ = viewModel
            if (viewModel_ != null) {
                val uiState = viewModel_.uiState
                if (uiState != null) {
                    uiState.currency = fieldOneText
                    uiState.notifyPropertyChanged(120)
                }
            }
        }
    }

    /**
     * Writes into uiState.amount and notifies id 322, which sets bit 0x200 and rebinds secondEditText's
     * text.
     */
    val fieldTwoListener = object : InverseBindingListener {
        override fun onChange() {
            // Reads secondEditText as a String and drops the edit when the model or its uiState is
            // null.
            var fieldTwoText = TextViewBindingAdapter.getTextString(secondEditText)
            val viewModel_ = viewModel
            if (viewModel_ != null) {
                val uiState = viewModel_.uiState
                if (uiState != null) {
                    uiState.amount = fieldTwoText
                    uiState.notifyPropertyChanged(322)
                }
            }
        }
    }

}
