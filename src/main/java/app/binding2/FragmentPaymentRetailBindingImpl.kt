/*
 * Keeps a payment-amounts screen in step with an EvriTorViewModel. Its viewState, a
 * PaymentAmountsModel, and its loading ObservableBoolean set the text, visibility, enabled state
 * and colors of the cash, card, prepayment, postpayment, other and bonus inputs. Change notices
 * arrive through onFieldChange, which ORs bits into mDirtyFlags under a lock. A later
 * executeBindings pass snapshots and clears those bits and rewrites only the views whose masks
 * they hit. Edits flow back the other way through the InverseBindingListener fields, which copy
 * typed text into viewState, while the view model's receipt type picks button backgrounds and tint
 * colors.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.format.BindingAdapters
import app.payment.retail.PaymentAmountsModel
import u5.EvriTorViewModel
import app.base.Event
import app.callback.ClickCallback
import app.util.ReceiptTypeStyles

/**
 * Binds a EvriTorViewModel and its PaymentAmountsModel viewState to the cash input layout.
 * Dirty bits in mDirtyFlags record which parts must be rewritten on the next pass.
 */
class FragmentPaymentRetailBindingImpl private constructor(
  component: DataBindingComponent?,
  rootView: View,
  bindings: Array<Any?>
) : FragmentPaymentRetailBinding(
  component,
  rootView,
  bindings[36] as LinearLayout?,
  bindings[35] as ImageSwitcher?,
  bindings[16] as ConstraintLayout?,
  bindings[26] as TextInputLayout?,
  bindings[17] as TextView?,
  bindings[28] as Button?,
  bindings[7] as Button?,
  bindings[30] as CashInputView?,
  bindings[4] as TextView?,
  bindings[6] as TextInputEditText?,
  bindings[34] as LinearLayout?,
  bindings[33] as LinearLayout?,
  bindings[29] as ProgressBar?,
  bindings[14] as TextInputLayout?,
  bindings[8] as TextInputLayout?,
  bindings[5] as TextInputLayout?,
  bindings[12] as TextInputLayout?,
  bindings[10] as TextInputLayout?,
  bindings[24] as TextInputLayout?,
  bindings[22] as TextInputLayout?,
  bindings[20] as TextInputLayout?,
  bindings[1] as TextView?,
  bindings[2] as TextView?,
  bindings[3] as TextView?
), ClickCallback.Listener {

  /**
   * Maps 39 binding slots, numbered 0 to 38, from the inflated tree. Slots 32 to 38 are found
   * through the sViewsWithIds table in the companion; the primary constructor then casts each slot
   * to the view type the base binding expects, so a layout change that moves a view to another
   * slot must be mirrored in those casts.
   */
  constructor(view: View, component: DataBindingComponent?) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 39, null, sViewsWithIds))

  /**
   * Created on the first pass that has a view model and cached here. Later passes reuse the same
   * object and only point its value at the current view model, so the button is never given a
   * second listener instance.
   */
  var confirmClickListener: ConfirmClickListener? = null

  /**
   * Same lazy creation and reuse as confirmClickListener, but it is attached to cancelButton.
   */
  var actionClickListener: ActionClickListener? = null

  /**
   * Two-way path for totalText: when the user edits it, the text goes to
   * viewState.updateChangeText. Nothing is written when either the view model or its viewState is
   * null, so edits made before setViewModel, or while viewState is null, are dropped.
   */
  val amountTextChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(totalText)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.updateChangeText(textString)
        }
      }
    }
  }

  /**
   * Copies edited cash text into viewState.cashAmount. The same property flows back into
   * editTextInputCash under mask 0x400000805, so the view is rewritten from it whenever bit 0x800
   * (field 95) is marked.
   */
  val amountInput1Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(editTextInputCash)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.cashAmount = textString
        }
      }
    }
  }

  /**
   * amountInput3 and amountInput6 both write prepayAmount, and executeBindings fills both from
   * that one value. An edit in either therefore shows in the other once bit 0x100000 (field 375)
   * is marked.
   */
  val amountInput3Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput3)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.prepayAmount = textString
        }
      }
    }
  }

  /**
   * amountInput4 and amountInput7 both write postPayAmount and are both filled from it under mask
   * 0x400400005, whose property bit 0x400000 belongs to field 369.
   */
  val amountInput4Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput4)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.postPayAmount = textString
        }
      }
    }
  }

  /**
   * After storing discountAmount it notifies field 500, which onChangeViewModelViewState turns
   * into bit 0x1000000. That bit is part of amountInput5's text mask 0x401000005, so the field is
   * rewritten from the stored value on the next pass.
   */
  val amountInput5Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput5)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.discountAmount = textString
          viewState.notifyPropertyChanged(500)
        }
      }
    }
  }

  /**
   * Same target as amountInput3Changed, so both prepayment inputs write the same property.
   */
  val amountInput6Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput6)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.prepayAmount = textString
        }
      }
    }
  }

  /**
   * Same target as amountInput4Changed, so both postpayment inputs write the same property.
   */
  val amountInput7Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput7)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.postPayAmount = textString
        }
      }
    }
  }

  /**
   * Stores otherAmount, notifies field 329, which maps to bit 0x10000000 inside amountInput8's
   * text mask 0x410000005, and only then calls recalculateChange. The amount is therefore already
   * stored when the recalculation runs.
   */
  val amountInput8Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput8)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.otherAmount = textString
          viewState.notifyPropertyChanged(329)
          viewState.recalculateChange()
        }
      }
    }
  }

  /**
   * Stores otherComment and notifies field 15, which becomes bit 0x40000000, part of
   * amountInput9's text mask 0x440000005.
   */
  val amountInput9Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput9)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.otherComment = textString
          viewState.notifyPropertyChanged(15)
        }
      }
    }
  }

  /**
   * Copies edited card text into cardAmount; amountInput2 is filled back from it under mask
   * 0x400020005, whose property bit 0x20000 belongs to field 88.
   */
  val amountInput2Changed: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(amountInput2)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.cardAmount = textString
        }
      }
    }
  }

  /**
   * Writes errorText edits into bonusCode and notifies field 573, which becomes bit 0x10, part of
   * errorText's own text mask 0x400000015.
   */
  val summaryTextChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(errorText)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.bonusCode = textString
          viewState.notifyPropertyChanged(573)
        }
      }
    }
  }

  /**
   * Writes counterText edits into totalAmount and notifies field 584, which becomes bit 0x20, part
   * of counterText's text mask 0x400000025.
   */
  val noteTextChanged: InverseBindingListener = object : InverseBindingListener {
    override fun onChange() {
      val textString = TextViewBindingAdapter.getTextString(counterText)
      val currentViewModel = viewModel
      if (currentViewModel != null) {
        val viewState = currentViewModel.viewState
        if (viewState != null) {
          viewState.totalAmount = textString
          viewState.notifyPropertyChanged(584)
        }
      }
    }
  }

  /**
   * Pending-work bits, read and written only inside synchronized(this). It starts at -1, every bit
   * set, until init calls invalidateAll, which replaces it with 0x400000000. Bit 0x2 marks the
   * loading flag, 0x4 a new view model, and 0x1 up to 0x200000000 single viewState properties.
   */
  var mDirtyFlags: Long = -1

  /**
   * Taken from slot 11; shows prepayAmount, as amountInput6 in slot 21 does.
   */
  val amountInput3: TextInputEditText

  /**
   * Taken from slot 13; shows postPayAmount, as amountInput7 in slot 23 does.
   */
  val amountInput4: TextInputEditText

  /**
   * Taken from slot 15; shows discountAmount, and its text color turns gray while
   * viewState.isFiscalized is true.
   */
  val amountInput5: TextInputEditText

  /**
   * Tinted with the receipt-type accent color whenever a new view model is bound, together with
   * expandIcon.
   */
  val headerIcon: ImageView

  val expandIcon: ImageView

  val amountInput6: TextInputEditText

  val amountInput7: TextInputEditText

  val amountInput8: TextInputEditText

  val amountInput9: TextInputEditText

  /**
   * Shown while the view model's loading flag is true and gone otherwise; it is set only on passes
   * whose mask includes bit 0x2 or 0x4.
   */
  val loadingOverlay: FrameLayout

  val amountInput2: TextInputEditText

  /**
   * One callback object with id 1, kept for the life of the binding and attached to rootLayout
   * only on a full invalidate.
   */
  val additionalToggleCallback: ClickCallback?

  init {
    // views that are looked up but not kept by the base binding
    val textViewCashBack = bindings[32] as TextView?
    val paymentLayout = bindings[37] as ConstraintLayout?
    val progress = bindings[38] as ProgressBar?
    rootLayout.tag = null
    // Clears the tags that located each view during mapping, once the view has been found.
    amountLayout.tag = null
    titleText.tag = null
    confirmButton.tag = null
    cancelButton.tag = null
    cashInput.tag = null
    totalText.tag = null
    editTextInputCash.tag = null
    (bindings[0] as NestedScrollView).tag = null
    // Views the base binding does not hold are assigned from their slots here, each followed by
    // the same tag clearing.
    amountInput3 = bindings[11] as TextInputEditText
    amountInput3.tag = null
    amountInput4 = bindings[13] as TextInputEditText
    amountInput4.tag = null
    amountInput5 = bindings[15] as TextInputEditText
    amountInput5.tag = null
    headerIcon = bindings[18] as ImageView
    headerIcon.tag = null
    expandIcon = bindings[19] as ImageView
    expandIcon.tag = null
    amountInput6 = bindings[21] as TextInputEditText
    amountInput6.tag = null
    amountInput7 = bindings[23] as TextInputEditText
    amountInput7.tag = null
    amountInput8 = bindings[25] as TextInputEditText
    amountInput8.tag = null
    amountInput9 = bindings[27] as TextInputEditText
    amountInput9.tag = null
    loadingOverlay = bindings[31] as FrameLayout
    loadingOverlay.tag = null
    amountInput2 = bindings[9] as TextInputEditText
    amountInput2.tag = null
    progressBar.tag = null
    firstAmountLayout.tag = null
    textInputCard.tag = null
    textInputCash.tag = null
    textInputOnlineOrderPostpayment.tag = null
    textInputOnlineOrderPrepayment.tag = null
    textInputOther.tag = null
    textInputPostpayment.tag = null
    textInputPrepayment.tag = null
    hintText.tag = null
    errorText.tag = null
    counterText.tag = null
    // Links the root view to this binding so it can be found from the view later.
    setRootTag(rootView)
    // Attached to rootLayout on a full invalidate, so a header click reaches
    // onItemClick.
    additionalToggleCallback = ClickCallback(this, 1)
    // Schedules the first pass with the full-invalidate bit, which attaches text watchers and the
    // header click and sets every view from its current values.
    invalidateAll()
  }

  /**
   * Marks bit 0x4, so the next pass retargets the click listeners, re-reads receipt-type styles
   * and, because every viewState mask contains 0x4, re-reads every viewState value and
   * re-registers the viewState and loading observers. Variable id 617 is announced, the same id
   * setVariable accepts.
   */
  public override fun setViewModel(viewModel: EvriTorViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }

  /**
   * The position argument is ignored; only id 1 is ever registered. With no view model the click
   * does nothing; otherwise the view model toggles content using logoSwitcher and buttonsLayout.
   */
  override fun onCallbackClick(position: Int, view: View?) {
    val currentViewModel = viewModel
    if (currentViewModel != null) {
      currentViewModel.toggleContent(root.context, logoSwitcher, buttonsLayout)
    }
  }

  /**
   * True while any bit is pending, including the initial -1 before init finishes.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Assigns instead of ORing, discarding other pending bits. This loses nothing, because bit
   * 0x400000000 is part of every view mask in executeBindings.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400000000L
    }
    requestRebind()
  }

  /**
   * Local id 0 is the observed viewState and 1 the loading flag, matching the two
   * updateRegistration calls in executeBindings. A true result marks the binding dirty so a rebind
   * is scheduled; unknown ids return false.
   */
  public override fun onFieldChange(localFieldId: Int, model: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        val viewState = model as PaymentAmountsModel?
        return onChangeViewModelViewState(fieldId)
      }
      1 -> return onChangeViewModelLoading(model as ObservableBoolean?, fieldId)
    }
    return false
  }

  /**
   * Field 0 means the whole viewState changed and sets 0x1, which is in every viewState mask; each
   * other listed id sets exactly one bit. For example, field 95 sets 0x800, so the next pass
   * rewrites editTextInputCash through mask 0x400000805. Ids not listed return false and cause no
   * rebind.
   */
  fun onChangeViewModelViewState(fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      444 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
      573 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
      584 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
      103 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
      99 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
      }
      221 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
      }
      98 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
      }
      100 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
      }
      95 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
      }
      77 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
      }
      78 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
      }
      91 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4000L
        }
        return true
      }
      90 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8000L
        }
        return true
      }
      92 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10000L
        }
        return true
      }
      88 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20000L
        }
        return true
      }
      376 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40000L
        }
        return true
      }
      374 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80000L
        }
        return true
      }
      375 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100000L
        }
        return true
      }
      371 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200000L
        }
        return true
      }
      369 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400000L
        }
        return true
      }
      566 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800000L
        }
        return true
      }
      500 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000000L
        }
        return true
      }
      377 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2000000L
        }
        return true
      }
      370 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4000000L
        }
        return true
      }
      330 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8000000L
        }
        return true
      }
      329 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10000000L
        }
        return true
      }
      16 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20000000L
        }
        return true
      }
      15 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40000000L
        }
        return true
      }
      75 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80000000L
        }
        return true
      }
      398 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100000000L
        }
        return true
      }
      101 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200000000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Only a change of the whole value (field 0) counts; it sets 0x2, which the loading mask
   * 0x400000006 picks up.
   */
  private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Only id 617 is accepted, and it is routed to setViewModel; any other id returns false and
   * leaves the binding unchanged.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (617 == variableId) {
      setViewModel(variable as EvriTorViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Runs one binding pass. Each view update is guarded by a mask that combines the bits it depends
   * on. Bit 0x400000000 is the full-invalidate bit, 0x4 means a new view model, 0x1 means the
   * whole viewState changed, and one further bit stands for the specific property. For example,
   * 0x400000805 rewrites editTextInputCash when any of those bits or 0x800 (field 95) is set.
   */
  public override fun executeBindings() {
    // Snapshot-and-clear under the lock: changes arriving while the pass runs set fresh bits for
    // the next pass instead of being wiped by this one.
    var dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    // Read once, so every value in this pass comes from the same view model even if setViewModel
    // runs meanwhile.
    val currentViewModel = viewModel
    var confirmListener: ConfirmClickListener? = null
    var actionListener: ActionClickListener? = null
    var secondaryBackground: Drawable? = null
    var accentColor = 0
    var primaryBackground: Drawable? = null
    var primaryTextColors: ColorStateList? = null
    var viewState: PaymentAmountsModel? = null
    var amount5TextColor = 0
    var viewStateAmount2Enabled = false
    var viewStateAmount1Enabled = false
    var viewStateAmount3Enabled = false
    var viewStateCashInputVisibility = 0
    var viewStateActionEnabled = false
    var viewStateAmount4Visibility = 0
    var viewStateAmount9Visibility = 0
    var viewStateSummary: String? = null
    var viewStateNote: String? = null
    var viewStateAmount1: String? = null
    var viewStateConfirmText: String? = null
    var viewStateAmount8: String? = null
    var viewStateTitleVisibility = 0
    var viewStateAmount1Visibility = 0
    var viewStateAmountText: String? = null
    var viewStateAmount2Visibility = 0
    var viewStateAmount3Visibility = 0
    var viewStateAmount6Visibility = 0
    var viewStateAmount9: String? = null
    var viewStateAmount5: String? = null
    // Only a default; loadingOverlay is written only under mask 0x400000006, and in that case the
    // loading block below has already replaced this value.
    var loadingVisibility = View.VISIBLE
    var viewStateAmount2: String? = null
    var viewStateAmount5Hints: List<String>? = null
    var viewStateInputLocked = false
    var viewStateAmount8Visibility = 0
    var viewStateAmount7Visibility = 0
    var viewStateInputUnlocked = false
    var viewStateActionVisibility = 0
    var progressVisibility = 0
    var confirmVisibility = 0
    var viewStateAmount1Focusable = false
    var viewStateAmount3: String? = null
    var viewStateAmount4: String? = null
    var viewStateAmount2Focusable = false
    // Skips all value reads when none of bits 0 to 34 is set.
    if (dirtyFlags and 0x7ffffffffL != 0L) {
      // Listeners and receipt-type styles change only with a new view model or a full invalidate.
      if (dirtyFlags and 0x400000004L != 0L) {
        var receiptType: ReceiptType? = null
        if (currentViewModel != null) {
          confirmListener = confirmClickListener
          if (confirmListener == null) {
            confirmListener = ConfirmClickListener()
            confirmClickListener = confirmListener
          }
          confirmListener.value = currentViewModel
          actionListener = actionClickListener
          if (actionListener == null) {
            actionListener = ActionClickListener()
            actionClickListener = actionListener
          }
          actionListener.value = currentViewModel
          receiptType = currentViewModel.receiptType
        }
        // With no view model receiptType stays null, and the styles are still looked up with null.
        secondaryBackground = ReceiptTypeStyles.getFrameBackground(receiptType, root.context)
        accentColor = ReceiptTypeStyles.getTextColor(receiptType, root.context)
        primaryBackground = ReceiptTypeStyles.getSelectorBackground(receiptType, root.context)
        primaryTextColors = ReceiptTypeStyles.getSelectorTextColor(receiptType, root.context)
      }
      // Mask 0x7fffffffd leaves out 0x2, so a pass caused only by the loading flag skips every
      // viewState read.
      if (dirtyFlags and 0x7fffffffdL != 0L) {
        if (currentViewModel != null) {
          viewState = currentViewModel.viewState
        }
        // Observes this viewState as local field 0; passing a new object moves observation to it,
        // and null removes it.
        updateRegistration(0, viewState)
        // Lock state depends on bit 0x100 (field 221). When this mask is clear,
        // viewStateInputLocked stays false here and is only read again in the later re-read block.
        val inputLockedFlags = dirtyFlags and 0x400000105L
        if (inputLockedFlags != 0L) {
          if (viewState != null) {
            viewStateInputLocked = viewState.isFiscalized
          }
          if (inputLockedFlags != 0L) {
            if (viewStateInputLocked) {
              dirtyFlags = dirtyFlags or 0x40000000000000L
            } else {
              dirtyFlags = dirtyFlags or 0x20000000000000L
            }
          }
          viewStateInputUnlocked = !viewStateInputLocked
          // Gray while locked, colorPrimary otherwise; applied to amountInput5 under the same mask
          // 0x400000105.
          amount5TextColor = ViewDataBinding.getColorFromResource(amountInput5, if (viewStateInputLocked) R.color.gray else R.color.colorPrimary)
        }
        if (dirtyFlags and 0x408000005L != 0L && viewState != null) {
          viewStateAmount8Visibility = viewState.isExtraCashVisible
        }
        val amount2EnabledFlags = dirtyFlags and 0x400004105L
        if (amount2EnabledFlags != 0L) {
          if (viewState != null) {
            viewStateAmount2Enabled = viewState.bonusApplied
          }
          if (amount2EnabledFlags != 0L) {
            // Adds a marker bit that records the outcome. With bonusApplied true it adds
            // 1099511627776 (0x10000000000), one of the four bits tested before the combined
            // "enabled" values are built.
            dirtyFlags = dirtyFlags or (if (viewStateAmount2Enabled) 1099511627776L else 549755813888L)
          }
        }
        if (dirtyFlags and 0x400020005L != 0L && viewState != null) {
          viewStateAmount2 = viewState.cardAmount
        }
        if (dirtyFlags and 0x400800005L != 0L && viewState != null) {
          viewStateAmount5Hints = viewState.paymentHints
        }
        if (dirtyFlags and 0x440000005L != 0L && viewState != null) {
          viewStateAmount9 = viewState.otherComment
        }
        val amount2FocusableFlags = dirtyFlags and 0x400010005L
        if (amount2FocusableFlags != 0L) {
          if (viewState != null) {
            viewStateAmount2Focusable = viewState.isCustomOtherAmountVisible
          }
          if (amount2FocusableFlags != 0L) {
            // Marker bits for the focusable state are added here but are not among those the later
            // re-read block tests.
            dirtyFlags = dirtyFlags or (if (viewStateAmount2Focusable) 68719476736L else 34359738368L)
          }
        }
        if (dirtyFlags and 0x400200005L != 0L && viewState != null) {
          viewStateAmount4Visibility = viewState.paymentInfoVisibility
        }
        val amount1EnabledFlags = dirtyFlags and 0x400000185L
        if (amount1EnabledFlags != 0L) {
          if (viewState != null) {
            viewStateAmount1Enabled = viewState.bonusEnabled
          }
          if (amount1EnabledFlags != 0L) {
            // With bonusEnabled true it adds 0x1000000000000, another bit of the later re-read
            // mask.
            dirtyFlags = dirtyFlags or (if (viewStateAmount1Enabled) 281474976710656L else 140737488355328L)
          }
        }
        if (dirtyFlags and 0x401000005L != 0L && viewState != null) {
          viewStateAmount5 = viewState.discountAmount
        }
        if (dirtyFlags and 0x420000005L != 0L && viewState != null) {
          viewStateAmount9Visibility = viewState.otherTypeIdVisible
        }
        if (dirtyFlags and 0x400000015L != 0L && viewState != null) {
          viewStateSummary = viewState.bonusCode
        }
        if (dirtyFlags and 0x400100005L != 0L && viewState != null) {
          viewStateAmount3 = viewState.prepayAmount
        }
        if (dirtyFlags and 0x400000025L != 0L && viewState != null) {
          viewStateNote = viewState.totalAmount
        }
        if (dirtyFlags and 0x400000805L != 0L && viewState != null) {
          viewStateAmount1 = viewState.cashAmount
        }
        val amount3EnabledFlags = dirtyFlags and 0x400040105L
        if (amount3EnabledFlags != 0L) {
          if (viewState != null) {
            viewStateAmount3Enabled = viewState.prepayEnabled
          }
          if (amount3EnabledFlags != 0L) {
            // With prepayEnabled true it adds 0x400000000000, also part of the later re-read mask.
            dirtyFlags = dirtyFlags or (if (viewStateAmount3Enabled) 70368744177664L else 35184372088832L)
          }
        }
        if (dirtyFlags and 0x600000005L != 0L && viewState != null) {
          viewStateCashInputVisibility = viewState.bonusAmount
        }
        if (dirtyFlags and 0x480000005L != 0L && viewState != null) {
          viewStateConfirmText = viewState.otherCode
        }
        if (dirtyFlags and 0x410000005L != 0L && viewState != null) {
          viewStateAmount8 = viewState.otherAmount
        }
        if (dirtyFlags and 0x400002005L != 0L && viewState != null) {
          viewStateActionVisibility = viewState.bonusIndex
        }
        // Mask 0x500000005 reacts to field 398 through bit 0x100000000.
        val confirmInProgressFlags = dirtyFlags and 0x500000005L
        if (confirmInProgressFlags != 0L) {
          var viewStateConfirmInProgress = false
          if (viewState != null) {
            viewStateConfirmInProgress = viewState.isConfirmEnabled
          }
          if (confirmInProgressFlags != 0L) {
            dirtyFlags = dirtyFlags or (if (viewStateConfirmInProgress) 1130297953353728L else 565148976676864L)
          }
          // isConfirmEnabled true shows progressBar (0, View.VISIBLE) and hides confirmButton (8,
          // View.GONE); false, or a null viewState, does the reverse.
          if (viewStateConfirmInProgress) {
            progressVisibility = 0
          } else {
            progressVisibility = 8
          }
          if (viewStateConfirmInProgress) {
            confirmVisibility = 8
          } else {
            confirmVisibility = 0
          }
        }
        if (dirtyFlags and 0x40000000dL != 0L && viewState != null) {
          viewStateTitleVisibility = viewState.horecaVisibility
        }
        if (dirtyFlags and 0x400000205L != 0L && viewState != null) {
          viewStateAmount1Visibility = viewState.isCashVisible
        }
        if (dirtyFlags and 0x400400005L != 0L && viewState != null) {
          viewStateAmount4 = viewState.postPayAmount
        }
        if (dirtyFlags and 0x400000045L != 0L && viewState != null) {
          viewStateAmountText = viewState.changeText
        }
        if (dirtyFlags and 0x400008005L != 0L && viewState != null) {
          viewStateAmount2Visibility = viewState.isCardVisible
        }
        val actionEnabledFlags = dirtyFlags and 0x400001105L
        if (actionEnabledFlags != 0L) {
          if (viewState != null) {
            viewStateActionEnabled = viewState.isPrintReceiptEnabled
          }
          if (actionEnabledFlags != 0L) {
            // With isPrintReceiptEnabled true it adds 274877906944 (0x4000000000), the fourth bit
            // of the later re-read mask.
            dirtyFlags = dirtyFlags or (if (viewStateActionEnabled) 274877906944L else 137438953472L)
          }
        }
        if (dirtyFlags and 0x400080005L != 0L && viewState != null) {
          viewStateAmount3Visibility = viewState.bonusTypeId
        }
        if (dirtyFlags and 0x402000005L != 0L && viewState != null) {
          viewStateAmount6Visibility = viewState.prepayVisibility
        }
        val amount1FocusableFlags = dirtyFlags and 0x400000405L
        if (amount1FocusableFlags != 0L) {
          if (viewState != null) {
            viewStateAmount1Focusable = viewState.isPostPayVisible
          }
          if (amount1FocusableFlags != 0L) {
            dirtyFlags = dirtyFlags or (if (viewStateAmount1Focusable) 4503599627370496L else 2251799813685248L)
          }
        }
        if (dirtyFlags and 0x404000005L != 0L && viewState != null) {
          viewStateAmount7Visibility = viewState.isPostPayEnabled
        }
      }
      // Runs on a new view model or a loading change, independent of the viewState block.
      val loadingFlags = dirtyFlags and 0x400000006L
      if (loadingFlags != 0L) {
        var loading: ObservableBoolean? = null
        if (currentViewModel != null) {
          loading = currentViewModel.loading
        }
        // Observes loading as local field 1; a null view model unregisters it and the overlay
        // falls back to hidden.
        updateRegistration(1, loading)
        var isLoading = false
        if (loading != null) {
          isLoading = loading.get()
        }
        if (loadingFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (isLoading) 17592186044416L else 8796093022208L)
        }
        loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
      }
    }
    // the lock flag is read again when one of the "enabled" flags was set
    if (dirtyFlags and 0x1414000000000L != 0L) {
      // Worked case: only field 77 fires with isPrintReceiptEnabled true. The snapshot is 0x1000,
      // so the lock mask 0x400000105 was clear and isFiscalized was never read; the marker
      // 0x4000000000 brings the pass here, where the lock is read so cancelButton's enabled state
      // uses the real unlocked value instead of the default false.
      if (viewState != null) {
        viewStateInputLocked = viewState.isFiscalized
      }
      if (dirtyFlags and 0x400000105L != 0L) {
        if (viewStateInputLocked) {
          dirtyFlags = dirtyFlags or 0x40000000000000L
        } else {
          dirtyFlags = dirtyFlags or 0x20000000000000L
        }
      }
      viewStateInputUnlocked = !viewStateInputLocked
    }
    // Each combined value is the view model's enabled flag AND the inverse of the lock. It is
    // computed only when its mask is set, and otherwise stays false but is also never applied.
    val actionButtonFlags = dirtyFlags and 0x400001105L
    var actionButtonEnabled = false
    if (actionButtonFlags != 0L) {
      actionButtonEnabled = if (viewStateActionEnabled) viewStateInputUnlocked else false
    }
    val amount2LayoutFlags = dirtyFlags and 0x400004105L
    // Example: bonusApplied true with isFiscalized true gives false, so textInputCard is disabled
    // while locked.
    val amount2LayoutEnabled = if (amount2LayoutFlags != 0L) (if (viewStateAmount2Enabled) viewStateInputUnlocked else false) else false
    val amount3LayoutFlags = dirtyFlags and 0x400040105L
    val amount3LayoutEnabled = if (amount3LayoutFlags != 0L) (if (viewStateAmount3Enabled) viewStateInputUnlocked else false) else false
    val amount1LayoutFlags = dirtyFlags and 0x400000185L
    val amount1LayoutEnabled = if (amount1LayoutFlags != 0L) (if (viewStateAmount1Enabled) viewStateInputUnlocked else false) else false
    // Only on a full invalidate: the header click and every text watcher are attached once, and
    // later passes never re-add them.
    if (dirtyFlags and 0x400000000L != 0L) {
      rootLayout.setOnClickListener(additionalToggleCallback)
      TextViewBindingAdapter.setTextWatcher(totalText, null, null, null, amountTextChanged)
      TextViewBindingAdapter.setTextWatcher(editTextInputCash, null, null, null, amountInput1Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput3, null, null, null, amountInput3Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput4, null, null, null, amountInput4Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput5, null, null, null, amountInput5Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput6, null, null, null, amountInput6Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput7, null, null, null, amountInput7Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput8, null, null, null, amountInput8Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput9, null, null, null, amountInput9Changed)
      TextViewBindingAdapter.setTextWatcher(amountInput2, null, null, null, amountInput2Changed)
      TextViewBindingAdapter.setTextWatcher(errorText, null, null, null, summaryTextChanged)
      TextViewBindingAdapter.setTextWatcher(counterText, null, null, null, noteTextChanged)
    }
    // The lock disables these layouts as a group and recolors amountInput5; the per-field layouts
    // with their own enabled flags are handled separately below.
    if (dirtyFlags and 0x400000105L != 0L) {
      amountLayout.isEnabled = viewStateInputUnlocked
      amountInput5.setTextColor(amount5TextColor)
      firstAmountLayout.isEnabled = viewStateInputUnlocked
      textInputOnlineOrderPostpayment.isEnabled = viewStateInputUnlocked
      textInputOther.isEnabled = viewStateInputUnlocked
      textInputPostpayment.isEnabled = viewStateInputUnlocked
      textInputPrepayment.isEnabled = viewStateInputUnlocked
    }
    // amountLayout visibility follows otherTypeIdVisible (field 16, bit 0x20000000).
    if (dirtyFlags and 0x420000005L != 0L) {
      amountLayout.visibility = viewStateAmount9Visibility
    }
    // Receipt-type styling and listeners change together with the view model.
    if (dirtyFlags and 0x400000004L != 0L) {
      titleText.setTextColor(accentColor)
      ViewBindingAdapter.setBackground(confirmButton, primaryBackground)
      confirmButton.setTextColor(primaryTextColors)
      // The confirm button's click goes through BindingAdapters.bindDebouncedClick with the cached
      // listener, whereas cancelButton gets a plain click listener.
      BindingAdapters.bindDebouncedClick(confirmListener, confirmButton)
      ViewBindingAdapter.setBackground(cancelButton, secondaryBackground)
      cancelButton.setOnClickListener(actionListener)
      cancelButton.setTextColor(accentColor)
      BindingAdapters.bindTint(headerIcon, accentColor)
      BindingAdapters.bindTint(expandIcon, accentColor)
    }
    // confirmButton text comes from otherCode, reached through field 75 and bit 0x80000000.
    if (dirtyFlags and 0x480000005L != 0L) {
      TextViewBindingAdapter.setText(confirmButton, viewStateConfirmText)
    }
    // Button and progress bar are always written together so that, with a non-null viewState,
    // exactly one of them is visible.
    if (dirtyFlags and 0x500000005L != 0L) {
      confirmButton.visibility = confirmVisibility
      progressBar.visibility = progressVisibility
    }
    if (actionButtonFlags != 0L) {
      cancelButton.isEnabled = actionButtonEnabled
    }
    if (dirtyFlags and 0x400002005L != 0L) {
      cancelButton.visibility = viewStateActionVisibility
    }
    if (dirtyFlags and 0x600000005L != 0L) {
      cashInput.visibility = viewStateCashInputVisibility
    }
    if (dirtyFlags and 0x400000045L != 0L) {
      TextViewBindingAdapter.setText(totalText, viewStateAmountText)
    }
    // editTextInputCash can be focused and long-clicked only while isPostPayVisible is true (field
    // 100, bit 0x400).
    if (0x400000405L and dirtyFlags != 0L) {
      editTextInputCash.isFocusable = viewStateAmount1Focusable
      editTextInputCash.isLongClickable = viewStateAmount1Focusable
    }
    if (dirtyFlags and 0x400000805L != 0L) {
      TextViewBindingAdapter.setText(editTextInputCash, viewStateAmount1)
    }
    // One value fills both prepayment inputs.
    if (dirtyFlags and 0x400100005L != 0L) {
      TextViewBindingAdapter.setText(amountInput3, viewStateAmount3)
      TextViewBindingAdapter.setText(amountInput6, viewStateAmount3)
    }
    // One value fills both postpayment inputs.
    if (dirtyFlags and 0x400400005L != 0L) {
      TextViewBindingAdapter.setText(amountInput4, viewStateAmount4)
      TextViewBindingAdapter.setText(amountInput7, viewStateAmount4)
    }
    if (dirtyFlags and 0x401000005L != 0L) {
      TextViewBindingAdapter.setText(amountInput5, viewStateAmount5)
    }
    if (dirtyFlags and 0x410000005L != 0L) {
      TextViewBindingAdapter.setText(amountInput8, viewStateAmount8)
    }
    if (dirtyFlags and 0x440000005L != 0L) {
      TextViewBindingAdapter.setText(amountInput9, viewStateAmount9)
    }
    if (0x400000006L and dirtyFlags != 0L) {
      loadingOverlay.visibility = loadingVisibility
    }
    // amountInput2 can be focused and long-clicked only while isCustomOtherAmountVisible is true
    // (field 92, bit 0x10000).
    if (dirtyFlags and 0x400010005L != 0L) {
      amountInput2.isFocusable = viewStateAmount2Focusable
      amountInput2.isLongClickable = viewStateAmount2Focusable
    }
    if (dirtyFlags and 0x400020005L != 0L) {
      TextViewBindingAdapter.setText(amountInput2, viewStateAmount2)
    }
    if (dirtyFlags and 0x400800005L != 0L) {
      // Supplies paymentHints as dropdown items for firstAmountLayout; a null list is passed
      // through unchanged.
      BindingAdapters.bindDropdownItems<String>(null, null, firstAmountLayout, viewStateAmount5Hints)
    }
    if (amount2LayoutFlags != 0L) {
      textInputCard.isEnabled = amount2LayoutEnabled
    }
    if (dirtyFlags and 0x400008005L != 0L) {
      textInputCard.visibility = viewStateAmount2Visibility
    }
    // textInputCash is enabled only when bonusEnabled is true and the input is not locked.
    if (amount1LayoutFlags != 0L) {
      textInputCash.isEnabled = amount1LayoutEnabled
    }
    if (dirtyFlags and 0x400000205L != 0L) {
      textInputCash.visibility = viewStateAmount1Visibility
    }
    if (dirtyFlags and 0x400200005L != 0L) {
      textInputOnlineOrderPostpayment.visibility = viewStateAmount4Visibility
    }
    // textInputOnlineOrderPrepayment is enabled only when prepayEnabled is true and the input is
    // not locked.
    if (amount3LayoutFlags != 0L) {
      textInputOnlineOrderPrepayment.isEnabled = amount3LayoutEnabled
    }
    if (dirtyFlags and 0x400080005L != 0L) {
      textInputOnlineOrderPrepayment.visibility = viewStateAmount3Visibility
    }
    if (dirtyFlags and 0x408000005L != 0L) {
      textInputOther.visibility = viewStateAmount8Visibility
    }
    if (0x404000005L and dirtyFlags != 0L) {
      textInputPostpayment.visibility = viewStateAmount7Visibility
    }
    if (0x402000005L and dirtyFlags != 0L) {
      textInputPrepayment.visibility = viewStateAmount6Visibility
    }
    // hintText visibility follows horecaVisibility, reached through field 444 and bit 0x8.
    if (dirtyFlags and 0x40000000dL != 0L) {
      hintText.visibility = viewStateTitleVisibility
    }
    if (dirtyFlags and 0x400000015L != 0L) {
      TextViewBindingAdapter.setText(errorText, viewStateSummary)
    }
    if (dirtyFlags and 0x400000025L != 0L) {
      TextViewBindingAdapter.setText(counterText, viewStateNote)
    }
  }

  // Click listeners bound to the view model
  class ConfirmClickListener : View.OnClickListener {
    /**
     * Set on every pass with a new view model; the click forwards to it with a non-null assertion.
     */
    var value: EvriTorViewModel? = null

    /**
     * Forwards the clicked view to the view model's onConfirmClick.
     */
    override fun onClick(view: View) {
      value!!.onConfirmClick(view)
    }
  }

  class ActionClickListener : View.OnClickListener {
    /**
     * Points at the same view model as the confirm listener; set in the same step of
     * executeBindings.
     */
    var value: EvriTorViewModel? = null

    /**
     * Posts a new Event wrapping a fresh object to showCashPaymentEvent; the event carries no
     * payload.
     */
    override fun onClick(view: View?) {
      value!!.showCashPaymentEvent.postValue(Event(Any()))
    }
  }

  companion object {
    /**
     * Maps view ids without binding expressions to slots 32 to 38, used by mapBindings in the
     * secondary constructor.
     */
    val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      // Slots 32, 37 and 38 are read in init but not stored; the rest reach the base binding
      // through the primary constructor.
      sViewsWithIds.put(R.id.textViewCashBack, 32)
      sViewsWithIds.put(R.id.layout_cash_and_without_cash_buttons, 33)
      sViewsWithIds.put(R.id.layout_card, 34)
      sViewsWithIds.put(R.id.additionalImageSwitcher, 35)
      sViewsWithIds.put(R.id.additionalContentLayout, 36)
      sViewsWithIds.put(R.id.paymentLayout, 37)
      sViewsWithIds.put(R.id.progress, 38)
    }
  }
}
