/*
 * Keeps the obvimex panel in step with an ObvimexViewModel and its ObvimexProgress object. Setting
 * the model, invalidating, or a progress property change ORs a bit into mDirtyFlags under a lock
 * and requests a rebind. executeBindings then takes and clears those bits, reads only the values
 * they call for and writes only the matching views. Three click listener classes, created lazily
 * and re-pointed at the current model, turn button taps into events or work on the model.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.obvimex.ObvimexProgress
import app.obvimex.start
import app.format.BindingAdapters
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.launch

/**
 * Binds the obvimex panel views to a ObvimexViewModel and its progress observable.
 * Each view group is refreshed only when its dirty bits are set.
 */
class FragmentObvimexBindingImpl private constructor(view: View, component: DataBindingComponent?, bindings: Array<Any?>) : FragmentObvimexBinding(component, view,
        bindings[6] as Button, bindings[7] as Button, bindings[8] as Button, bindings[4] as ImageView,
        bindings[11] as ImageView, bindings[1] as ImageView, bindings[3] as ProgressBar, bindings[2] as ImageView,
        bindings[5] as TextView, bindings[10] as TextView, bindings[9] as TextView, bindings[12] as TextView
) {
    /**
     * Listener instances are cached across passes and only their viewModel is replaced, so each
     * button keeps the same listener object while the model stays non-null.
     */
    var mCallbackConfirm: ConfirmClickListener? = null
    var mCallbackAction: ActionClickListener? = null
    var mCallbackExitHandler: CancelClickListener? = null
    /**
     * Bit map: 0x1 progress object, 0x2 kkmModel, 0x4/0x8/0x10/0x20/0x40 progress fields
     * 285/558/434/398/205, 0x80 full invalidation. Starts at -1 (all bits) and is reset to 0x80 by
     * invalidateAll in init.
     */
    var mDirtyFlags = -1L

    /**
     * Public entry: mapBindings gathers the 13 tagged views of the layout into an array, whose
     * indices the primary constructor casts to each superclass view parameter; index 0 is the root
     * ConstraintLayout.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, null))

    init {
        // Clearing the tags removes the markers mapBindings used to find the views, before
        // setRootTag attaches this binding to the root and invalidateAll queues the first full
        // pass.
        closeButton.setTag(null)
        openButton.setTag(null)
        cancelButton.setTag(null)
        printIcon.setTag(null)
        refreshIcon.setTag(null)
        infoIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        loadingBar.setTag(null)
        statusIcon.setTag(null)
        titleText.setTag(null)
        amountText.setTag(null)
        dateText.setTag(null)
        noteText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only local slot 0 is registered (the progress object), so any other slot is ignored and
     * returns false, meaning no rebind is needed.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> return onChangeModelProgress(obj as ObvimexProgress?, i2)
            else -> return false
        }
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        when (i) {
            // 617 is the layout variable id for kkmModel; setting it marks bit 0x2, which every
            // apply mask below contains, so all view groups are refreshed from the new model.
            617 -> {
                this.kkmModel = obj as ObvimexViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                notifyPropertyChanged(617)
                super.requestRebind()
            }
            else -> z = false
        }
        return z
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var j: Long
        // Snapshot and clear under the lock so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this@FragmentObvimexBindingImpl) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = kkmModel
        val goneVisibility = 8
        var bitmap: Bitmap? = null
        var confirmListener: ConfirmClickListener?
        var actionListener: ActionClickListener?
        var cancelListener: CancelClickListener?
        var drawable: Drawable?
        var colorStateList: ColorStateList?
        var textColor: Int
        var progress: ObvimexProgress?
        var processingVisibility: Int
        var completed: Boolean
        var completedVisibility: Int
        var canCancelVisibility: Int
        var qrBitmap: Bitmap?
        if ((j and 0xffL) != 0L) {
            // With the model or a full invalidation dirty, listeners are bound to the model and
            // button styles come from its receipt type; a null model yields null listeners and a
            // null type passed to ReceiptTypeStyles.
            if ((j and 0x82L) != 0L) {
                var type: ReceiptType?
                if (model != null) {
                    confirmListener = mCallbackConfirm
                    if (confirmListener == null) {
                        confirmListener = ConfirmClickListener()
                        mCallbackConfirm = confirmListener
                    }
                    confirmListener.viewModel = model
                    type = model.receiptType
                    actionListener = mCallbackAction
                    if (actionListener == null) {
                        actionListener = ActionClickListener()
                        mCallbackAction = actionListener
                    }
                    actionListener.viewModel = model
                    cancelListener = mCallbackExitHandler
                    if (cancelListener == null) {
                        cancelListener = CancelClickListener()
                        mCallbackExitHandler = cancelListener
                    }
                    cancelListener.viewModel = model
                } else {
                    confirmListener = null
                    type = null
                    actionListener = null
                    cancelListener = null
                }
                drawable = ReceiptTypeStyles.getSelectorBackground(type, root.getContext())
                colorStateList = ReceiptTypeStyles.getSelectorTextColor(type, root.getContext())
                textColor = ReceiptTypeStyles.getTextColor(type, root.getContext())
            } else {
                confirmListener = null
                actionListener = null
                cancelListener = null
                drawable = null
                colorStateList = null
                textColor = 0
            }
            progress = model?.progress
            // Re-registers slot 0 on every pass so property changes of whichever progress object
            // the model now holds come back through onFieldChange.
            updateRegistration(0, progress)
            if ((j and 0x93L) != 0L && progress != null) {
                bitmap = progress.logoBitmap
            } else {
                bitmap = null
            }
            if ((j and 0xc3L) != 0L) {
                val processing = progress?.processing ?: false
                // The bits ORed into j here and in the blocks below lie above 0xff and only record
                // which branch was taken in this pass; of them only 0x8000 is read again, at the
                // logo check.
                j = if (processing) j or 131072L else j or 65536L
                // Example: processing false gives GONE, which at the 0xc3 step hides openButton,
                // cancelButton, refreshIcon and noteText; a null progress counts as false.
                processingVisibility = if (!processing) View.GONE else View.VISIBLE
            } else {
                processingVisibility = View.VISIBLE
            }
            if ((j and 0x9bL) != 0L) {
                completed = progress?.completed ?: false
                if ((j and 0x8bL) != 0L) {
                    j = if (completed) j or 512L else j or 256L
                }
                if ((j and 0x9bL) != 0L) {
                    j = if (completed) j or 0x8000L else j or 0x4000L
                }
                // When only bit 0x10 is dirty the 0x8b test fails and the value stays VISIBLE, but
                // then it is also not applied below.
                completedVisibility = if ((j and 0x8bL) != 0L && !completed) View.GONE else View.VISIBLE
            } else {
                completed = false
                completedVisibility = View.VISIBLE
            }
            if ((j and 0xa3L) != 0L) {
                val canCancel = progress?.canCancel ?: false
                j = if (canCancel) j or 8192L else j or 4096L
                canCancelVisibility = if (!canCancel) View.GONE else View.VISIBLE
            } else {
                canCancelVisibility = View.VISIBLE
            }
            // Field 285 (bit 0x4) drives the QR bitmap shown in infoIcon; it is null when progress
            // is null.
            qrBitmap = if ((j and 0x87L) != 0L && progress != null) progress.qrBitmap else null
        }
        else {
            // Reached only when no dirty bit is set; every apply step below is then skipped, so
            // these defaults are never written to views.
            progress = null
            qrBitmap = null
            confirmListener = null
            actionListener = null
            cancelListener = null
            drawable = null
            colorStateList = null
            canCancelVisibility = View.VISIBLE
            textColor = 0
            processingVisibility = View.VISIBLE
            completed = false
            completedVisibility = View.VISIBLE
        }
        var hasLogo = false
        // 0x8000 was set above only when completed is true, so the logo is read only for a
        // completed operation; hasLogo then means a non-null logoBitmap.
        if ((j and 0x8000L) != 0L) {
            if (progress != null) {
                bitmap = progress.logoBitmap
            }
            hasLogo = bitmap != null
        }
        val statusVisibility: Int
        // Example: completed true with a logo gives VISIBLE (0); completed false, or a null logo,
        // gives GONE (8) for statusIcon.
        if ((j and 0x9bL) != 0L) {
            if (!completed) {
                hasLogo = false
            }
            j = if (hasLogo) j or 2048L else j or 1024L
            statusVisibility = if (hasLogo) 0 else goneVisibility
        } else {
            statusVisibility = 0
        }
        // closeButton gets the confirm (close) listener, openButton the action listener that
        // starts work, cancelButton the cancel listener; all three share one background and text
        // color.
        if ((j and 0x82L) != 0L) {
            ViewBindingAdapter.setBackground(closeButton, drawable)
            closeButton.setOnClickListener(confirmListener)
            closeButton.setTextColor(colorStateList)
            ViewBindingAdapter.setBackground(openButton, drawable)
            openButton.setOnClickListener(actionListener)
            openButton.setTextColor(colorStateList)
            ViewBindingAdapter.setBackground(cancelButton, drawable)
            cancelButton.setOnClickListener(cancelListener)
            cancelButton.setTextColor(colorStateList)
            titleText.setTextColor(textColor)
        }
        if ((j and 0x8bL) != 0L) {
            closeButton.setVisibility(completedVisibility)
            printIcon.setVisibility(completedVisibility)
            titleText.setVisibility(completedVisibility)
        }
        if ((j and 0xc3L) != 0L) {
            openButton.setVisibility(processingVisibility)
            cancelButton.setVisibility(processingVisibility)
            refreshIcon.setVisibility(processingVisibility)
            noteText.setVisibility(processingVisibility)
        }
        if ((j and 0x87L) != 0L) {
            BindingAdapters.bindBitmap(infoIcon, qrBitmap)
        }
        if ((j and 0xa3L) != 0L) {
            loadingBar.setVisibility(canCancelVisibility)
            amountText.setVisibility(canCancelVisibility)
            dateText.setVisibility(canCancelVisibility)
        }
        if ((j and 0x9bL) != 0L) {
            statusIcon.setVisibility(statusVisibility)
        }
        if ((j and 0x93L) != 0L) {
            BindingAdapters.bindBitmap(statusIcon, bitmap)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit 0x80, which every mask includes, replacing any
            // pending bits.
            mDirtyFlags = 128
        }
        super.requestRebind()
    }

    /**
     * Maps each progress property id to its own dirty bit; id 0 marks the whole object, and
     * unknown ids return false so no rebind follows.
     */
    private fun onChangeModelProgress(obvimexProgress: ObvimexProgress?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        } else if (i == 285) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        } else if (i == 558) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        } else if (i == 434) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        } else if (i == 398) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        } else if (i != 205) {
            return false
        } else {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
    }

    /**
     * viewModel is assigned by executeBindings before this listener is attached to a button; a tap
     * posts a fresh Event wrapping a new object to cancelEvent.
     */
    class CancelClickListener() : View.OnClickListener {

        var viewModel: ObvimexViewModel? = null

        override fun onClick(view: View) {
            this.viewModel!!.cancelEvent.postValue(Event(Any()))
        }
    }

    class ConfirmClickListener() : View.OnClickListener {

        var viewModel: ObvimexViewModel? = null

        override fun onClick(view: View) {
            // Close is signalled as Event(true) through postValue.
            this.viewModel!!.closeEvent.postValue(Event(true))
        }
    }

    /**
     * Wired to openButton; a tap launches start() in viewModelScope, so the work is cancelled with
     * that scope when the view model is cleared.
     */
    class ActionClickListener() : View.OnClickListener {

        var viewModel: ObvimexViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch {
                viewModel.start()
            }
        }
    }
}
