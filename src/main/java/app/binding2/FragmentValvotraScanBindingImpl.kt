/*
 * Binds a scan screen's buttons, progress bars, text, bitmap and content area to an
 * EvriLioViewModel and its uiState observable. setVariable stores the view model, and
 * onChangeUiState turns each uiState property change into a bit in dirtyFlags. After a rebind is
 * requested, executeBindings takes and clears those bits under the lock and rewrites only the
 * views whose mask matches. Three click listeners are created once and pointed at the current view
 * model. They turn taps into an error event, a fiscalize coroutine or a cancel-order coroutine,
 * each launched in viewModelScope.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.Event
import app.coroutines.CoroutineLauncher
import app.format.BindingAdapters
import app.evrilio.cancelOrderCoroutine
import app.evrilio.fiscalizeCoroutine
import app.evrilio.EvriLioObservable
import app.evrilio.EvriLioViewModel
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

class FragmentValvotraScanBindingImpl : FragmentValvotraScanBinding {
    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to the
     * full-rebind bit 0x200. Bit 0x2 marks a new view model and bits 0x1 to 0x100 a changed
     * uiState or uiState property. Every read and write of it happens under synchronized(this).
     */
    var dirtyFlags: Long = -0x1
    val loadingProgress: ProgressBar
    /**
     * The listeners are kept across rebinds, so a new view model only replaces their viewModel
     * field and no new objects are created.
     */
    var primaryListener: PrimaryActionClickListener? = null
    val pendingProgress: ProgressBar
    var eventListener: EventClickListener? = null
    var secondaryListener: SecondaryActionClickListener? = null

    companion object {
        // Binding indexes of views that have ids but no bound expressions.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            it.put(R.id.guideline_start, 12)
            it.put(R.id.guideline_end, 13)
            it.put(R.id.barrier, 14)
            it.put(R.id.bottomGroup, 15)
        }
    }

    /**
     * mapBindings collects the 16 views of the inflated layout into an array by binding index. It
     * places the id-only views through sViewsWithIds, and the private constructor then reads the
     * array by index.
     */
    constructor(
        view: View,
        dataBindingComponent: DataBindingComponent?
    ) : this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds))

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        view: View,
        array: Array<Any?>
    ) : super(dataBindingComponent, view, array[9] as Button, array[11] as Button, array[7] as TextView, array[6] as ImageView, array[4] as ConstraintLayout, array[10] as Button, array[8] as TextView, array[2] as TextView, array[3] as TextView) {
        // The indexes must match those mapBindings used. Indexes 1 and 5 are the two progress bars
        // held in this class, and the rest go to the superclass constructor.
        pendingProgress = array[1] as ProgressBar
        pendingProgress.tag = null
        loadingProgress = array[5] as ProgressBar
        loadingProgress.tag = null
        // Clearing the tags removes the binding markers read during mapping before setRootTag
        // links the root view to this binding.
        secondaryButton.tag = null
        primaryButton.tag = null
        ((array[0] as ConstraintLayout)).tag = null
        eventButton.tag = null
        hintText.tag = null
        primaryHint.tag = null
        stateText.tag = null
        textView.tag = null
        bitmapImage.tag = null
        contentLayout.tag = null
        setRootTag(view)
        // The full-rebind bit makes the first executeBindings write every view, even before any
        // view model is set.
        invalidateAll()
    }

    // Each bindable property id marks the dirty bit of the views that depend on it.
    private fun onChangeUiState(
        observable: EvriLioObservable?,
        i: Int
    ): Boolean {
        // Id 0 means the whole uiState object changed and sets 0x1, which every uiState mask
        // includes. Each other known id sets one bit. For example, 325 sets 0x8, which only the
        // text mask 0x20b picks up, so only textView is rewritten.
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (i == 399) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (i == 325) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (i == 398) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (i == 221) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (i == 248) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (i == 435) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        } else if (i != 83) {
            return false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
    }

    public override fun executeBindings() {
        // The local copy of the flags also collects the bits of the branches taken below.
        var j: Long = synchronized(this) {
            val flags = dirtyFlags
            // Clearing under the same lock means a change that arrives during this pass sets fresh
            // bits and gets its own later pass.
            dirtyFlags = 0L
            flags
        }
        val evriLioViewModel: EvriLioViewModel? = this.viewModel
        var i: Int
        var i2: Int
        var i3: Int
        var i5: Int
        var i7: Int
        // i8 starts as INVISIBLE because the later confirmed check can only raise it to VISIBLE.
        var i8 = View.INVISIBLE
        var i9: Int
        var i10: Int
        var i11: Int
        var selectorBackground: Drawable? = null
        var selectorTextColor: ColorStateList? = null
        var uiState: EvriLioObservable? = null
        var confirmed: Boolean? = null
        var text: String? = null
        var bitmap: Bitmap? = null
        var z: Boolean
        var z2: Boolean
        var disabled: Boolean
        var onClickListener: SecondaryActionClickListener? = null
        var onClickListener2: PrimaryActionClickListener? = null
        var value: EventClickListener? = null
        // 0x3ff covers all ten input bits. With none set, every value keeps its default and none
        // of the view writes below runs.
        if ((j and 0x3ffL) != 0L) {
            // Mask 0x202 means a new view model or a full rebind. With a null view model the three
            // listeners stay null, so the secondary button loses its click listener, and the style
            // lookup gets a null receipt type.
            if ((j and 0x202L) != 0L) {
                var receiptType: ReceiptType? = null
                if (evriLioViewModel != null) {
                    value = this.eventListener
                    if (value == null) {
                        value = EventClickListener()
                        this.eventListener = value
                    }
                    value.viewModel = evriLioViewModel
                    onClickListener2 = this.primaryListener
                    if (onClickListener2 == null) {
                        onClickListener2 = PrimaryActionClickListener()
                        this.primaryListener = onClickListener2
                    }
                    onClickListener2.viewModel = evriLioViewModel
                    receiptType = evriLioViewModel.receiptType
                    onClickListener = this.secondaryListener
                    if (onClickListener == null) {
                        onClickListener = SecondaryActionClickListener()
                        this.secondaryListener = onClickListener
                    }
                    onClickListener.viewModel = evriLioViewModel
                }
                selectorBackground = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
                selectorTextColor = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
            }
            // updateRegistration observes uiState as local field 0, so its property changes come
            // back through onFieldChange. A new or null object replaces the old registration.
            uiState = evriLioViewModel?.uiState
            updateRegistration(0, uiState)
            // Mask 0x223 (bit 0x20) drives primaryButton, primaryHint, eventButton and stateText.
            // 0x263 adds bit 0x40 for contentLayout, so confirmed is read for either group.
            if ((j and 0x263L) != 0L) {
                confirmed = uiState?.confirmed
                // z2 records a null confirmed. Two of the bits set from it are tested later:
                // 0x10000 (confirmed not null) gates i9, and 0x800000 (confirmed null) gates
                // reading enabled.
                z2 = confirmed == null
                if ((j and 0x223L) != 0L) {
                    if (z2) {
                        j = j or 0x20000L
                    } else {
                        j = j or 0x10000L
                    }
                }
                if ((j and 0x263L) != 0L) {
                    if (z2) {
                        j = j or 0x800000L
                    } else {
                        j = j or 0x400000L
                    }
                }
                if ((j and 0x223L) != 0L) {
                    val safeUnbox: Boolean = ViewDataBinding.safeUnbox(confirmed)
                    if ((j and 0x223L) != 0L) {
                        if (safeUnbox) {
                            j = j or 0x800L
                        } else {
                            j = j or 0x400L
                        }
                    }
                    if ((j and 0x1000000L) != 0L) {
                        if (safeUnbox) {
                            j = j or 0x8000L
                        } else {
                            j = j or 0x4000L
                        }
                    }
                    if ((j and 0x10000L) != 0L) {
                        if (safeUnbox) {
                            j = j or 0x200000L
                        } else {
                            j = j or 0x100000L
                        }
                    }
                    // safeUnbox turns null into false, so eventButton and stateText are GONE
                    // unless confirmed is true.
                    i10 = if (safeUnbox) View.VISIBLE else View.GONE
                } else {
                    i10 = 0
                }
            } else {
                z2 = false
                i10 = 0
            }
            if ((j and 0x303L) != 0L) {
                // type is passed to setVisibility unchanged, so a null uiState gives 0, which is
                // View.VISIBLE.
                i = uiState?.type ?: 0
            } else {
                i = 0
            }
            if ((j and 0x213L) != 0L) {
                val loading: Boolean = uiState?.loading ?: false
                if ((j and 0x213L) != 0L) {
                    if (loading) {
                        j = j or 0x82000L
                    } else {
                        j = j or 0x41000L
                    }
                }
                // loading true shows loadingProgress and makes hintText, textView and bitmapImage
                // INVISIBLE, so they keep their layout space. loading false or a null uiState does
                // the reverse.
                i2 = if (loading) View.VISIBLE else View.INVISIBLE
                i3 = if (loading) View.INVISIBLE else View.VISIBLE
            } else {
                i2 = 0
                i3 = 0
            }
            if ((j and 0x20bL) != 0L) {
                text = uiState?.text
            }
            if ((j and 0x283L) != 0L) {
                bitmap = uiState?.bitmap
            }
            if ((j and 0x207L) != 0L) {
                // A null uiState counts as not visible, so pendingProgress becomes INVISIBLE.
                val visible: Boolean = uiState?.visible ?: false
                if ((j and 0x207L) != 0L) {
                    if (visible) {
                        j = j or 0x8000000L
                    } else {
                        j = j or 0x4000000L
                    }
                }
                if (visible) {
                    i11 = View.VISIBLE
                } else {
                    i11 = View.INVISIBLE
                }
            } else {
                i11 = 0
            }
        } else {
            i = 0
            i2 = 0
            i3 = 0
            i10 = 0
            i11 = 0
            z2 = false
        }
        // enabled is read only when confirmed is null. disabled is then true when enabled is false
        // or missing.
        if ((j and 0x800000L) != 0L) {
            disabled = !(uiState?.enabled ?: false)
        } else {
            disabled = false
        }
        if ((j and 0x10000L) != 0L) {
            val safeUnbox: Boolean = ViewDataBinding.safeUnbox(confirmed)
            if ((j and 0x223L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x800L
                } else {
                    j = j or 0x400L
                }
            }
            if ((j and 0x1000000L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x8000L
                } else {
                    j = j or 0x4000L
                }
            }
            if ((j and 0x10000L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x200000L
                } else {
                    j = j or 0x100000L
                }
            }
            // For a non-null confirmed, i9 is INVISIBLE when confirmed is true and VISIBLE when it
            // is false. i7 below uses i9 for primaryButton and primaryHint.
            i9 = if (safeUnbox) View.INVISIBLE else View.VISIBLE
        } else {
            i9 = 0
        }
        if ((j and 0x223L) != 0L) {
            // Traced cases: confirmed null gives GONE, false gives VISIBLE (through i9), and true
            // gives INVISIBLE.
            i7 = if (z2) View.GONE else i9
        } else {
            i7 = 0
        }
        if ((j and 0x263L) != 0L) {
            // A non-null confirmed clears disabled, so only the null case can keep it true. Bit
            // 0x1000000 marks the not-disabled path that goes on to compute i8.
            if (!z2) {
                disabled = false
            }
            if (disabled) {
                j = j or 0x2000000L
            } else {
                j = j or 0x1000000L
            }
        } else {
            disabled = false
        }
        // On the not-disabled path, i8 becomes VISIBLE only when confirmed is true and otherwise
        // keeps its INVISIBLE start.
        if ((j and 0x1000000L) != 0L) {
            val safeUnbox: Boolean = ViewDataBinding.safeUnbox(confirmed)
            if ((j and 0x223L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x800L
                } else {
                    j = j or 0x400L
                }
            }
            if ((j and 0x1000000L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x8000L
                } else {
                    j = j or 0x4000L
                }
            }
            if ((j and 0x10000L) != 0L) {
                if (safeUnbox) {
                    j = j or 0x200000L
                } else {
                    j = j or 0x100000L
                }
            }
            if (safeUnbox) {
                i8 = View.VISIBLE
            }
        } else {
            i8 = View.VISIBLE
        }
        z = (j and 0x263L).compareTo(0) != 0
        // Traced for contentLayout: confirmed null with enabled false shows it, confirmed null
        // with enabled true hides it, confirmed true shows it, and confirmed false hides it.
        i5 = if (z) {
            if (disabled) View.VISIBLE else i8
        } else {
            0
        }
        // Both action buttons take the same selector background and text colour for the receipt
        // type. The primary and event buttons get their listeners through bindDebouncedClick,
        // while the secondary button gets its listener directly.
        if ((j and 0x202L).compareTo(0) != 0) {
            ViewBindingAdapter.setBackground(secondaryButton, selectorBackground)
            secondaryButton.setOnClickListener(onClickListener)
            secondaryButton.setTextColor(selectorTextColor)
            ViewBindingAdapter.setBackground(primaryButton, selectorBackground)
            primaryButton.setTextColor(selectorTextColor)
            BindingAdapters.bindDebouncedClick(onClickListener2, primaryButton)
            BindingAdapters.bindDebouncedClick(value, eventButton)
        }
        if ((j and 0x303L).compareTo(0) != 0) {
            this.secondaryButton.visibility = i
        }
        // In this method primaryButton always shares its visibility with primaryHint, and
        // eventButton with stateText.
        if ((j and 0x223L) != 0L) {
            this.primaryButton.visibility = i7
            this.eventButton.visibility = i10
            this.stateText.visibility = i10
            this.primaryHint.visibility = i7
        }
        if ((j and 0x207L).compareTo(0) != 0) {
            this.pendingProgress.visibility = i11
        }
        if ((j and 0x213L).compareTo(0) != 0) {
            this.loadingProgress.visibility = i2
            this.hintText.visibility = i3
            this.textView.visibility = i3
            this.bitmapImage.visibility = i3
        }
        // The bitmap is passed through even when it is null, as it is when uiState is null.
        if ((j and 0x283L).compareTo(0) != 0) {
            BindingAdapters.bindBitmap(this.bitmapImage, bitmap)
        }
        if (z) {
            this.contentLayout.visibility = i5
        }
        if ((j and 0x20bL).compareTo(0) != 0) {
            TextViewBindingAdapter.setText(this.textView, text)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the 0x200 left by invalidateAll, means executeBindings still
            // has work to do.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the bits rather than OR-ing them is enough because 0x200 is in every mask
            // executeBindings tests.
            dirtyFlags = 0x200
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        // Only local field 0, the uiState registration, is observed. Any other local id is
        // ignored.
        if (i != 0) {
            return false
        }
        return onChangeUiState(obj as EvriLioObservable?, i2)
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Id 617 is the only variable accepted. It stores the view model, marks bit 0x2 and
        // schedules a rebind, and notifyPropertyChanged tells observers of this binding.
        val z: Boolean = when (617 == i) {
            true -> {
                viewModel = obj as EvriLioViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(617)
                super.requestRebind()
                true
            }
            else -> false
        }
        return z
    }

    class EventClickListener : View.OnClickListener {
        /**
         * Filled in executeBindings before the listener is attached, since the listener is only
         * created when a view model exists.
         */
        lateinit var viewModel: EvriLioViewModel

        override fun onClick(view: View) {
            // Each tap posts a new Event to errorResult, and postValue hands it to observers on
            // the main thread.
            viewModel.errorResult.postValue(Event(Any()))
        }
    }

    class PrimaryActionClickListener : View.OnClickListener {
        lateinit var viewModel: EvriLioViewModel

        override fun onClick(view: View) {
            // Obvimex runs in viewModelScope, so it ends when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.fiscalizeCoroutine() }
        }
    }

    class SecondaryActionClickListener : View.OnClickListener {
        lateinit var viewModel: EvriLioViewModel

        override fun onClick(view: View) {
            // A new cancel-order coroutine starts on each tap, and this listener is attached with
            // setOnClickListener rather than bindDebouncedClick.
            viewModel.viewModelScope.launch { viewModel.cancelOrderCoroutine() }
        }
    }
}
