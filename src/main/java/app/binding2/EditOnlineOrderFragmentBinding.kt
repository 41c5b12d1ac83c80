/*
 * Binds the screen for editing an online order: an order item list with its total, and a sliding
 * panel that edits one item's quantity or mark codes against that item's original values. An
 * EditOnlineOrderViewModel given through setData supplies three LiveData sources: originalItem,
 * orderItems and order. A change to any of them sets a bit in _dirtyFlags, and executeBindings
 * then recomputes and writes only the view groups whose bits are set. Clicks on the panel views
 * reach onItemClick through PositionClickListener instances with fixed source ids. The quantity
 * buttons change the item in place and post it back, so the panel rebinds. Two nested listeners
 * carry the view model into mark deletion and into long-press handling of list items.
 */
package app.binding2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.util.MoneyFormatter
import app.orders.edit.ActionEditOnlineOrderToReasonDeleteItem
import app.orders.edit.EditOnlineOrderToRemoveMarkCodesDirections
import app.orders.edit.EditOnlineOrderViewModel
import app.orders.edit.EditOrderItemViewModel
import app.orders.edit.OnlineOrderDescriptionComparator
import app.ui.nomenclature.OrderItemClickHandler
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.math.BigDecimal
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import app.base.Event
import app.base.ListItem
import app.base.ItemLongClickCallback

/**
 * The objects array comes from mapBindings and holds one slot per view. Slots 0 to 23 are handed
 * to the superclass as its typed view fields. Slots 19 to 30 are filled through sViewsWithIds, so
 * the indices must stay in step with that table and with the layout.
 */
class EditOnlineOrderFragmentBinding private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        objects: Array<Any?>
) : FragmentEditOnlineOrderBinding(bindingComponent, view,
        objects[13] as ImageView,
        objects[17] as Button,
        objects[10] as ImageView,
        objects[7] as TextView,
        objects[21] as FloatingActionButton,
        objects[18] as Button,
        objects[16] as TextView,
        objects[5] as TextView,
        objects[15] as TextView,
        objects[3] as FloatingActionsMenu,
        objects[22] as FloatingActionButton,
        objects[1] as RecyclerView,
        objects[8] as ConstraintLayout,
        objects[9] as TextView,
        objects[4] as ImageView,
        objects[23] as FloatingActionButton,
        objects[6] as TextView,
        objects[12] as TextView,
        objects[11] as ImageView,
        objects[0] as SlidingUpPanelLayout,
        objects[14] as ImageView,
        objects[2] as TextView
), PositionClickListener.ItemClickCallback, OrderItemClickHandler.ClickHandlerHost {

    /**
     * Builds the 31-slot view array by walking the inflated view tree, then delegates to the
     * private constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, sViewsWithIds))

    /**
     * Created on first need in executeBindings and then reused; only its viewModel is replaced on
     * later passes.
     */
    var deleteMarkListener: DeleteMarkClickListener? = null
    /**
     * Same reuse pattern as deleteMarkListener, for long presses on list items.
     */
    var itemClickListener: ItemClickListener? = null

    /**
     * Starts with all bits set, and the init block then replaces it with 0x10. The bits are: 0x1
     * originalItem changed, 0x2 orderItems changed, 0x4 order changed, 0x8 the data variable was
     * set, 0x10 full rebind. Every read and write of this field happens under synchronized(this).
     */
    var _dirtyFlags: Long = -1

    /**
     * Each PositionClickListener is built with the source id that onItemClick switches on: 6 for
     * button, 2 for arrowImage, 7 for cancelButton, 3 for backgroundImage, 4 for menuImage and 5
     * for summaryText.
     */
    val callback6: PositionClickListener
    val callback2: PositionClickListener
    /**
     * Passed to the recycler adapter in executeBindings, with this binding as its
     * ClickHandlerHost.
     */
    val callback3Check: OrderItemClickHandler
    val callback7: PositionClickListener
    val callback3: PositionClickListener
    val callback4: PositionClickListener
    val callback5: PositionClickListener

    /**
     * Does nothing when no view model is set, because every branch goes through data?.
     */
    override fun onItemClick(sourceId: Int, item: View) {
        when (sourceId) {
            // Undoes the panel edit on editedItem. It resets quantity to originalQuantity, adds
            // back any original mark codes and weight marks that are missing, and clears the
            // reason. It then recomputes the order total, posts the progress event, the order and
            // its items, hides the panel and sends the order to updateOrder. editedItem.value must
            // be non-null here.
            2 -> data?.let { viewModel ->
                val editedItem = viewModel.editedItem.value!!
                with(editedItem) {
                    quantity = originalQuantity
                    // Mark codes are restored only when the item already has an elteTec set. An
                    // empty original set replaces the current set with an empty one.
                    if (elteTec != null) {
                        if (!origElteTec.isNullOrEmpty()) {
                            // put back the mark codes that were removed while editing
                            origElteTec?.map {
                                if (!elteTec!!.contains(it))
                                    elteTec!!.add(it)
                            }
                        } else {
                            elteTec = LinkedHashSet()
                        }
                    }
                    // Only keys absent from weightMarks are added, so existing entries keep their
                    // current values. This assumes weightMarks is non-null whenever
                    // origWeightMarks is non-empty.
                    if (!origWeightMarks.isNullOrEmpty()) {
                        origWeightMarks?.forEach {
                            if (!weightMarks!!.containsKey(it.key))
                                weightMarks!![it.key] = it.value
                        }
                    }
                    if (reason != null) {
                        reason = null
                    }
                }
                // The total is recomputed on the current order value before it is posted, so
                // observers of order and orderItems see the restored amount.
                val order = viewModel.order
                order.value?.updateOrderTotalAmount()
                viewModel.progress.postValue(Event(true))
                viewModel.order.postValue(order.value)
                viewModel.orderItems.postValue(order.value?.onlineOrderItems)
                slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
                viewModel.updateOrder(order.value!!)
            }
            // Increment, capped at the original amount. For example, with originalQuantity 5 and
            // quantity 3 the new value is 4. From 4 the value reaches 5, the cap is hit, and
            // backgroundImage is disabled so the user cannot go past it.
            3 -> {
                data?.let { editItemViewModel ->
                    val originalItem = editItemViewModel.originalItem
                    val editedOriginalItem = originalItem.value?.origWeightMarks
                    editItemViewModel.originalItem.let { mutableOriginalItem ->
                        if (editedOriginalItem.isNullOrEmpty()) {
                            // Both values are truncated by toLong, so a fractional quantity is
                            // stepped in whole units.
                            val quantity = originalItem.value?.quantity?.toLong()?.plus(1L)
                            val originalQuantity = originalItem.value?.originalQuantity?.toLong()
                            if (quantity != null && originalQuantity != null && quantity <= originalQuantity) {
                                if (quantity == originalQuantity) {
                                    backgroundImage.isEnabled = false
                                }
                                originalItem.value?.quantity = BigDecimal.valueOf(quantity)
                                mutableOriginalItem.postValue(originalItem.value)
                                val markType = originalItem.value?.markType
                                // Navigation happens only for marked goods. A null markType also
                                // counts as not UNKNOWN, so it navigates too.
                                if (markType != MarkType.UNKNOWN) {
                                    editItemViewModel.navigateToQuantityChange(backgroundImage, true, null)
                                }
                            }
                        } else {
                            // For weighed goods the count is the number of weight marks, not the
                            // quantity field. This branch does not change quantity. It passes the
                            // new count to navigateToQuantityChange.
                            val itemQuantity = originalItem.value?.weightMarks?.size?.toLong()?.plus(1L)
                            val originalItemQuantity = originalItem.value?.origWeightMarks?.size?.toLong()
                            if (itemQuantity != null && originalItemQuantity != null && itemQuantity <= originalItemQuantity) {
                                // On reaching the original count, every original weight mark not
                                // present in weightMarks is put back. Subtracting a key set from
                                // the original map gives exactly the missing entries.
                                if (itemQuantity == originalItemQuantity) {
                                    backgroundImage.isEnabled = false
                                    if (!originalItem.value?.origWeightMarks.isNullOrEmpty()) {
                                        // restore all weight marks that are still missing
                                        originalItem.value?.weightMarks?.putAll(
                                                originalItem.value!!.origWeightMarks!! - originalItem.value!!.weightMarks!!.keys)
                                    }
                                }
                                mutableOriginalItem.postValue(originalItem.value)
                                val markType = originalItem.value?.markType
                                if (markType != MarkType.UNKNOWN) {
                                    editItemViewModel.navigateToQuantityChange(backgroundImage, false, itemQuantity.toInt())
                                }
                            }
                        }
                    }
                }
            }
            // Decrement. With quantity 3 and originalQuantity 3 the new value is 2, which is below
            // the original, so the increment button is enabled again.
            4 -> {
                data?.let { editItemViewModel ->
                    val originalItem = editItemViewModel.originalItem
                    val editedOriginalItem = originalItem.value?.origWeightMarks
                    editItemViewModel.originalItem.let { mutableOriginalItem ->
                        if (editedOriginalItem.isNullOrEmpty()) {
                            val quantity = originalItem.value?.quantity?.toLong()?.minus(1L)
                            val originalQuantity = originalItem.value?.originalQuantity?.toLong()
                            if (quantity != null && originalQuantity != null) {
                                // Refuses to go below 1 when the item has an empty elteTec set, or
                                // below 0 when it has mark codes. A null elteTec matches neither
                                // guard.
                                if (quantity < 1 && originalItem.value?.elteTec?.isEmpty() == true ||
                                        quantity < 0 && originalItem.value?.elteTec?.isNotEmpty() == true) {
                                    return@let
                                }
                                // Dropping below 1 on an item that has or had mark codes replaces
                                // the codes with an empty set, so no codes stay attached to a zero
                                // quantity.
                                if (quantity < 1 && (!originalItem.value?.origElteTec.isNullOrEmpty() ||
                                                !originalItem.value?.elteTec.isNullOrEmpty())) {
                                    originalItem.value?.elteTec = LinkedHashSet()
                                }
                                if (quantity < originalQuantity) {
                                    backgroundImage.isEnabled = true
                                }
                                originalItem.value?.quantity = BigDecimal.valueOf(quantity)
                                mutableOriginalItem.postValue(originalItem.value)
                                val goodsType = originalItem.value?.markType
                                if (goodsType != MarkType.UNKNOWN) {
                                    editItemViewModel.navigateToQuantityChange(backgroundImage, false, null)
                                }
                            }
                        } else {
                            // Weighed-goods variant, counted by weight marks. It applies the same
                            // floor rules against origWeightMarks, and empties weightMarks when
                            // the count drops below 1. Otherwise it leaves the marks as they are
                            // and passes the new count to navigation.
                            val itemQuantity = originalItem.value?.weightMarks?.size?.toLong()?.minus(1L)
                            val originalItemQuantity = originalItem.value?.origWeightMarks?.size?.toLong()
                            if (itemQuantity != null && originalItemQuantity != null) {
                                if (itemQuantity < 1 && originalItem.value?.origWeightMarks?.isEmpty() == true ||
                                        itemQuantity < 0 && originalItem.value?.origWeightMarks?.isNotEmpty() == true) {
                                    return@let
                                }
                                if (itemQuantity < 1 && (!originalItem.value?.origWeightMarks.isNullOrEmpty() ||
                                                !originalItem.value?.weightMarks.isNullOrEmpty())) {
                                    originalItem.value?.weightMarks = LinkedHashMap()
                                }
                                if (itemQuantity < originalItemQuantity) {
                                    backgroundImage.isEnabled = true
                                }
                                mutableOriginalItem.postValue(originalItem.value)
                                val goodsType = originalItem.value?.markType
                                if (goodsType != MarkType.UNKNOWN) {
                                    editItemViewModel.navigateToQuantityChange(backgroundImage, false, itemQuantity.toInt())
                                }
                            }
                        }
                    }
                }
            }
            // summaryText and cancelButton (source 7) both call requestDelete with the panel and
            // the increment button.
            5 -> data?.requestDelete(slidingPanel, backgroundImage)
            // Applies the panel edit. Users without DELETE_REDUCE_WITHOUT_REASON must first supply
            // a reason when the quantity changed. The comparison uses BigDecimal equality, which
            // also compares scale. originalItem.value and its quantity must be non-null here.
            6 -> {
                data?.let {
                    if (!it.userContext.hasPermission(Permission.DELETE_REDUCE_WITHOUT_REASON)) {
                        val editedQuantity = it.editedItem.value?.quantity
                        val quantity = it.originalItem.value?.quantity!!
                        if (editedQuantity != quantity && it.editedItem.value?.reason == null) {
                            // a changed quantity needs a reason before it can be applied
                            slidingPanel.findNavController().navigate(ActionEditOnlineOrderToReasonDeleteItem("apply"))
                            return
                        }
                    }
                    // Reached when the user holds the permission, the quantity is unchanged, or a
                    // reason is already set.
                    it.saveEditedItem(slidingPanel, null)
                }
            }
            7 -> data?.requestDelete(slidingPanel, backgroundImage)
        }

    }

    /**
     * Clears the tags that mapBindings used to find the views, and stores this binding as the root
     * view's tag. The callbacks are created before invalidateAll, so the first executeBindings
     * pass can attach them under the 0x10 bit.
     */
    init {
        this.backgroundImage.tag = null
        this.button.tag = null
        this.iconImage.tag = null
        this.titleText.tag = null
        this.cancelButton.tag = null
        this.summaryText.tag = null
        this.priceText.tag = null
        this.totalText.tag = null
        this.actionsMenu.tag = null
        this.recyclerView.tag = null
        this.rootLayout.tag = null
        this.countText.tag = null
        this.closeImage.tag = null
        this.nameText.tag = null
        this.dateText.tag = null
        this.arrowImage.tag = null
        this.slidingPanel.tag = null
        this.menuImage.tag = null
        this.footerText.tag = null
        setRootTag(view)
        callback6 = PositionClickListener(this, 6)
        callback2 = PositionClickListener(this, 2)
        callback3Check = OrderItemClickHandler(this)
        callback7 = PositionClickListener(this, 7)
        callback3 = PositionClickListener(this, 3)
        callback4 = PositionClickListener(this, 4)
        callback5 = PositionClickListener(this, 5)
        invalidateAll()
    }

    /**
     * Replaces, rather than ORs, the flags with 0x10. Every mask in executeBindings includes that
     * bit, so the next pass recomputes every value and reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is set, meaning a rebind is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 617, the data view model. It returns false for any other id so the
     * caller knows the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            617 -> setData(variable as EditOnlineOrderViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x8, which every value group in executeBindings checks, so all derived values are
     * recomputed for the new model.
     */
    override fun setData(data: EditOnlineOrderViewModel?) {
        this.data = data
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * localFieldId matches the slot passed to updateLiveDataRegistration: 0 is originalItem, 1 is
     * orderItems and 2 is order. Only fieldId 0, a new LiveData value, marks anything dirty.
     * Returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, weakLiveData: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onItemFieldChange(fieldId)
            1 -> return onItemsFieldChange(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    fun onItemFieldChange(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onItemsFieldChange(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs in two phases. The first computes values from the view model for each set flag group.
     * The second writes them to views, using the same masks so untouched views are left alone. The
     * masks are: 0x19 for the originalItem panel, 0x18 for data only, 0x1a for the list and 0x1c
     * for the total.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Flags are copied and cleared under the lock. A change that arrives while binding sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel = data
        // Visibility locals default to 0, which is View.VISIBLE. With a null view model, most
        // panel views are therefore shown while their texts are null.
        var barcodeVisibility = View.VISIBLE
        var markCodesVisibility = 0
        var weightEditVisibility = 0
        var changedVisibility = 0
        var markClickListener: DeleteMarkClickListener? = null
        var quantityButtonsVisibility = 0
        var description: String? = null
        var quantityText: String? = null
        var differenceText: SpannableString? = null
        var nomenclatureVisibility = View.VISIBLE
        var deleteVisibility = 0
        var orderItemClickListener: ItemClickListener? = null
        var items: List<EditOrderItemViewModel>? = null
        var barcode: String? = null
        var marksCountText: String? = null
        var differenceVisibility = 0
        var priceLine: SpannableString? = null
        var markTypeVisibility = 0
        var deleteEnabled = false
        var totalAmountText: String? = null

        if (dirtyFlags.and(0x1fL) != 0L) {
            if (dirtyFlags.and(0x19L) != 0L) {
                val originalItem = viewModel?.originalItem
                // Registering in slot 0 makes later originalItem updates come back through
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, originalItem)
                val item = originalItem?.value
                if (viewModel != null) {
                    // Visible (0) only for a fractional originalQuantity without weight marks. A
                    // whole quantity such as 2 gives 8, View.GONE. A null item also yields 0,
                    // because the null comparison result differs from 0.
                    deleteVisibility = if (item?.originalQuantity?.remainder(BigDecimal.ONE)?.compareTo(BigDecimal.ZERO) != 0) {
                        if (item?.origWeightMarks.isNullOrEmpty()) 0 else 8
                    } else 8

                    differenceText = if (item == null) {
                        SpannableString("")
                    } else {
                        val context = viewModel.context
                        if (!item.origWeightMarks.isNullOrEmpty()) {
                            val text = "Отказ ${item.origWeightMarks!!.size - (item.weightMarks?.size ?: 0)} шт."
                            SpannableString(text).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText)), 0, length, 18)
                            }
                        } else {
                            // whole quantities are subtracted without a fixed scale
                            val difference = if (item.originalQuantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0)
                                MathUtils.subtract(item.originalQuantity, item.quantity)
                            else MathUtils.subtract(3, item.originalQuantity, item.quantity)
                            val text = if (difference > BigDecimal.ZERO) "Отказ ${MoneyFormatter.formatQuantity(difference)} шт."
                            else "Добавлено ${MoneyFormatter.formatQuantity(difference.abs())} шт."
                            SpannableString(text).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context,
                                        if (difference > BigDecimal.ZERO) R.color.redText else R.color.greenText)), 0, length, 18)
                            }
                        }
                    }

                    // Hidden when nothing changed: weight mark counts are equal, or the quantities
                    // compare equal. compareTo ignores scale, so 2 and 2.00 count as equal.
                    differenceVisibility = if (item != null) {
                        if (!item.origWeightMarks.isNullOrEmpty()) {
                            val weightMarks = item.weightMarks
                            if (weightMarks != null) {
                                if (item.origWeightMarks!!.size == weightMarks.size) 8 else 0
                            } else 0
                        } else if (item.originalQuantity.compareTo(item.quantity) == 0) 8 else 0
                    } else 8

                    // The mark-type indicator is hidden for a null or UNKNOWN markType.
                    markTypeVisibility = when (item?.markType) {
                        null, MarkType.UNKNOWN -> 8
                        else -> 0
                    }

                    // Deletion is enabled only while the item is unchanged. For weighed goods that
                    // means the weight mark maps are equal; otherwise the quantities must compare
                    // equal.
                    deleteEnabled = if (item != null) {
                        if (!item.origWeightMarks.isNullOrEmpty()) item.origWeightMarks == item.weightMarks
                        else item.originalQuantity.compareTo(item.quantity) == 0
                    } else false

                    // The quantity buttons are hidden only for a fractional originalQuantity
                    // without weight marks, such as 1.5 kg entered by hand. Whole quantities and
                    // weighed goods keep them.
                    quantityButtonsVisibility = if (item != null) {
                        if (item.originalQuantity.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) != 0) {
                            if (item.origWeightMarks.isNullOrEmpty()) 8 else 0
                        } else 0
                    } else 8

                    // Weight marks take priority over elteTec codes in the count; both empty gives
                    // 0.
                    marksCountText = if (item != null) {
                        if (item.elteTec.isNullOrEmpty() && item.weightMarks.isNullOrEmpty()) "0 шт"
                        else if (!item.weightMarks.isNullOrEmpty()) "${item.weightMarks!!.size} шт"
                        else "${item.elteTec!!.size} шт"
                    } else "0 шт"

                    barcodeVisibility = if (!item?.barcode.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // Unlike differenceVisibility, this also reports a change in the elteTec set
                    // when the quantity is the same, so the revert arrow (source 2) appears.
                    changedVisibility = if (item != null) {
                        val changed = if (!item.origWeightMarks.isNullOrEmpty()) item.origWeightMarks != item.weightMarks
                        else item.originalQuantity.compareTo(item.quantity) != 0 || item.origElteTec != item.elteTec
                        if (changed) 0 else 8
                    } else 8

                    weightEditVisibility = if (item?.originalQuantity?.remainder(BigDecimal.ONE)?.compareTo(BigDecimal.ZERO) != 0) {
                        if (item?.origWeightMarks.isNullOrEmpty()) 8 else 0
                    } else 0

                    // The mark-code row is shown when the item has current mark codes or original
                    // weight marks.
                    markCodesVisibility = if (item != null) {
                        if (item.elteTec.isNullOrEmpty()) {
                            if (item.origWeightMarks.isNullOrEmpty()) 8 else 0
                        } else 0
                    } else 8

                    priceLine = if (item == null) {
                        SpannableString("")
                    } else if (!item.origWeightMarks.isNullOrEmpty()) {
                        // refused weight in front of the quantity, e.g. "(-0.5) 2 x price"
                        val refusedWeight = if (item.weightMarks?.size != item.origWeightMarks?.size) {
                            val origWeight = item.origWeightMarks?.values?.sumOf { it.quantity } ?: BigDecimal.ZERO
                            val weight = item.weightMarks?.values?.sumOf { it.quantity } ?: BigDecimal.ZERO
                            "(-" + MathUtils.subtract(3, origWeight, weight) + ") "
                        } else ""
                        val quantityPart = "$refusedWeight${MoneyFormatter.formatQuantity(item.originalQuantity)} x"
                        val text = "$quantityPart ${MoneyFormatter.formatMoney(item.discountedPrice)}".trim()
                        SpannableString(text).apply {
                            val context = viewModel.context
                            if (refusedWeight.length > 0) {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.redText)), 0, refusedWeight.length, 18)
                            }
                            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)),
                                    refusedWeight.length, quantityPart.length, 18)
                        }
                    } else {
                        SpannableString(MoneyFormatter.formatMoney(item.discountedPrice))
                    }

                    // Weighed goods show the number of remaining weight marks; other goods show
                    // the formatted quantity.
                    quantityText = if (!item?.origWeightMarks.isNullOrEmpty()) {
                        item?.weightMarks!!.size.toString()
                    } else {
                        MoneyFormatter.formatQuantity(item?.quantity)
                    }
                }
                description = item?.description
                barcode = item?.barcode
            }
            if (dirtyFlags.and(0x18L) != 0L) {
                var userContext: UserContext? = null
                if (viewModel != null) {
                    // The listener instance is kept across passes, and only its view model is
                    // refreshed, so rootLayout keeps the same click listener object.
                    val listener = this.deleteMarkListener ?: DeleteMarkClickListener().also { this.deleteMarkListener = it }
                    listener.viewModel = viewModel
                    markClickListener = listener
                    userContext = viewModel.userContext
                }
                // Without a view model there is no user context, so the permission counts as
                // absent and the actions menu is hidden.
                val hasPermission = userContext?.hasPermission(Permission.CALRETEC_VIEW) ?: false
                if (dirtyFlags.and(0x18L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasPermission) 0x40L else 0x20L
                }
                nomenclatureVisibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            if (dirtyFlags.and(0x1aL) != 0L) {
                val orderItems = if (viewModel != null) {
                    val listener = this.itemClickListener ?: ItemClickListener().also { this.itemClickListener = it }
                    listener.viewModel = viewModel
                    orderItemClickListener = listener
                    viewModel.orderItems
                } else null
                // Registered in slot 1, so replacing orderItems triggers onFieldChange with
                // localFieldId 1 and bit 0x2.
                updateLiveDataRegistration(1, orderItems)
                val value = orderItems?.value
                if (viewModel != null) {
                    // Items are sorted with OnlineOrderDescriptionComparator and wrapped
                    // one-to-one in EditOrderItemViewModel. A null or empty value gives an empty
                    // list, so the adapter is cleared instead of skipped.
                    items = if (!value.isNullOrEmpty()) {
                        value.sortedWith(OnlineOrderDescriptionComparator<Any>()).map { EditOrderItemViewModel(it) }
                    } else emptyList()
                }
            }
            if (dirtyFlags.and(0x1cL) != 0L) {
                val order = viewModel?.order
                // Slot 2 tracks the order LiveData. The footer shows the online order's
                // totalAmount, so a recomputed total reaches the screen when the order is posted.
                updateLiveDataRegistration(2, order)
                val totalAmount = order?.value?.onlineOrder?.totalAmount
                if (viewModel != null) {
                    totalAmountText = MoneyFormatter.formatMoney(totalAmount)
                }
            }
        }
        // The callbacks never change, so they are attached only on a full rebind.
        if (dirtyFlags.and(0x10L) != 0L) {
            backgroundImage.setOnClickListener(callback3)
            button.setOnClickListener(callback6)
            cancelButton.setOnClickListener(callback7)
            summaryText.setOnClickListener(callback5)
            arrowImage.setOnClickListener(callback2)
            menuImage.setOnClickListener(callback4)
        }
        if (dirtyFlags.and(0x19L) != 0L) {
            backgroundImage.visibility = quantityButtonsVisibility
            button.visibility = quantityButtonsVisibility
            iconImage.visibility = barcodeVisibility
            TextViewBindingAdapter.setText(titleText, barcode)
            titleText.visibility = barcodeVisibility
            cancelButton.isEnabled = deleteEnabled
            cancelButton.visibility = deleteVisibility
            summaryText.visibility = weightEditVisibility
            TextViewBindingAdapter.setText(priceText, description)
            TextViewBindingAdapter.setText(totalText, differenceText)
            totalText.visibility = differenceVisibility
            rootLayout.visibility = markCodesVisibility
            TextViewBindingAdapter.setText(countText, marksCountText)
            closeImage.visibility = markTypeVisibility
            TextViewBindingAdapter.setText(nameText, priceLine)
            TextViewBindingAdapter.setText(dateText, quantityText)
            arrowImage.visibility = changedVisibility
            menuImage.visibility = quantityButtonsVisibility
        }
        if (dirtyFlags.and(0x18L) != 0L) {
            actionsMenu.visibility = nomenclatureVisibility
            rootLayout.setOnClickListener(markClickListener)
        }
        if (dirtyFlags.and(0x1aL) != 0L) {
            // Passes the fixed OrderItemClickHandler together with the long-press listener built
            // in the 0x1a group; items is null when no view model is set.
            BindingAdapters.bindRecyclerItems(recyclerView, items, callback3Check, orderItemClickListener, false, false, null, null)
        }
        if (dirtyFlags.and(0x1cL) != 0L) {
            TextViewBindingAdapter.setText(footerText, totalAmountText)
        }
    }

    companion object {
        /**
         * Maps the ids of views that have no bound values to slots 19 to 30 of the 31-slot array
         * that mapBindings fills.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.itemsConstraintLayout, 19)
            put(R.id.totalTitleTextView, 20)
            put(R.id.byBarcodeButton, 21)
            put(R.id.freePriceButton, 22)
            put(R.id.nomenclatureButton, 23)
            put(R.id.editItemScrollView, 24)
            put(R.id.editItemConstraintLayout, 25)
            put(R.id.dragImageView, 26)
            put(R.id.titleTextView, 27)
            put(R.id.line1, 28)
            put(R.id.elteTecTextView, 29)
            put(R.id.line2, 30)
        }
    }

    /**
     * viewModel must be set before a click; executeBindings sets it before attaching this
     * listener. Without DELETE_MARK_IN_ONLINE_ORDER the click does nothing. Otherwise the current
     * marks are serialized to JSON and passed to the mark-removal screen, together with a flag
     * that tells whether they are weight marks.
     */
    class DeleteMarkClickListener : View.OnClickListener {

        var viewModel: EditOnlineOrderViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            if (model.userContext.hasPermission(Permission.DELETE_MARK_IN_ONLINE_ORDER)) {
                val originalItem = model.originalItem
                val hasWeightMarks = !originalItem.value!!.weightMarks.isNullOrEmpty()
                val navController = view.findNavController()
                // weight marks take precedence over plain mark codes
                val json = if (hasWeightMarks) {
                    originalItem.value!!.weightMarks.toJson()!!
                } else {
                    originalItem.value!!.elteTec.toJson()!!
                }
                navController.navigate(EditOnlineOrderToRemoveMarkCodesDirections(json, hasWeightMarks))
            }
        }
    }

    /**
     * Handles long presses on list items. Only users with CALRETEC_VIEW get a reaction, and only
     * for items where isNotWeight() is true. Such an item is posted once through itemEvent,
     * wrapped in an Event. The item passed in must be an EditOrderItemViewModel, and viewModel
     * must already be set.
     */
    class ItemClickListener : ItemLongClickCallback {

        var viewModel: EditOnlineOrderViewModel? = null

        override fun onItemLongClick(view: View, item: ListItem) {
            val model = viewModel!!
            val orderItem = item as EditOrderItemViewModel
            if (model.userContext.hasPermission(Permission.CALRETEC_VIEW)) {
                val onlineOrderItem = orderItem.item
                if (onlineOrderItem.isNotWeight()) {
                    model.itemEvent.postValue(Event(onlineOrderItem))
                }
            }
        }
    }


}
