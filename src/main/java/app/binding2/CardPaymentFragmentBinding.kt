/*
 * Binds a card-payment screen's views to a CardPaymentViewModel and its PaymentScreenState,
 * tracking what changed in one Long dirty mask. setViewModel, onFieldChange (for the observed
 * error LiveData and the state's properties) and invalidateAll set bits in that mask and request a
 * rebind. executeBindings takes and clears the mask under the lock, reads only the values whose
 * bits are set, and pushes them into the views. Visibility of buttons, progress bars and images is
 * derived from combinations of state flags. The nested click listeners are created once, pointed
 * at the current view model on each rebind, and turn taps into LiveData events or view-model
 * calls.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.Event
import app.cardpayment.CardPaymentViewModel
import app.cardpayment.DeletePaymentsAction
import app.cardpayment.PaymentScreenState
import app.format.BindingAdapters
import app.util.ReceiptTypeStyles
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import kotlinx.coroutines.launch

/**
 * The bindings array comes from mapBindings with 21 slots, and each slot index passed here must
 * match the superclass parameter it fills. Slot 0 is the root ConstraintLayout, slot 12 the scroll
 * view kept locally, and slot 20 the button layout located through sViewsWithIds.
 */
class CardPaymentFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCardPaymentBinding(
    bindingComponent, root, bindings[15] as Button?, bindings[16] as ProgressBar?, bindings[14] as TextView?,
    bindings[10] as ImageView?, bindings[5] as ImageView?, bindings[2] as ImageView?, bindings[7] as ImageView?,
    bindings[8] as ImageView?, bindings[13] as TextView?, bindings[1] as ImageView?, bindings[17] as Button?,
    bindings[9] as ProgressBar?, bindings[11] as TextView?, bindings[18] as Button?, bindings[19] as Button?,
    bindings[3] as TextView?, bindings[4] as TextView?, bindings[6] as TextView?
) {
    /**
     * The listener fields cache one instance per kind, so every rebind reuses the same object and
     * only swaps its view model.
     */
    @JvmField
    var mConfirmListener: ConfirmClickListener? = null
    @JvmField
    var mRetryListener: RetryClickListener? = null
    @JvmField
    var mHeaderListener: HeaderClickListener? = null
    @JvmField
    var mProtocolListener: ProtocolClickListener? = null
    @JvmField
    var mOnlineOrderListener: OnlineOrderClickListener? = null
    /**
     * Starts with every bit set, but the init block replaces this with the invalidateAll bit
     * before the first executeBindings runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Held here rather than in the superclass; executeBindings sets its visibility together with
     * the protocol views.
     */
    @JvmField
    val scrollView: ScrollView

    /**
     * Convenience entry point that finds the views under root. sViewsWithIds lets mapBindings
     * place the view with id buttonLayout in slot 20.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds))

    /**
     * Slot 20 is only cast here and never stored. The remaining steps clear the tag on each bound
     * view, attach this binding to the root and schedule a full first binding.
     */
    init {
        bindings[20] as LinearLayout?
        confirmButton.tag = null
        confirmProgress.tag = null
        onlineOrderText.tag = null
        protocolImage.tag = null
        successImageView.tag = null
        iconImage.tag = null
        terminalImage.tag = null
        cardImage.tag = null
        infoText.tag = null
        headerImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        scrollView = bindings[12] as ScrollView
        scrollView.tag = null
        retryButton.tag = null
        loadingProgress.tag = null
        messageText.tag = null
        protocolButton.tag = null
        headerButton.tag = null
        hintText.tag = null
        detailsText.tag = null
        captionText.tag = null
        setRootTag(root)
        // Sets the mask to the single invalidateAll bit and requests a rebind, so the first
        // executeBindings computes every expression.
        invalidateAll()
    }

    /**
     * Bit 4 is part of every view mask in executeBindings, so changing the view model refreshes
     * every bound view and rebinds the click listeners. Notifying id 617 (the id setVariable
     * routes here) tells observers of this binding that the variable changed.
     */
    override fun setViewModel(viewModel: CardPaymentViewModel?) {
        this.mViewModel = viewModel
        // The mask is shared with executeBindings and the change callbacks, which may run on other
        // threads, so every read-modify-write happens under this lock.
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Handles changes of the error-message LiveData registered as local field 0. Only fieldId 0
     * marks bit 1 (the infoText expression) and returns true, so that a rebind follows. Any other
     * id returns false and nothing is redrawn.
     */
    fun onUiStateChanged(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    // Each bit of the dirty flags marks a binding expression to re-evaluate; the high bits
    // record which side of a conditional expression was taken.
    public override fun executeBindings() {
        // Takes a snapshot and clears the shared mask in one locked step. Changes that arrive
        // while this pass runs set fresh bits and trigger another pass instead of being lost. The
        // high bits set below go only into this local copy.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The locals keep their defaults (false, 0, null) when their expression's bit is not set.
        // The apply section at the end uses the same masks, so a default is never written to a
        // view.
        val viewModel: CardPaymentViewModel? = this.mViewModel
        var confirmListener: ConfirmClickListener? = null
        var retryListener: RetryClickListener? = null
        var buttonBackground: Drawable? = null
        var buttonTextColors: ColorStateList? = null
        var showConfirm = false
        var isLoading = false
        var isSuccessful = false
        var showHeaderButton = false
        var hint: String? = null
        var message: String? = null
        var protocolListener: ProtocolClickListener? = null
        var caption: String? = null
        var isConfirming = false
        var loadingVisibility = 0
        var retryVisibility = 0
        var details: String? = null
        var image: Bitmap? = null
        var hintVisibility = 0
        var icon: Drawable? = null
        var detailsVisibility = 0
        var onlineOrderTextColor = 0
        var onlineOrderListener: OnlineOrderClickListener? = null
        var state: PaymentScreenState? = null
        var confirmProgressVisibility = 0
        var hintColor = 0
        var infoTextValue: String? = null
        var headerListener: HeaderClickListener? = null
        var successImage: Bitmap? = null
        var isFinished = false
        var successImageVisibility = 0
        var onlineOrderVisibility = 0
        // 0x3fffff covers the 22 low bits: 1 the error LiveData, 2 the state object itself, 4 the
        // view model, 0x8 through 0x100000 single state properties, and 0x200000 the invalidateAll
        // bit. For example, a change to state property id 402 sets 0x8000 and reaches only the
        // messageText branch.
        if ((dirtyFlags and 0x3fffffL) != 0L) {
            // Runs only when the view model changed or on a full invalidation. Each cached
            // listener is pointed at the new view model. If the view model is null, the listener
            // locals stay null and the setters below remove the click handlers.
            if ((dirtyFlags and 0x200004L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    headerListener = this.mHeaderListener
                    if (headerListener == null) {
                        headerListener = HeaderClickListener()
                        this.mHeaderListener = headerListener
                    }
                    headerListener.value = viewModel
                    protocolListener = this.mProtocolListener
                    if (protocolListener == null) {
                        protocolListener = ProtocolClickListener()
                        this.mProtocolListener = protocolListener
                    }
                    protocolListener.value = viewModel
                    onlineOrderListener = this.mOnlineOrderListener
                    if (onlineOrderListener == null) {
                        onlineOrderListener = OnlineOrderClickListener()
                        this.mOnlineOrderListener = onlineOrderListener
                    }
                    onlineOrderListener.value = viewModel
                    receiptType = viewModel.receiptType
                    confirmListener = this.mConfirmListener
                    if (confirmListener == null) {
                        confirmListener = ConfirmClickListener()
                        this.mConfirmListener = confirmListener
                    }
                    confirmListener.value = viewModel
                    retryListener = this.mRetryListener
                    if (retryListener == null) {
                        retryListener = RetryClickListener()
                        this.mRetryListener = retryListener
                    }
                    retryListener.value = viewModel
                }
                // receiptType stays null when there is no view model, and that null is passed
                // straight to ReceiptTypeStyles. The same background and text colours are shared
                // by the confirm, retry, protocol and header buttons.
                buttonBackground = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
                buttonTextColors = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
                onlineOrderTextColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
            }
            if ((dirtyFlags and 0x200005L) != 0L) {
                var errorMessages: LiveData<String>? = null
                if (viewModel != null) {
                    errorMessages = viewModel.errorMessages
                }
                // Registering the LiveData as local field 0 (or clearing the registration when it
                // is null) makes its later changes arrive in onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, errorMessages)
                var errorMessage: String? = null
                if (errorMessages != null) {
                    errorMessage = errorMessages.value
                }
                // Builds on the text infoText currently shows, not on a stored template. For
                // example, shown text "Insert card" and error "Declined" give "Insert
                // card\nDeclined". With no view model, infoTextValue stays null.
                if (viewModel != null) {
                    if (errorMessage == null) {
                        infoTextValue = infoText.text.toString()
                    } else {
                        infoTextValue = infoText.text.toString() + "\n" + errorMessage
                    }
                }
            }
            // Every mask here includes bit 2, so replacing the state object re-reads all of its
            // properties. registerUpdate on local field 1 routes the state's property
            // notifications to onFieldChange.
            if ((dirtyFlags and 0x3ffffeL) != 0L) {
                if (viewModel != null) {
                    state = viewModel.viewState
                }
                updateRegistration(1, state)
                // The high bits set in this and the similar blocks record which side of a
                // condition was taken. Later code uses them to decide whether a value on the other
                // side of an and/or still has to be read.
                val onlineOrderFlags = dirtyFlags and 0x210006L
                if (onlineOrderFlags != 0L) {
                    var showOnlineOrder = false
                    if (state != null) {
                        showOnlineOrder = state.online
                    }
                    if (onlineOrderFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (showOnlineOrder) 134217728L else 67108864L)
                    }
                    if (!showOnlineOrder) {
                        onlineOrderVisibility = 8
                    } else {
                        onlineOrderVisibility = 0
                    }
                }
                if ((dirtyFlags and 0x200016L) != 0L && state != null) {
                    icon = state.statusIcon
                }
                // When cardPresent is true, bit 0x20000000000 is recorded so that isLoading is
                // consulted below. The confirm button then shows only if the card is present and
                // the state is not loading.
                val showConfirmFlags = dirtyFlags and 0x260006L
                if (showConfirmFlags != 0L) {
                    if (state != null) {
                        showConfirm = state.cardPresent
                    }
                    if (showConfirmFlags != 0L) {
                        if (showConfirm) {
                            dirtyFlags = dirtyFlags or 0x20000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x10000000000L
                        }
                    }
                }
                if ((dirtyFlags and 0x200406L) != 0L && state != null) {
                    caption = state.amountText
                }
                val confirmingFlags = dirtyFlags and 0x240006L
                if (confirmingFlags != 0L) {
                    if (state != null) {
                        isConfirming = state.isLoading
                    }
                    if (confirmingFlags != 0L) {
                        if (isConfirming) {
                            dirtyFlags = dirtyFlags or 0x80000000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x40000000000000L
                        }
                    }
                    if (!isConfirming) {
                        confirmProgressVisibility = 8
                    } else {
                        confirmProgressVisibility = 0
                    }
                }
                val loadingFlags = dirtyFlags and 0x202006L
                if (loadingFlags != 0L) {
                    if (state != null) {
                        isLoading = state.cancelled
                    }
                    if (loadingFlags != 0L) {
                        if (isLoading) {
                            dirtyFlags = dirtyFlags or 0x2000000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x1000000000000L
                        }
                    }
                    if (!isLoading) {
                        loadingVisibility = 8
                    } else {
                        loadingVisibility = 0
                    }
                }
                // details counts as blank only when it is non-null and blank. So null keeps
                // detailsText visible, while "" or "  " hides it (GONE).
                val detailsFlags = dirtyFlags and 0x200086L
                if (detailsFlags != 0L) {
                    if (state != null) {
                        details = state.actionText
                    }
                    val detailsBlank = details != null && details.isBlank()
                    if (detailsFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (detailsBlank) 8388608L else 4194304L)
                    }
                    if (detailsBlank) {
                        detailsVisibility = 8
                    } else {
                        detailsVisibility = 0
                    }
                }
                if ((dirtyFlags and 0x20000eL) != 0L && state != null) {
                    image = state.loadedLogo
                }
                val retryFlags = dirtyFlags and 0x280006L
                if (retryFlags != 0L) {
                    var showRetry = false
                    if (state != null) {
                        showRetry = state.completed
                    }
                    if (retryFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (showRetry) 9007199254740992L else 4503599627370496L)
                    }
                    if (!showRetry) {
                        retryVisibility = 8
                    } else {
                        retryVisibility = 0
                    }
                }
                if ((dirtyFlags and 0x200046L) != 0L && state != null) {
                    hintColor = state.statusColor
                }
                // isFinished is read here for both the waiting images and the protocol views. Its
                // mask shares bits 0x800 and 0x1000 with the infoVisible mask below, so either
                // change re-runs both blocks.
                val finishedFlags = dirtyFlags and 0x205806L
                if (finishedFlags != 0L) {
                    if (state != null) {
                        isFinished = state.isFinished
                    }
                    if (finishedFlags != 0L) {
                        if (isFinished) {
                            dirtyFlags = dirtyFlags or 0x20000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x10000000L
                        }
                    }
                }
                // infoVisible being false records bit 0x4000000000, which later forces isFinished
                // to be read for the waiting-image decision. successImageView is hidden only when
                // this block's mask matches and infoVisible is false.
                val successFlags = dirtyFlags and 0x201906L
                if (successFlags != 0L) {
                    if (state != null) {
                        isSuccessful = state.infoVisible
                    }
                    if (successFlags != 0L) {
                        if (isSuccessful) {
                            dirtyFlags = dirtyFlags or 0x8000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000000000L
                        }
                    }
                    if ((dirtyFlags and 0x200106L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isSuccessful) 140737488355328L else 70368744177664L)
                    }
                    if ((dirtyFlags and 0x200106L) != 0L && !isSuccessful) {
                        successImageVisibility = 8
                    } else {
                        successImageVisibility = 0
                    }
                }
                // showHeaderButton being true records bit 0x800000000. That makes the cancelled
                // flag be checked below, so the header button needs both conditions.
                val headerButtonFlags = dirtyFlags and 0x302006L
                if (headerButtonFlags != 0L) {
                    if (state != null) {
                        showHeaderButton = state.showHeaderButton
                    }
                    if (headerButtonFlags != 0L) {
                        if (showHeaderButton) {
                            dirtyFlags = dirtyFlags or 0x800000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x400000000L
                        }
                    }
                }
                if ((dirtyFlags and 0x200206L) != 0L && state != null) {
                    // qrCode is the bitmap shown in successImageView; its visibility is governed
                    // separately by infoVisible.
                    successImage = state.qrCode
                }
                val hintFlags = dirtyFlags and 0x200026L
                if (hintFlags != 0L) {
                    if (state != null) {
                        hint = state.hint
                    }
                    // Same blank rule as details: null hint keeps hintText visible, and a non-null
                    // blank hint hides it.
                    val hintBlank = hint != null && hint.isBlank()
                    if (hintFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (hintBlank) 8796093022208L else 4398046511104L)
                    }
                    if (hintBlank) {
                        hintVisibility = 8
                    } else {
                        hintVisibility = 0
                    }
                }
                if ((dirtyFlags and 0x208006L) != 0L && state != null) {
                    message = state.message
                }
            }
        }
        var notConfirming = false
        // Reached only when cardPresent was true. notConfirming becomes the negation of isLoading;
        // otherwise it stays false and the confirm button is hidden.
        if ((dirtyFlags and 0x20000000000L) != 0L) {
            if (state != null) {
                isConfirming = state.isLoading
            }
            if ((dirtyFlags and 0x240006L) != 0L) {
                if (isConfirming) {
                    dirtyFlags = dirtyFlags or 0x80000000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000000000000L
                }
            }
            notConfirming = !isConfirming
        }
        var notLoading = false
        // Reached only when showHeaderButton was true. notLoading becomes the negation of
        // state.cancelled, the value also used for loadingProgress.
        if ((dirtyFlags and 0x800000000L) != 0L) {
            if (state != null) {
                isLoading = state.cancelled
            }
            if ((dirtyFlags and 0x202006L) != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags or 0x2000000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000000000L
                }
            }
            notLoading = !isLoading
        }
        // Reached only when infoVisible was false, so the waiting-image test can fall back to
        // isFinished.
        if ((dirtyFlags and 0x4000000000L) != 0L) {
            if (state != null) {
                isFinished = state.isFinished
            }
            if ((dirtyFlags and 0x205806L) != 0L) {
                if (isFinished) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
            }
        }
        // Header button is VISIBLE only if showHeaderButton is true and cancelled is false. For
        // example, showHeaderButton=true with cancelled=true gives GONE.
        val headerFlags = dirtyFlags and 0x302006L
        var headerButtonVisibility = View.VISIBLE
        if (headerFlags != 0L) {
            if (!showHeaderButton) {
                notLoading = false
            }
            if (headerFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (notLoading) 33554432L else 16777216L)
            }
            headerButtonVisibility = if (notLoading) View.VISIBLE else View.GONE
        }
        // finishedOrSuccessful is infoVisible or isFinished. When it is false, bit 0x100000000000
        // makes printable the last value checked.
        val finishedOrSuccessfulFlags = dirtyFlags and 0x201906L
        var finishedOrSuccessful = false
        if (finishedOrSuccessfulFlags != 0L) {
            if (isSuccessful) {
                finishedOrSuccessful = true
            } else {
                finishedOrSuccessful = isFinished
            }
            if (finishedOrSuccessfulFlags != 0L) {
                if (finishedOrSuccessful) {
                    dirtyFlags = dirtyFlags or 0x200000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000000000L
                }
            }
        }
        // Confirm button is VISIBLE only if cardPresent is true and isLoading is false. A confirm
        // tap sets isLoading, which hides the button again.
        val confirmFlags = dirtyFlags and 0x260006L
        var confirmButtonVisibility = View.VISIBLE
        if (confirmFlags != 0L) {
            if (!showConfirm) {
                notConfirming = false
            }
            if (confirmFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (notConfirming) 8589934592L else 4294967296L)
            }
            confirmButtonVisibility = if (notConfirming) View.VISIBLE else View.GONE
        }
        var isFailed = false
        // isFailed is taken from state.printable, read only when neither infoVisible nor
        // isFinished already decided the waiting images.
        if ((dirtyFlags and 0x100000000000L) != 0L && state != null) {
            isFailed = state.printable
        }
        var finishedOrHasSlips = false
        // isPrinting is read only when isFinished was false. The two together decide whether the
        // protocol views are candidates for showing.
        if ((dirtyFlags and 0x10000000L) != 0L && state != null) {
            finishedOrHasSlips = state.isPrinting
        }
        // finishedOrHasSlips is isFinished or isPrinting. It is forced to false when none of its
        // property bits changed, and this block and the protocol-visibility block then skip their
        // views.
        val protocolFlags = dirtyFlags and 0x205806L
        if (protocolFlags != 0L) {
            if (isFinished) {
                finishedOrHasSlips = true
            }
            if (protocolFlags != 0L) {
                if (finishedOrHasSlips) {
                    dirtyFlags = dirtyFlags or 0x8000000000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000000000L
                }
            }
        } else {
            finishedOrHasSlips = false
        }
        // The terminal and card images are GONE once infoVisible, isFinished or printable is true.
        // For example, all three false gives VISIBLE (0).
        val waitingFlags = dirtyFlags and 0x201906L
        var waitingVisibility = 0
        if (waitingFlags != 0L) {
            val finishedSuccessfulOrFailed: Boolean
            if (finishedOrSuccessful) {
                finishedSuccessfulOrFailed = true
            } else {
                finishedSuccessfulOrFailed = isFailed
            }
            if (waitingFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (finishedSuccessfulOrFailed) 137438953472L else 68719476736L)
            }
            if (finishedSuccessfulOrFailed) {
                waitingVisibility = 8
            } else {
                waitingVisibility = 0
            }
        }
        var notFailed = false
        if ((dirtyFlags and 0x8000000000000L) != 0L) {
            // Only reached when finishedOrHasSlips was true. It negates printable, read fresh from
            // the state when one exists.
            notFailed = !(if (state != null) state.printable else isFailed)
        }
        // The protocol image, scroll view and protocol button are VISIBLE only when (isFinished or
        // isPrinting) and printable is false. For example, isPrinting=true with printable=true
        // hides all three.
        val protocolVisibilityFlags = dirtyFlags and 0x205806L
        var protocolVisibility = View.VISIBLE
        if (protocolVisibilityFlags != 0L) {
            if (!finishedOrHasSlips) {
                notFailed = false
            }
            if (protocolVisibilityFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (notFailed) 2147483648L else 1073741824L)
            }
            protocolVisibility = if (notFailed) View.VISIBLE else View.GONE
        }
        // From here on each view is written only if its mask matched. Skipped views keep what they
        // show, and the defaults of unused locals never reach them.
        if ((dirtyFlags and 0x200004L) != 0L) {
            ViewBindingAdapter.setBackground(confirmButton, buttonBackground)
            confirmButton.setTextColor(buttonTextColors)
            // The confirm listener goes through BindingAdapters.bindClickListener, while the other
            // buttons get setOnClickListener directly.
            BindingAdapters.bindClickListener(confirmListener, confirmButton)
            onlineOrderText.setOnClickListener(onlineOrderListener)
            onlineOrderText.setTextColor(onlineOrderTextColor)
            ViewBindingAdapter.setBackground(retryButton, buttonBackground)
            retryButton.setOnClickListener(retryListener)
            retryButton.setTextColor(buttonTextColors)
            ViewBindingAdapter.setBackground(protocolButton, buttonBackground)
            protocolButton.setOnClickListener(protocolListener)
            protocolButton.setTextColor(buttonTextColors)
            ViewBindingAdapter.setBackground(headerButton, buttonBackground)
            headerButton.setOnClickListener(headerListener)
            headerButton.setTextColor(buttonTextColors)
        }
        if ((dirtyFlags and 0x260006L) != 0L) {
            confirmButton.visibility = confirmButtonVisibility
        }
        if ((dirtyFlags and 0x240006L) != 0L) {
            confirmProgress.visibility = confirmProgressVisibility
        }
        if ((dirtyFlags and 0x210006L) != 0L) {
            onlineOrderText.visibility = onlineOrderVisibility
        }
        // These three views always share one visibility, so the scroll view hides together with
        // the protocol button.
        if ((dirtyFlags and 0x205806L) != 0L) {
            protocolImage.visibility = protocolVisibility
            scrollView.visibility = protocolVisibility
            protocolButton.visibility = protocolVisibility
        }
        if ((dirtyFlags and 0x200106L) != 0L) {
            successImageView.visibility = successImageVisibility
        }
        if ((dirtyFlags and 0x200206L) != 0L) {
            BindingAdapters.bindBitmap(successImageView, successImage)
        }
        if ((dirtyFlags and 0x200016L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, icon)
        }
        if ((dirtyFlags and 0x201906L) != 0L) {
            terminalImage.visibility = waitingVisibility
            cardImage.visibility = waitingVisibility
        }
        // The text written here was built from infoText's own previous content, so it must be
        // computed before this setText replaces it.
        if ((dirtyFlags and 0x200005L) != 0L) {
            TextViewBindingAdapter.setText(infoText, infoTextValue)
        }
        if ((dirtyFlags and 0x20000eL) != 0L) {
            BindingAdapters.bindBitmap(headerImage, image)
        }
        if ((dirtyFlags and 0x280006L) != 0L) {
            retryButton.visibility = retryVisibility
        }
        if ((dirtyFlags and 0x202006L) != 0L) {
            loadingProgress.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x208006L) != 0L) {
            TextViewBindingAdapter.setText(messageText, message)
        }
        if ((dirtyFlags and 0x302006L) != 0L) {
            headerButton.visibility = headerButtonVisibility
        }
        if ((dirtyFlags and 0x200026L) != 0L) {
            TextViewBindingAdapter.setText(hintText, hint)
            hintText.visibility = hintVisibility
        }
        if ((dirtyFlags and 0x200046L) != 0L) {
            hintText.setTextColor(hintColor)
        }
        if ((dirtyFlags and 0x200086L) != 0L) {
            TextViewBindingAdapter.setText(detailsText, details)
            detailsText.visibility = detailsVisibility
        }
        if ((dirtyFlags and 0x200406L) != 0L) {
            TextViewBindingAdapter.setText(captionText, caption)
        }
    }

    /**
     * Reports pending work whenever any bit is set, including the invalidateAll bit left by the
     * constructor before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it. The single 0x200000 bit is in every
            // view mask, so the next pass recomputes everything.
            mDirtyFlags = 2097152L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the error LiveData and local field 1 the PaymentScreenState. Returning true
     * means the change affected a bound expression and a rebind follows; unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            obj as PaymentScreenState?
            when (fieldId) {
                // fieldId 0 means the whole state object reported a change, marking bit 2, which
                // every state-dependent mask includes. Each other id marks one property bit. For
                // example, 113 maps to 0x40000, used by the confirm button and confirmProgress.
                0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                285 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                553 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                555 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                556 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                552 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                436 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                435 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                583 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                205 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                208 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                398 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                545 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                402 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                160 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                112 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                113 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
                315 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
                558 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
                else -> return false
            }
            return true
        }
        // LiveData changes arrive with the fieldId passed on to onUiStateChanged, which accepts
        // only 0.
        obj as LiveData<*>?
        return onUiStateChanged(fieldId)
    }

    /**
     * Only variable id 617, the view model, is accepted. Any other id returns false and leaves the
     * binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val flag: Boolean
        if (617 == variableId) {
            setViewModel(variable as CardPaymentViewModel?)
            flag = true
        } else {
            flag = false
        }
        return flag
    }

    /**
     * value must be set by a rebind before a click, because onClick dereferences it with !! and
     * throws if it is null. The same holds for every listener below.
     */
    class HeaderClickListener : View.OnClickListener {
        @JvmField
        var value: CardPaymentViewModel? = null

        override fun onClick(v: View?) {
            val state = value!!
            // postValue delivers the event on the main thread later, so this is safe to call even
            // though it only wraps a fresh Any as the payload.
            state.successLiveData.postValue(Event(Any()))
        }
    }

    class ProtocolClickListener : View.OnClickListener {
        @JvmField
        var value: CardPaymentViewModel? = null

        /**
         * A finished state asks to close, passing true when revert or cancel is set. Otherwise,
         * while printing, it reprints the slips. In any other state the click does nothing.
         */
        override fun onClick(v: View?) {
            val state = value!!
            val viewState = state.viewState
            if (viewState.isFinished) {
                state.canCloseLiveData.postValue(Event(state.revert || state.cancel))
            } else if (viewState.isPrinting) {
                // A missing transactionInfo yields an empty slip list and null protocol and
                // provider, so printSlips is still called.
                val slips = state.transactionInfo?.slips ?: emptyList()
                val ext = state.slipSourceId
                val protocol = state.transactionInfo?.cardTerminalProtocol
                state.printSlips(slips, ext, protocol, state.transactionInfo?.cardTerminalProvider, null)
            }
        }
    }

    class OnlineOrderClickListener : View.OnClickListener {
        @JvmField
        var value: CardPaymentViewModel? = null

        /**
         * Does nothing unless the receipt container exists and carries an online order id.
         */
        override fun onClick(v: View?) {
            val state = value!!
            val container = state.receiptContainer
            val onlineOrderId: Long? = if (container != null) container.onlineOrderId else null
            if (onlineOrderId != null) {
                // The action runs in the view model's scope, so it is cancelled with the view
                // model rather than with this binding.
                state.viewModelScope.launch { DeletePaymentsAction(state, onlineOrderId)() }
            }
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        @JvmField
        var value: CardPaymentViewModel? = null

        /**
         * isLoading (read as isConfirming) is set and id 113 (bit 0x40000) notified before navigating, so the confirm
         * button hides and confirmProgress shows. navigationLiveData uses value, not postValue, so
         * delivery is immediate and the call must stay on the main thread.
         */
        override fun onClick(v: View?) {
            val state = value!!
            val viewState = state.viewState
            viewState.isLoading = true
            viewState.notifyPropertyChanged(113)
            state.navigationLiveData.value = Event(Unit)
        }
    }

    class RetryClickListener : View.OnClickListener {
        @JvmField
        var value: CardPaymentViewModel? = null

        /**
         * Posts a finish event; the retry button is visible only when state.completed is true.
         */
        override fun onClick(v: View?) {
            val state = value!!
            state.finishLiveData.postValue(Event(Unit))
        }
    }

    /**
     * Maps R.id.buttonLayout to binding slot 20, so mapBindings can locate that view by id during
     * construction.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.buttonLayout, 20)
        }
    }
}
