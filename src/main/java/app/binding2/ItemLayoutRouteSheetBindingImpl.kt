/*
 * Binds a RouteSheetItemModel to a route sheet row and sets two click handlers. The row shows the
 * document number with an item count, the date, the delivery time window, priority and status with
 * their colors, the courier name, the evneVexName value with its label, and a background chosen by
 * status. Both handlers are created once per binding and reused, and each rebind points them at
 * the current item. One navigates with DeleteRouteSheetDirections for the document id; the other
 * goes either to the boxes screen or to route sheet assignment, depending on the item's box
 * status. setVariable and invalidateAll set bits that executeBindings takes and clears under the
 * lock, and either bit 1 or bit 2 rewrites every view.
 */
package app.binding2

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetPriority
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetStatus
import com.melrinia.cashdesk.android.core.toJson
import app.solvanex.AssignRouteSheetDirections
import app.solvanex.BoxesDirections
import app.solvanex.DeleteRouteSheetDirections
import app.solvanex.RouteSheetItemModel
import app.ui.text.CustomTypefaceSpan
import app.util.AppSettings
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view slots are passed positionally to the base class parameters. Slot 0 is the root layout,
 * and slots 13 to 16 hold the id-only views from viewsWithIds.
 */
class ItemLayoutRouteSheetBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutRouteSheetBinding(
    component,
    root,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[11] as TextView,
    bindings[8] as TextView,
    bindings[9] as TextView,
    bindings[10] as TextView,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[12] as TextView,
    bindings[7] as TextView,
    bindings[6] as TextView
) {

    @JvmField
    var openDocumentListener: OpenDocumentClickListener? = null

    @JvmField
    var takeOrdersListener: TakeOrdersClickListener? = null

    // Bit 1: item changed, bit 2: full rebind requested
    @JvmField
    var dirtyFlags = -1L

    /**
     * The root layout from slot 0; its background changes with the document status.
     */
    @JvmField
    val rootLayout: ConstraintLayout

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, viewsWithIds))

    init {
        userNameTextView.tag = null
        userNameTitleTextView.tag = null
        openDocumentView.tag = null
        firstDeliveryTimeView.tag = null
        lastDeliveryTimeView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        priorityView.tag = null
        dateView.tag = null
        numberView.tag = null
        statusView.tag = null
        takeOrdersButton.tag = null
        boxesView.tag = null
        boxesLabelView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val item = this.item
        var priorityColor = 0
        var openDocumentListener: OpenDocumentClickListener? = null
        var lastDeliveryTimeText: String? = null
        var takeOrdersVisibility = 0
        var statusText: String? = null
        var takeOrdersText: String? = null
        var takeOrdersListener: TakeOrdersClickListener? = null
        var evneVexName: String? = null
        var courierUserName: String? = null
        var firstDeliveryTimeText: String? = null
        var numberText: SpannableString? = null
        var background: Drawable? = null
        var dateText: String? = null
        var priorityText: String? = null
        var statusColor = 0
        var userNameVisibility = 0
        var boxesVisibility = 0
        // Either bit triggers a full recompute. With a null item both listeners stay null and are
        // cleared from their views, colors stay 0, the take-orders button stays visible, and the
        // document fields fall back to null or 0.
        if ((dirtyFlags and 3L) != 0L) {
            var takeOrdersHidden = false
            var container: DocumentContainer<RouteSheetDocument, RouteSheetOrder>? = null
            if (item != null) {
                openDocumentListener = this.openDocumentListener
                if (openDocumentListener == null) {
                    openDocumentListener = OpenDocumentClickListener()
                    this.openDocumentListener = openDocumentListener
                }
                openDocumentListener.item = item

                val context = root.context

                // An item whose boxes are not yet checked gets the receive_boxes label; every
                // other box status gets the take_orders label.
                takeOrdersText = if (item.status == BoxStatus.NOT_CHECKED) {
                    context.getString(R.string.receive_boxes)
                } else {
                    context.getString(R.string.take_orders)
                }

                priorityColor = when (item.container.document.priority) {
                    RouteSheetPriority.LOW -> {
                        ContextCompat.getColor(context, R.color.greenText)
                    }
                    RouteSheetPriority.NORMAL -> {
                        ContextCompat.getColor(context, R.color.orangeText)
                    }
                    RouteSheetPriority.HIGH -> {
                        ContextCompat.getColor(context, R.color.redText)
                    }
                }

                // The take-orders button is hidden for finished or deleted sheets, and for
                // distributed or in-work sheets whose courier is this item's user. It stays
                // visible for new sheets and whenever boxes are not checked. Example: IN_WORK with
                // courierUserId 5 hides it for userId 5, shows it for userId 6, and a null
                // courierUserId shows it.
                if (item.status != BoxStatus.NOT_CHECKED) {
                    val document = item.container.document
                    takeOrdersHidden = when (document.status) {
                        RouteSheetStatus.NEW -> false
                        RouteSheetStatus.DISTRIBUTED,
                        RouteSheetStatus.IN_WORK -> {
                            val courierUserId = document.courierUserId
                            courierUserId != null && courierUserId == item.userId
                        }
                        RouteSheetStatus.FINISHED,
                        RouteSheetStatus.DELETED -> true
                    }
                }

                container = item.container
                evneVexName = item.evneVexName

                // New, distributed and deleted sheets share the dark50Text color, in-work sheets
                // use darkText and finished ones greenText. The background below splits statuses
                // differently: finished and deleted sheets use the bordered cell.
                statusColor = when (item.container.document.status) {
                    RouteSheetStatus.NEW,
                    RouteSheetStatus.DISTRIBUTED,
                    RouteSheetStatus.DELETED -> {
                        ContextCompat.getColor(context, R.color.dark50Text)
                    }
                    RouteSheetStatus.IN_WORK -> {
                        ContextCompat.getColor(context, R.color.darkText)
                    }
                    RouteSheetStatus.FINISHED -> {
                        ContextCompat.getColor(context, R.color.greenText)
                    }
                }

                // Reused the same way as the open-document listener; updating its item is enough
                // for the next click to act on the current sheet.
                takeOrdersListener = this.takeOrdersListener
                if (takeOrdersListener == null) {
                    takeOrdersListener = TakeOrdersClickListener()
                    this.takeOrdersListener = takeOrdersListener
                }
                takeOrdersListener.item = item

                background = when (item.container.document.status) {
                    RouteSheetStatus.NEW,
                    RouteSheetStatus.DISTRIBUTED,
                    RouteSheetStatus.IN_WORK -> {
                        ContextCompat.getDrawable(context, R.drawable.cell_bg)
                    }
                    RouteSheetStatus.FINISHED,
                    RouteSheetStatus.DELETED -> {
                        ContextCompat.getDrawable(context, R.drawable.cell_border_bg)
                    }
                }

                val numberContainer = item.container
                // The prefix holds the document number. The suffix format is appended to it and
                // receives the container's item count, so the styled part starts exactly at the
                // prefix length.
                val numberPrefix = String.format("\u2116 %s", numberContainer.document.documentNumber)
                val numberFormat = numberPrefix + " (%s \u0437\u0430\u043a.)"
                numberText = SpannableString(String.format(numberFormat, numberContainer.items.size))
                // The non-null assertion throws if getFont returns null for the regular font.
                val regularTypeface: Typeface = ResourcesCompat.getFont(context, R.font.regular)!!
                // Both spans cover only the count suffix, giving it the regular typeface and an
                // absolute size from AppSettings.spToPx. Example: a 6-character prefix in a
                // 14-character text puts both spans on characters 6 to 14, leaving the number part
                // unstyled.
                numberText.setSpan(
                        CustomTypefaceSpan(regularTypeface),
                        numberPrefix.length,
                        numberText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                numberText.setSpan(
                        AbsoluteSizeSpan(AppSettings.spToPx(context)),
                        numberPrefix.length,
                        numberText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            dirtyFlags = dirtyFlags or if (takeOrdersHidden) 8L else 4L

            takeOrdersVisibility = if (takeOrdersHidden) {
                View.GONE
            } else
                View.VISIBLE

            // The boxes value and its label share one visibility derived from evneVexName.
            boxesVisibility = AppSettings.objectEmptyVisibility(evneVexName)

            // container is set only for a non-null item. A null item therefore leaves status,
            // priority and courier name null, and both delivery times and the date at 0.
            val document = container?.document
            var status: RouteSheetStatus? = null
            var lastDeliveryTime = 0L
            var firstDeliveryTime = 0L
            var priority: RouteSheetPriority? = null
            var documentDate = 0L
            if (document != null) {
                status = document.status
                lastDeliveryTime = document.lastDeliveryTime
                courierUserName = document.courierUserName
                firstDeliveryTime = document.firstDeliveryTime
                priority = document.priority
                documentDate = document.documentDate
            }

            statusText = status?.description
            lastDeliveryTimeText = AppSettings.formatTime(lastDeliveryTime)
            userNameVisibility = AppSettings.objectEmptyVisibility(courierUserName)
            firstDeliveryTimeText = AppSettings.formatTime(firstDeliveryTime)
            // The date is formatted in the default time zone; with documentDate 0 it prints the
            // epoch day as seen in that zone.
            dateText = SimpleDateFormat("dd.MM.yyyy").format(Date(documentDate))
            priorityText = priority?.description
        }
        // Every view is written together on either bit, including both click listeners, so a null
        // item leaves both views without a listener.
        if ((dirtyFlags and 3L) != 0L) {
            userNameTextView.visibility = userNameVisibility
            TextViewBindingAdapter.setText(userNameTextView, courierUserName)
            userNameTitleTextView.visibility = userNameVisibility
            openDocumentView.setOnClickListener(openDocumentListener)
            TextViewBindingAdapter.setText(firstDeliveryTimeView, firstDeliveryTimeText)
            TextViewBindingAdapter.setText(lastDeliveryTimeView, lastDeliveryTimeText)
            ViewBindingAdapter.setBackground(rootLayout, background)
            TextViewBindingAdapter.setText(priorityView, priorityText)
            priorityView.setTextColor(priorityColor)
            TextViewBindingAdapter.setText(dateView, dateText)
            TextViewBindingAdapter.setText(numberView, numberText)
            TextViewBindingAdapter.setText(statusView, statusText)
            statusView.setTextColor(statusColor)
            takeOrdersButton.setOnClickListener(takeOrdersListener)
            TextViewBindingAdapter.setText(takeOrdersButton, takeOrdersText)
            takeOrdersButton.visibility = takeOrdersVisibility
            boxesView.visibility = boxesVisibility
            TextViewBindingAdapter.setText(boxesView, evneVexName)
            boxesLabelView.visibility = boxesVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 2 lies inside the 3 mask, so invalidation rewrites every view; the constructor's
            // call replaces the initial -1.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so property changes inside the item are ignored until
     * setVariable runs again.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (266 == variableId) {
            // 266 is the item variable. Setting it marks bit 1, notifies observers and schedules a
            // rebind; any other id returns false.
            item = variable as RouteSheetItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    class OpenDocumentClickListener : View.OnClickListener {
        @JvmField
        var item: RouteSheetItemModel? = null

        override fun onClick(view: View) {
            // The listener is attached only after its item is set, and is detached when the bound
            // item becomes null.
            val routeSheet = item!!
            val controller = view.findNavController()
            val id = routeSheet.container.document.id
            controller.navigate(DeleteRouteSheetDirections(id))
        }
    }

    class TakeOrdersClickListener : View.OnClickListener {
        @JvmField
        var item: RouteSheetItemModel? = null

        override fun onClick(view: View) {
            val routeSheet = item!!
            val container = routeSheet.container

            // Unchecked boxes open the boxes destination with the container items serialised to
            // JSON plus the document id. Any other box status opens the assignment destination
            // with the id alone. The assertion throws if toJson returns null.
            if (routeSheet.status == BoxStatus.NOT_CHECKED) {
                val controller = view.findNavController()
                val items = container.items.toJson()!!
                val id = container.document.id
                controller.navigate(BoxesDirections(items, id))
            } else {
                val controller = view.findNavController()
                val id = container.document.id
                controller.navigate(AssignRouteSheetDirections(id))
            }
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.separator, 13)
            put(R.id.firstDeliveryTimeTitleTextView, 14)
            put(R.id.lastDeliveryTimeTitleTextView, 15)
            put(R.id.priorityTitleTextView, 16)
        }
    }
}
