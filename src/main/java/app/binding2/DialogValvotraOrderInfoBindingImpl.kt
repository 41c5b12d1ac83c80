/*
 * Renders the order info panel: a container, progress bar, icon, three text views and two buttons
 * separated by a divider, all driven by the view model's statusBindings and receiptType. setItem,
 * and each observed state property, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, reads only the values whose masks intersect them,
 * and writes the matching views. Bits 0x1 (all properties), 0x2 (new item) and 0x10000
 * (invalidateAll) are in every state mask, and click handling goes through two reused listener
 * objects that act on the view model's current order state.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.launch
import app.base.Event
import app.valvotra.info.CancelOrderTask
import app.valvotra.info.ObvimexNavigationTask
import app.valvotra.info.ValvotraOrderInfoState
import app.valvotra.info.ValvotraOrderState
import app.valvotra.info.ValvotraStatusViewModel
import app.util.ReceiptTypeStyles

/**
 * Binds the receipt action panel to a ValvotraStatusViewModel and its observable
 * ValvotraOrderInfoState; each bit in mDirtyFlags marks one input that must be re-read on the next
 * executeBindings pass.
 */
class DialogValvotraOrderInfoBindingImpl(
        view     : View,
        component: DataBindingComponent?) : DialogValvotraOrderInfoBinding(component, view, 1) {

    /**
     * Starts at -1, but the init block below resets it to 0x10000; Kotlin runs property
     * initializers and init blocks in textual order, so moving the init block above this line
     * would let -1 overwrite that value.
     */
    var mDirtyFlags          : Long                    = -1
	/**
	 * Created lazily in executeBindings and kept, so later rebinds only retarget value instead of
	 * allocating new listeners.
	 */
	var primaryListener      : PrimaryActionListener?   = null
	var secondaryListener    : SecondaryActionListener? = null

    /**
     * These view fields are assigned from mapBindings slots 1 to 9 in the init block.
     */
    val container      : FrameLayout
	val progressBar    : ProgressBar
    val icon           : ImageView
    val titleView      : TextView
    val subtitleView   : TextView
    val descriptionView: TextView
    val primaryButton  : Button
    val divider        : View
    val secondaryButton: Button

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> {
                setItem(variable as ValvotraStatusViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setItem(viewModel: ValvotraStatusViewModel?) {
        this.item = viewModel
        synchronized(this) {
            // 0x2 marks a new view model; together with 0x10000 it is the only input to the
            // 0x10002 mask that refreshes receipt-type styling and click listeners.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var viewModelReceiptType     : ReceiptType?         = null
		var primaryListenerClickListener                : PrimaryActionListener?   = null
		var secondaryListenerClickListener              : SecondaryActionListener? = null
		var viewModelButtonBgDrawable                      : Drawable?                = null
		var viewModelTextColor          : ColorStateList?          = null
		var viewModelStateEnabled       : Boolean                          = false
		var viewModelStateStatusText    : String?                  = null
		var viewModelStateActive                           = 0
		var viewModelStateInactive                         = 0
		var viewModelStateVisible       : Boolean                          = false
		var viewModelStateSubtitle      : String?                         = null
		var viewModelStateTitle         : String?                         = null
		var viewModelStateOpacity       : Float                           = 0.toFloat()
		var viewModelStateHint          : String?                         = null
		var viewModelStateSelected                         = 0
		var viewModelCardBackground                : Drawable?                = null
		var viewModelStateMessage       : String?                         = null
		var viewModelStateIcon          : Drawable?                = null
		var viewModelTextColorReceiptType                = 0
		var viewModelStateLoading                          = 0
		var viewModelStateChecked                          = 0
		var viewModelStateScale         : Float                           = 0.toFloat()
		var viewModelStateVisibilityVisible : Int                                  = 0
		var viewModelStateVisibilityAlpha                  = 0
		var viewModelState              : ValvotraOrderInfoState?           = null
		var localDirtyFlags : Long

		synchronized(this) {
			localDirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}
		val viewModel : ValvotraStatusViewModel? = this.item
		val dividerVisibility : Int
		// 0x1ffff spans all 17 dirty bits; the higher bits set further down are branch markers and
		// lie outside every view-update mask below.
		if (localDirtyFlags and 0x1ffffL != 0L) {
			if (localDirtyFlags and 0x10002L != 0L) {

				// With a null view model the listener locals stay null, so both buttons get a null
				// click listener and the styles are resolved for a null receipt type.
				if (viewModel != null) {
					viewModelReceiptType = viewModel.receiptType

					primaryListenerClickListener = this.primaryListener
					if (primaryListenerClickListener == null) {
						primaryListenerClickListener = PrimaryActionListener()
						this@DialogValvotraOrderInfoBindingImpl.primaryListener = primaryListenerClickListener
					}
					// Retargets the existing listener at the current view model; value is always
					// set before the listener reaches a button, which the !! in onClick relies on.
					primaryListenerClickListener.value = viewModel

					secondaryListenerClickListener = this.secondaryListener
					if (secondaryListenerClickListener == null) {
						secondaryListenerClickListener = SecondaryActionListener()
						this@DialogValvotraOrderInfoBindingImpl.secondaryListener = secondaryListenerClickListener
					}
					secondaryListenerClickListener.value = viewModel
				}
				viewModelButtonBgDrawable = ReceiptTypeStyles.getSelectorBackground(viewModelReceiptType, root.context)
				viewModelTextColor = ReceiptTypeStyles.getSelectorTextColor(viewModelReceiptType, root.context)
				viewModelCardBackground = ReceiptTypeStyles.getFrameBackground(viewModelReceiptType, root.context)
				viewModelTextColorReceiptType = ReceiptTypeStyles.getTextColor(viewModelReceiptType, root.context)
			}

			// Switches the slot-0 observer to the current statusBindings; when the item changes,
			// the previous state object stops feeding onFieldChange.
			viewModelState = viewModel?.statusBindings

			updateRegistration(0, viewModelState)
			if (localDirtyFlags and 0x12803L != 0L) {
				// enabled is read for either the enabled bit 0x2000 or the visible bit 0x800,
				// because the divider below depends on both.
				viewModelStateEnabled = viewModelState?.enabled ?: false

				if (localDirtyFlags and 0x12003L != 0L) {
					// Branch markers record which enabled value was seen; the true marker
					// 0x400000000 is tested after this block to re-read visible.
					localDirtyFlags = localDirtyFlags or (if (viewModelStateEnabled) 0x100000L else 0x80000L)
				}
				if (localDirtyFlags and 0x12803L != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateEnabled) 0x400000000L else 0x200000000L)
				}
				viewModelStateVisibilityAlpha = if (localDirtyFlags and 0x12003L != 0L && !viewModelStateEnabled) {
					View.GONE
				}
				else {
					View.VISIBLE
				}
			}

			if (localDirtyFlags and 0x14003L != 0L) {
				viewModelStateMessage = if (viewModelState != null) {
					viewModelState.message
				}
				else {
					null
				}
			}

			if (localDirtyFlags and 0x10043L != 0L) {
				viewModelStateSubtitle = if (viewModelState != null) {
					viewModelState.subtitle
				}
				else {
					null
				}
			}

			if (localDirtyFlags and 0x18003L != 0L) {
				viewModelStateOpacity = if (viewModelState != null) {
					viewModelState.opacity
				}
				else {
					0f
				}
			}

			// visible maps to bit 0x800, set by property id 84, and drives the primary button's
			// visibility.
			val j8            : Long = localDirtyFlags and 0x10803L
			if (j8 != 0L) {
				viewModelStateVisible = viewModelState?.visible ?: false

				if (j8 != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateVisible) 0x100000000L else 0x80000000L)
				}
				viewModelStateVisibilityVisible = if (viewModelStateVisible) {
					View.VISIBLE
				}
				else {
					View.GONE
				}
			}

			if (localDirtyFlags and 0x10103L != 0L) {
				viewModelStateHint = if (viewModelState != null) {
					viewModelState.hint
				}
				else {
					null
				}
			}

			if (localDirtyFlags and 0x10023L != 0L) {
				viewModelStateTitle = if (viewModelState != null) {
					viewModelState.title
				}
				else {
					null
				}
			}

			if (localDirtyFlags and 0x10403L != 0L) {
				viewModelStateStatusText = if (viewModelState != null) {
					viewModelState.statusText
				}
				else {
					null
				}
			}

			val j18           : Long = localDirtyFlags and 0x1000bL
			if (j18 != 0L) {
				// active (bit 0x8) shows the progress bar and hides the icon with INVISIBLE, which
				// keeps the icon's space, and does the reverse when false.
				val viewModelStateIsActive = viewModelState?.active ?: false

				if (j18 != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateIsActive) 0x10400000L else 0x8200000L)
				}
				viewModelStateActive = if (viewModelStateIsActive) {
					View.VISIBLE
				}
				else {
					View.INVISIBLE
				}
				viewModelStateInactive = if (viewModelStateIsActive) {
					View.INVISIBLE
				}
				else {
					View.VISIBLE
				}
			}

			val j19           : Long = localDirtyFlags and 0x10203L
			if (j19 != 0L) {
				// loading (bit 0x200) toggles the description text between VISIBLE and GONE.
				val viewModelStateIsLoading = viewModelState?.loading ?: false

				if (j19 != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateIsLoading) 0x40000L else 0x20000L)
				}
				viewModelStateLoading = if (viewModelStateIsLoading) {
					View.VISIBLE
				}
				else {
					View.GONE
				}
			}

			val j20         : Long = localDirtyFlags and 0x10083L
			if (j20 != 0L) {
				// checked (bit 0x80) controls the subtitle's visibility, not its text.
				val viewModelStateIsChecked = viewModelState?.checked ?: false

				if (j20 != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateIsChecked) 0x4000000L else 0x2000000L)
				}
				viewModelStateChecked = if (viewModelStateIsChecked) {
					View.VISIBLE
				}
				else {
					View.GONE
				}
			}

			if (localDirtyFlags and 0x10013L != 0L) {
				viewModelStateIcon = if (viewModelState != null) {
					viewModelState.icon
				}
				else {
					null
				}
			}

			val j25       : Long = localDirtyFlags and 0x10007L
			if (j25 != 0L) {
				// selected (bit 0x4) controls whether the whole container is shown.
				val viewModelStateIsSelected = viewModelState?.selected ?: false

				if (j25 != 0L) {
					localDirtyFlags = localDirtyFlags or (if (viewModelStateIsSelected) 0x40000000L else 0x20000000L)
				}
				viewModelStateSelected = if (viewModelStateIsSelected) {
					View.VISIBLE
				}
				else {
					View.GONE
				}
			}

			if (localDirtyFlags and 0x11003L != 0L) {
				// scale and opacity default to 0f when there is no state, which becomes a layout
				// weight of 0 on the buttons.
				viewModelStateScale = if (viewModelState != null) {
					viewModelState.scale
				}
				else {
					0f
				}
			}
		}

		// Worked example: only enabled changes (bit 0x2000) and it is true. The 0x10803 test above
		// failed, so visible was not read; the marker makes this block read it so the divider uses
		// the current value.
		if (localDirtyFlags and 0x400000000L != 0L) {
			if (viewModelState != null) {
				viewModelStateVisible = viewModelState.visible
			}

			if (localDirtyFlags and 0x10803L != 0L) {
				localDirtyFlags = localDirtyFlags or (if (viewModelStateVisible) 0x100000000L else 0x80000000L)
			}
		}

		// The divider is shown only when both buttons are visible
		val j30 : Long = localDirtyFlags and 0x12803L
		if (j30 != 0L) {

			// The divider follows enabled AND visible: with enabled false the local is forced
			// false, which is why this runs after the visible re-read.
			if (!viewModelStateEnabled) {
				viewModelStateVisible = false
			}
			if (j30 != 0L) {
				localDirtyFlags = localDirtyFlags or (if (viewModelStateVisible) 0x1000000L else 0x800000L)
			}
			dividerVisibility = if (viewModelStateVisible) {
				View.VISIBLE
			}
			else {
				View.GONE
			}
		}
		else {
			// Placeholder only: the divider is written under the same 0x12803 mask, so this 0,
			// which equals View.VISIBLE, is never applied.
			dividerVisibility = 0
		}

		if (localDirtyFlags and 0x10007L != 0L) {
			this.container.visibility = viewModelStateSelected
		}

		if (localDirtyFlags and 0x1000bL != 0L) {
			this.progressBar.visibility = viewModelStateActive
			this.icon.visibility = viewModelStateInactive
		}

		if (localDirtyFlags and 0x10013L != 0L) {
			ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelStateIcon)
		}

		if (localDirtyFlags and 0x10023L != 0L) {
			TextViewBindingAdapter.setText(this.titleView, viewModelStateTitle)
		}

		if (localDirtyFlags and 0x10043L != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, viewModelStateSubtitle)
		}

		if (localDirtyFlags and 0x10083L != 0L) {
			this.subtitleView.visibility = viewModelStateChecked
		}

		if (localDirtyFlags and 0x10103L != 0L) {
			TextViewBindingAdapter.setText(this.descriptionView, viewModelStateHint)
		}

		if (localDirtyFlags and 0x10203L != 0L) {
			this.descriptionView.visibility = viewModelStateLoading
		}

		if (localDirtyFlags and 0x10002L != 0L) {
			ViewBindingAdapter.setBackground(this.primaryButton, viewModelCardBackground)

			// The primary button runs SecondaryActionListener and the secondary button runs
			// PrimaryActionListener; the primary takes the frame background and plain text color,
			// and the secondary the selector background and selector color.
			this.primaryButton.setOnClickListener(secondaryListenerClickListener)
			this.primaryButton.setTextColor(viewModelTextColorReceiptType)
			ViewBindingAdapter.setBackground(this.secondaryButton, viewModelButtonBgDrawable)
			this.secondaryButton.setOnClickListener(primaryListenerClickListener)
			this.secondaryButton.setTextColor(viewModelTextColor)
		}

		if (localDirtyFlags and 0x10403L != 0L) {
			TextViewBindingAdapter.setText(this.primaryButton, viewModelStateStatusText)
		}

		if (localDirtyFlags and 0x10803L != 0L) {
			this.primaryButton.visibility = viewModelStateVisibilityVisible
		}

		if (localDirtyFlags and 0x11003L != 0L) {
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; scale becomes the
			// LinearLayout weight.
			this.primaryButton.layoutParams = LinearLayout.LayoutParams(-1, -2, viewModelStateScale)
		}

		if (localDirtyFlags and 0x12803L != 0L) {
			this.divider.visibility = dividerVisibility
		}

		if (localDirtyFlags and 0x14003L != 0L) {
			TextViewBindingAdapter.setText(this.secondaryButton, viewModelStateMessage)
		}

		if (localDirtyFlags and 0x12003L != 0L) {
			this.secondaryButton.visibility = viewModelStateVisibilityAlpha
		}

		if (localDirtyFlags and 0x18003L != 0L) {
			// opacity is used as the secondary button's layout weight, mirroring scale on the
			// primary.
			this.secondaryButton.layoutParams = LinearLayout.LayoutParams(-1, -2, viewModelStateOpacity)
		}
	}

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any bit, including the 0x10000 set on construction, counts as pending.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10000 is a bit that no field change uses and that sits in every view mask, so it
            // forces all views to refresh.
            mDirtyFlags = 0x10000L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the statusBindings object registered in executeBindings; nothing else is
            // observed.
            LOCAL_FIELD_0 -> {
                return onChangeViewModelState(observable as ValvotraOrderInfoState?, fieldId)
            }
        }
        return false
    }

	// Each observable property id of the state marks its own dirty bit
	private fun onChangeViewModelState(Observable : ValvotraOrderInfoState?, fieldId: Int): Boolean {
		// Property ids map to bits: 0 to 0x1 (all), 256 selected 0x4, 398 active 0x8, 253 icon
		// 0x10, 579 title 0x20, 165 subtitle 0x40, 166 checked 0x80, 20 hint 0x100, 21 loading
		// 0x200, 82 statusText 0x400, 84 visible 0x800, 85 scale 0x1000, 8 enabled 0x2000, 7
		// message 0x4000, 9 opacity 0x8000; unknown ids return false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1L
			}
			return true
		}
		if (fieldId == 256) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x4L
			}
			return true
		}
		if (fieldId == 398) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x8L
			}
			return true
		}
		if (fieldId == 253) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x10L
			}
			return true
		}
		if (fieldId == 579) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x20L
			}
			return true
		}
		if (fieldId == 165) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x40L
			}
			return true
		}
		if (fieldId == 166) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x80L
			}
			return true
		}
		if (fieldId == 20) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x100L
			}
			return true
		}
		if (fieldId == 21) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x200L
			}
			return true
		}
		if (fieldId == 82) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x400L
			}
			return true
		}
		if (fieldId == 84) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x800L
			}
			return true
		}
		if (fieldId == 85) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x1000L
			}
			return true
		}
		if (fieldId == 8) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x2000L
			}
			return true
		}
		if (fieldId == 7) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x4000L
			}
			return true
		}
		if (fieldId == 9) {
			synchronized(this) {
				mDirtyFlags = mDirtyFlags or 0x8000L
			}
			return true
		}
		return false
	}

	class PrimaryActionListener : View.OnClickListener {
		var value : ValvotraStatusViewModel? = null
		override fun onClick(view: View) {
			// Acts on the view model last bound; the Idle task runs in viewModelScope, so it is
			// tied to the view model's lifetime rather than the view's.
			val vm = this.value!!
			when (vm.state) {
				ValvotraOrderState.Idle.INSTANCE    -> vm.viewModelScope.launch { CancelOrderTask(vm).run() }
				ValvotraOrderState.Loading.INSTANCE -> return
				ValvotraOrderState.Success.INSTANCE -> return
				ValvotraOrderState.Error.INSTANCE   -> vm.applyState(ValvotraOrderState.Idle.INSTANCE)
				ValvotraOrderState.Empty.INSTANCE   -> return
				ValvotraOrderState.Cancelled.INSTANCE -> return
				ValvotraOrderState.Retry.INSTANCE -> vm._retryEvents.postValue(Event(Unit))
			}
		}
	}

	class SecondaryActionListener : View.OnClickListener {
		var value : ValvotraStatusViewModel? = null
		override fun onClick(view: View) {
			// On Success any earlier statusJob is cancelled before ObvimexNavigationTask starts
			// and its job is stored, so repeated clicks leave only the newest job uncancelled.
			val vm = this.value!!
			when (vm.state) {
				ValvotraOrderState.Idle.INSTANCE    -> vm.applyState(ValvotraOrderState.Error.INSTANCE)
				ValvotraOrderState.Retry.INSTANCE -> vm.refresh()
				ValvotraOrderState.Loading.INSTANCE -> vm.refresh()
				ValvotraOrderState.Success.INSTANCE -> {
					vm.statusJob?.cancel()
					vm.statusJob = vm.viewModelScope.launch { ObvimexNavigationTask(false, vm).run() }
				}
				ValvotraOrderState.Error.INSTANCE   -> return
				ValvotraOrderState.Empty.INSTANCE   -> return
				ValvotraOrderState.Cancelled.INSTANCE   -> vm.refresh()
			}
		}

	}

    init {
        // Ten slots, found by binding tags: 0 is the root LinearLayout and 1 to 9 are the views in
        // declaration order.
        val bindings               = ViewDataBinding.mapBindings(component, view, 10, null, null)
        (bindings[0] as LinearLayout).tag = null
        this.container       = (bindings[1]  as FrameLayout)
        this.container.tag   = null
        this.progressBar     = (bindings[2]  as ProgressBar)
        this.progressBar.tag = null
        this.icon            = (bindings[3]  as ImageView)
        this.icon.tag        = null
        this.titleView       = (bindings[4]  as TextView)
        this.titleView.tag   = null
        this.subtitleView    = (bindings[5]  as TextView)
        this.subtitleView.tag = null
        this.descriptionView = (bindings[6] as TextView)
        this.descriptionView.tag  = null
        this.primaryButton        = (bindings[7] as Button)
        this.primaryButton.tag            = null
        this.divider              = (bindings[8] as View)
        this.divider.tag  = null
        this.secondaryButton      = (bindings[9] as Button)
        this.secondaryButton.tag  = null
        super.setRootTag(view)
        // invalidateAll runs last so every view field is assigned before the first rebind is
        // requested.
        invalidateAll()
    }

    companion object {
        private const val LOCAL_FIELD_0 = 0
    }
}
