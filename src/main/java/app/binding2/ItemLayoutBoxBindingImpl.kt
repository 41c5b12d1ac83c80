/*
 * Drives a collapsible box card. The header shows the box title, plus a background and an icon
 * tint chosen from scan results, and a nested list shows each order in the box with a status.
 * setVariable stores the BoxItemModel and onFieldChange reacts to its expansionState flag; both
 * set dirty bits that executeBindings consumes. executeBindings rebuilds the header and the order
 * list only for the first bind or a new model, while expansion changes only toggle the bottom
 * layout. A click on the top layout goes through clickListener to _internalCallbackOnClick, which
 * hands the expand action to the model.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.taltavia.mpi.client.lib.android.generated.callback.OnClickListener
import app.format.BindingAdapters
import app.solvanex.box.BoxItemModel
import app.solvanex.box.ObservableFlag
import app.solvanex.box.OrderBoxItemModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.enums.BoxStatus

class ItemLayoutBoxBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : 
    ItemLayoutBoxBinding(component, view, 
    bindings[1] as ConstraintLayout, 
    bindings[5] as ConstraintLayout, 
    bindings[7] as ImageSwitcher, 
    bindings[6] as RecyclerView, 
    bindings[2] as TextView), 
    OnClickListener.Listener {

    /**
     * Bindings 3 and 4 are the two header icons, and both receive the same tint in
     * executeBindings.
     */
    val leftIcon = bindings[3] as ImageView
    val rightIcon = bindings[4] as ImageView

    // 0x8: initial bind, 0x2: data changed, 0x1/0x4: expansion state changed
    var dirtyFlags: Long = -1L
    /**
     * The id 1 is passed back to _internalCallbackOnClick, which serves only the top layout.
     */
    val clickListener = OnClickListener(this, 1)

    /**
     * Clears the tags used to locate the views and tags the root with this binding. invalidateAll
     * then replaces the starting -1 with 8, so the first pass also installs the click listener.
     */
    init {
        topLayout.tag = null
        bottomLayout.tag = null
        itemsList.tag = null
        titleView.tag = null
        (bindings[0] as LinearLayout).tag = null
        leftIcon.tag = null
        rightIcon.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings finds 8 views, using idTagMap for the image switcher, and the private
     * constructor casts them by index.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, idTagMap))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets 8 outright, which drops pending partial bits but passes every later mask, since 8 lies
     * inside 0xF, 10 and 15.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slot 0 is the model's expansionState, registered in executeBindings. Field id 0 means
        // the whole object changed (bit 0x1), and 548 is the id notified after enabled is set in
        // executeBindings (bit 0x4). Any other field returns false, so no rebind is scheduled.
        when (localFieldId) {
            0 -> {
                obj as ObservableFlag
                return when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        true
                    }
                    
                    548 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x4L
                        }
                        true
                    }
                    
                    else -> false
                }
            }
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // 266 is the BoxItemModel, and bit 0x2 makes the next pass rebuild the header and the
            // list.
            266 -> {
                mData = variable as BoxItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                notifyPropertyChanged(266)
                super.requestRebind()
                return true
            }
            
            else -> return false
        }
    }

    override fun executeBindings() {
        // Taken and cleared under the lock. It is declared var because the visibility step later
        // ORs in 16 or 32.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val model = mData
        // Holds any of the four meaningful bits. With none of them set, nothing is recomputed or
        // applied.
        val lastBit = dirty and 0xFL
        var boxItems: ArrayList<OrderBoxItemModel>?
        var colorHex: Int
        var backgroundRes: Drawable?
        var title: String?
        var visibility: Int

        if (lastBit != 0L) {
            // 10 is 0x8 | 0x2, so the header and list are rebuilt only on the first bind or a new
            // model, never on expansion-only changes.
            if ((dirty and 10L) != 0L) {
                if (model != null) {
                    val order = model.boxOrder
                    val context = root.context
                    title = context.getString(R.string.box_title_with_number, order.boxNumber)
                    // All orders assigned to other boxes, merged into one list for the membership
                    // tests below.
                    val otherSet = order.otherBoxes.values.flatten()

                    // Scanned wins over a conflict. Box 3 with scanned {3} is green even if one of
                    // its orders also sits in box 5. An unscanned box that shares an order is red,
                    // and any other box is gray. ordersBox must be non-null or the !! throws.
                    if (order.scanned.contains(order.boxNumber)) {
                        backgroundRes = context.getDrawable(R.color.box_green)
                    } else if (order.ordersBox!!.any { otherSet.contains(it) }) {
                        backgroundRes = context.getDrawable(R.color.box_red)
                    } else {
                        backgroundRes = context.getDrawable(R.color.graySectionBackground)
                    }

                    // Black tint for a green or red header and gray for the neutral one, using the
                    // same two tests as the background.
                    colorHex = if (order.scanned.contains(order.boxNumber) ||
                        order.ordersBox!!.any { otherSet.contains(it) })  {
                        ContextCompat.getColor(context, R.color.black)
                    } else {
                        ContextCompat.getColor(context, R.color.gray)
                    }

                    val unscannedOrders = order.ordersBox!!
                    val processedMessage = ArrayList<OrderBoxItemModel>(unscannedOrders.size)
                    for (item in unscannedOrders) {
                        // Keys of the other boxes whose lists contain this order. For order B with
                        // otherBoxes {5:[B], 6:[C]}, this gives [5].
                        val boxesForOrder = order.otherBoxes.filterValues { it.contains(item) }
                        val otherBoxes = boxesForOrder.keys.toList()

                        // A conflict gives FAIL and overwrites model.items with these box keys.
                        // Otherwise the status is SUCCESS when this box is scanned, else DEFAULT.
                        val stateEntry = if (otherBoxes.isNotEmpty()) {
                            model.items.apply { value = otherBoxes }
                            BoxStatus.FAIL
                        } else if (order.scanned.contains(order.boxNumber)) {
                            BoxStatus.SUCCESS
                        } else {
                            BoxStatus.DEFAULT
                        }

                        // A scanned box that shares orders with other boxes gets expanded
                        if(order.scanned.contains(order.boxNumber) && stateEntry == BoxStatus.FAIL)
                            // When expansionState is already registered in slot 0, this 548
                            // notification reaches onFieldChange and sets bit 0x4 for another
                            // pass.
                            model.expansionState.apply {
                                enabled = true
                                notifyPropertyChanged(548)
                            }

                        // Each entry takes model.items as it stands at this moment. An order
                        // handled after a FAIL order carries that order's box keys, and one
                        // handled before any FAIL gets the model's existing value, or an empty
                        // list if that value is null.
                        processedMessage.add(
                            OrderBoxItemModel(
                                item,
                                stateEntry,
                                model.items.value ?: emptyList()
                            )
                        )
                    }

                    boxItems = processedMessage
                } else {
                    colorHex = 0
                    backgroundRes = null
                    title = null
                    boxItems = null
                }
            } else {
                colorHex = 0
                backgroundRes = null
                boxItems = null
                title = null
            }
            // Runs on every relevant pass, so a model swap moves the observer from the old
            // expansionState to the new one. A null model unregisters slot 0 and keeps the bottom
            // hidden.
            val expansionState = model?.expansionState
            updateRegistration(0, expansionState)
            val proceed = expansionState?.enabled ?: false
            if (lastBit != 0L) {
                dirty = dirty or (if (proceed) 32L else 16L)
            }
            // enabled true shows the bottom layout; false or a missing state hides it with GONE.
            visibility = if (proceed) View.VISIBLE else View.GONE
        } else {
            title = null
            boxItems = null
            backgroundRes = null
            visibility = 0
            colorHex = 0
        }
        // Only the first pass (bit 8) attaches the listener. It is kept afterwards because the
        // callback reads mData at click time.
        if ((dirty and 8L) != 0L) {
            topLayout.setOnClickListener(clickListener)
        }
        // Visibility follows any of the four bits, including expansion-only changes.
        if ((dirty and 15L) != 0L) {
            bottomLayout.setVisibility(visibility)
        }
        if ((dirty and 10L) != 0L) {
            // On expansion-only passes this block is skipped, so the null placeholders never clear
            // the list or the header.
            BindingAdapters.bindRecyclerItems(itemsList, boxItems, null, null, false, false, null, null)
            ViewBindingAdapter.setBackground(titleView, backgroundRes)
            TextViewBindingAdapter.setText(titleView, title)
            // setImageTintList needs API 21, so on older builds the icons keep their current tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                Converters.convertColorToColorStateList(colorHex).let {
                    leftIcon.setImageTintList(it)
                    rightIcon.setImageTintList(it)
                }
            }
        }
    }

    /**
     * target is ignored. With no model the click does nothing; otherwise the model's onExpand gets
     * the context, the image switcher and the bottom layout.
     */
    override fun _internalCallbackOnClick(id: Int, target: View?) {
        val itemModel = mData
        if (itemModel != null) {
            itemModel.onExpand.invoke(root.context, imageSwitcher, bottomLayout)
        }
    }

    companion object {
        /**
         * Binding index 7 is the view with id itemsImageSwitcher, which the constructor casts to
         * ImageSwitcher.
         */
        val idTagMap: SparseIntArray = SparseIntArray().apply {
            put(R.id.itemsImageSwitcher, 7)
        }
    }
}
