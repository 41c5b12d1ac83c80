/*
 * Binds one online-order list row to an OnlineOrderItemModel. setVariable, or a whole-object
 * change reported by the registered model, marks the row dirty, and the data binding framework
 * later runs executeBindings. That method derives every shown value from the model's order
 * container and writes all of them into the views in one pass. Dirty state lives in pendingFlags
 * and is guarded by synchronizing on the binding: bit 1 means the model changed and bit 2 means a
 * full rebind. executeBindings reads and clears these bits before it does any work, so a change
 * that arrives during a pass schedules another pass. Clicks on the call button go through one
 * CallButtonListener, which is created on the first bind and pointed at the current model on every
 * later bind.
 */
package app.binding2

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import java.math.BigDecimal
import app.util.AppSettings
import app.format.BindingAdapters
import app.base.Event
import app.ui.orders.OnlineOrderItemModel
import app.ui.orders.BoxOrderItemModel
import onlineorder.nav.StringComparator
import app.ui.text.CustomTypefaceSpan

/**
 * Slot positions in the mapped array are fixed by the layout. Slot 0 is the root ConstraintLayout,
 * and slots 1 to 12 go to the base class constructor in a fixed order, so changing an index binds
 * values to the wrong view.
 */
class ItemLayoutOnlineOrderBindingImpl private constructor(
		component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemLayoutOnlineOrderBinding(component, view, bindings[7] as TextView, bindings[6] as TextView, bindings[10] as RecyclerView, bindings[4] as TextView, bindings[5] as ImageView, bindings[8] as TextView, bindings[11] as ImageView, bindings[9] as TextView, bindings[1] as TextView, bindings[3] as View, bindings[2] as TextView, bindings[12] as TextView) {
	
	/**
	 * Maps the inflated view tree into a 15-slot array, using sViewsWithIds to place the two views
	 * found only by id, and then hands the array to the private constructor.
	 */
	constructor(view: View, component: DataBindingComponent?) :
			this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))
	
	/**
	 * Created lazily in executeBindings and kept afterwards, so a rebind does not allocate a new
	 * click listener.
	 */
	var clickListener: CallButtonListener? = null
	/**
	 * Starts with every bit set, so the binding counts as pending until init calls invalidateAll,
	 * which narrows the value to bit 2.
	 */
	var pendingFlags: Long = -1L
	
	/**
	 * Clears the view tags that mapBindings used to find the views, tags the root with this
	 * binding, and then requests the first full bind.
	 */
	init {
		this.addressText.setTag(null)
		this.addressLabel.setTag(null)
		this.boxList.setTag(null)
		this.clientNameText.setTag(null)
		this.callIcon.setTag(null)
		this.deliveryTimeText.setTag(null)
		this.statusIcon.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		this.boxLabel.setTag(null)
		this.marginView.setTag(null)
		this.statusBackground.setTag(null)
		this.descriptionText.setTag(null)
		this.callButton.setTag(null)
		setRootTag(view)
		invalidateAll()
	}
	
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (pendingFlags != 0L)
				return true
		}
		return false
	}
	
	/**
	 * Assigns rather than ORs, setting bit 2 so that the next pass rewrites every view whether or
	 * not the model changed.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			pendingFlags = 2L
		}
		requestRebind()
	}
	
	/**
	 * Only local field 0, the registered OnlineOrderItemModel, is observed. There a field id of 0
	 * means the whole object changed, which sets bit 1; a change to a single property returns
	 * false and causes no rebind.
	 */
	override fun onFieldChange(fieldId: Int, _browser: Any?, fieldId2: Int): Boolean {
		if (fieldId != 0) return false
		if (fieldId2 == 0) {
			synchronized(this) {
				pendingFlags = pendingFlags or 1L
			}
			return true
		}
		return false
	}
	
	/**
	 * Variable id 266 is the only one this binding accepts. The model is registered as observed
	 * field 0 before it is stored, so its later notifications reach onFieldChange. Any other id is
	 * ignored and returns false.
	 */
	override fun setVariable(variableId: Int, value: Any?): Boolean {
		if (266 == variableId) {
			updateRegistration(0, value as OnlineOrderItemModel?)
			viewModel = value
			synchronized(this) {
				pendingFlags = pendingFlags or 1L
			}
			notifyPropertyChanged(266)
			super.requestRebind()
			return true
		}
		return false
	}
	
	override fun executeBindings() {
		var flags: Long = synchronized(this) {
			val dirty = pendingFlags
			pendingFlags = 0L
			dirty
		}
		val model = viewModel
		// Only bits 1 and 2 decide whether anything is derived or applied. The higher bits ORed
		// into flags below mark which branch each value took, and bit 16 is the only one of them
		// read again, in the status-icon check.
		val modelFlags = flags and 3L
		val statusDrawable: Drawable?
		val statusDescription: String?
		val accentColor: Int
		val refused: Boolean
		val deliveryTimeString: String?
		val callVisibility: Int
		val itemsText: SpannableString?
		val listener: CallButtonListener?
		val offlineStatus: OfflineStatus?
		val boxVisibility: Int
		val addressVisibility: Int
		val boxItems: List<BoxOrderItemModel>?
		val margin: Float
		val clientName: String?
		val address: String?
		val routeVisibility: Int
		val statusTextColor: Int
		// With a null model, the derived values fall back to nulls, zero colours and a hidden call
		// button, and are still applied to the views.
		if (modelFlags != 0L) {
			val container: OnlineOrderContainer?
			val canCall: Boolean
			if (model != null) {
				val context = root.context
				val orderContainer = model.orderContainer
				// Status icon rules, each with an orange variant for RETURN deliveries. A blocked
				// container shows the sync icon. A DISTRIBUTED order whose endLockTime is still in
				// the future shows the offline icon, and otherwise the cloud icon. Every other
				// status gets no icon.
				statusDrawable = if (orderContainer != null) {
					val onlineOrder = orderContainer.onlineOrder
					if (orderContainer.blocked) {
						when (onlineOrder.deliveryType) {
							DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_sync_orange)
							else -> ContextCompat.getDrawable(context, R.drawable.ic_sync)
						}
					} else if (onlineOrder.currentStatusType == OnlineOrderStatusType.DISTRIBUTED) {
						// Example: an endLockTime 10 000 ms after now picks the offline icon.
						// After that moment the same order shows the cloud icon, but only once
						// something triggers a rebind, because the clock is not observed.
						if (onlineOrder.endLockTime != null && onlineOrder.endLockTime!! > System.currentTimeMillis()) {
							when (onlineOrder.deliveryType) {
								DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_offline_orange)
								else -> ContextCompat.getDrawable(context, R.drawable.ic_offline)
							}
						} else {
							when (onlineOrder.deliveryType) {
								DeliveryType.RETURN -> ContextCompat.getDrawable(context, R.drawable.ic_cloud_orange)
								else -> ContextCompat.getDrawable(context, R.drawable.ic_cloud)
							}
						}
					} else {
						null
					}
				} else {
					null
				}
				// Reuses the single listener and points it at the current model, so after a rebind
				// the button acts on the model that is bound now.
				var callListener = clickListener
				if (callListener == null) {
					callListener = CallButtonListener()
					clickListener = callListener
				}
				callListener.viewModel = model
				listener = callListener
				// ACCEPTED and DISTRIBUTED orders show whether they are paid instead of the status
				// name. paid must be exactly true, so a null value counts as not paid. Without a
				// container the text is empty.
				statusDescription = if (orderContainer != null) {
					if (orderContainer.onlineOrder.currentStatusType != OnlineOrderStatusType.ACCEPTED
							&& orderContainer.onlineOrder.currentStatusType != OnlineOrderStatusType.DISTRIBUTED) {
						orderContainer.onlineOrder.currentStatusType.description
					} else if (orderContainer.onlineOrder.paid == true) {
						context.getString(R.string.paid)
					} else {
						context.getString(R.string.not_paid)
					}
				} else {
					""
				}
				container = orderContainer
				
				// With no container the status is null, which is not one of the green statuses and
				// so falls to dark50Text. Refused or cancelled offline orders use gray.
				val currentStatusType = orderContainer?.onlineOrder?.currentStatusType
				// issued, deleted and finished orders are shown in green
				statusTextColor = if (currentStatusType != OnlineOrderStatusType.ISSUED && currentStatusType != OnlineOrderStatusType.DELETED && currentStatusType != OnlineOrderStatusType.FINISHED) {
					if (orderContainer != null && (orderContainer.offlineStatus == OfflineStatus.OFFLINE_REFUSE
									|| orderContainer.offlineStatus == OfflineStatus.OFFLINE_CANCELLATION)) {
						ContextCompat.getColor(context, R.color.gray)
					} else {
						ContextCompat.getColor(context, R.color.dark50Text)
					}
				} else {
					ContextCompat.getColor(context, R.color.greenText)
				}
				
				val callOrder = orderContainer?.onlineOrder
				// With no order, calling is off. With an order, it needs DISTRIBUTED status, a
				// client phone and a dial intent that resolves.
				canCall = if (callOrder == null || (callOrder.currentStatusType != OnlineOrderStatusType.DISTRIBUTED
								|| orderContainer?.client?.phone == null)) {
					false
				} else {
					// The intent check runs only after the status and phone checks pass, so on a
					// device with no dialer the button stays hidden.
					AppSettings.isIntentResolvable(context, Intent(Intent.ACTION_DIAL))
				}
				
				// The accent colour is reused for the status background, the status icon tint and
				// the call button text. RETURN deliveries are orange whatever their offline
				// status. Otherwise refused or cancelled offline orders are gray, and everything
				// else, including a missing container, uses colorAccent. Example: a RETURN order
				// with OFFLINE_REFUSE is still orange.
				accentColor = if (orderContainer != null) {
					if (orderContainer.onlineOrder.deliveryType == DeliveryType.RETURN) {
						ContextCompat.getColor(context, R.color.colorOrangeButton)
					} else if (orderContainer.offlineStatus != OfflineStatus.OFFLINE_REFUSE
							&& orderContainer.offlineStatus != OfflineStatus.OFFLINE_CANCELLATION) {
						ContextCompat.getColor(context, R.color.colorAccent)
					} else {
						ContextCompat.getColor(context, R.color.gray)
					}
				} else {
					ContextCompat.getColor(context, R.color.colorAccent)
				}
				
				// Counts only lines whose quantity is not zero. compareTo ignores scale, so 0.000
				// counts as zero. Example: quantities 2, 0.000 and 1.5 give a count of 2.
				val itemsCount = orderContainer?.onlineOrderItems
						?.filter { it.quantity.compareTo(BigDecimal.ZERO) != 0 }
						?.size
				val externalId = orderContainer?.onlineOrder?.externalId
				val number = "\u2116 $externalId"
				val spannable = SpannableString("$number ($itemsCount \u043f\u043e\u0437\u0438\u0446.)")
				// Throws if the regular font resource cannot be loaded.
				val fontRegular: Typeface = ResourcesCompat.getFont(context, R.font.regular)!!
				// Both spans start at number.length, so only the count part after the order number
				// gets the regular font and the smaller size.
				spannable.setSpan(CustomTypefaceSpan(fontRegular), number.length, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				val smallTextSize = AppSettings.spToPx(context)
				spannable.setSpan(AbsoluteSizeSpan(smallTextSize), number.length, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				itemsText = spannable
			} else {
				statusTextColor = 0
				canCall = false
				itemsText = null
				statusDrawable = null
				listener = null
				statusDescription = null
				container = null
				accentColor = 0
			}
			// dirty bits recorded per branch, as the binding compiler emits them
			if (modelFlags != 0L) {
				flags = flags or if (canCall) 2048L else 1024L
			}
			val client: Client?
			val onlineOrder: OnlineOrder?
			if (container != null) {
				client = container.client
				offlineStatus = container.offlineStatus
				onlineOrder = container.onlineOrder
			} else {
				client = null
				onlineOrder = null
				offlineStatus = null
			}
			callVisibility = if (canCall) View.VISIBLE else View.GONE
			clientName = client?.fio()
			// Only OFFLINE_REFUSE counts as refused here. Cancellation is handled in the
			// status-icon check below.
			refused = offlineStatus == OfflineStatus.OFFLINE_REFUSE
			if ((flags and 3L) != 0L) {
				flags = flags or if (refused) 32L else 16L
			}
			val boxNumbers: List<String>?
			val lorreRenDocumentNumber: String?
			val deliveryTime: Long?
			if (onlineOrder != null) {
				boxNumbers = onlineOrder.boxNumbers
				lorreRenDocumentNumber = onlineOrder.lorreRenDocumentNumber
				address = onlineOrder.address
				deliveryTime = onlineOrder.deliveryTime
			} else {
				deliveryTime = null
				boxNumbers = null
				lorreRenDocumentNumber = null
				address = null
			}
			boxVisibility = AppSettings.listEmptyVisibility(boxNumbers)
			// A non-empty route document number shows the route marker and moves the items text
			// 48dp from the left. An empty one hides the marker and uses the normal margin.
			val routeSheetEmpty = AppSettings.isEmptyValue(lorreRenDocumentNumber)
			addressVisibility = AppSettings.objectEmptyVisibility(address)
			deliveryTimeString = AppSettings.formatDateTime(deliveryTime)
			if ((flags and 3L) != 0L) {
				flags = flags or if (routeSheetEmpty) 136L else 68L
			}
			// Box numbers are sorted with StringComparator and each one is wrapped in its own
			// BoxOrderItemModel. An order with no box numbers gets an empty list, not null; null
			// is passed only when there is no model.
			boxItems = if (model != null) {
				if (boxNumbers != null && boxNumbers.isNotEmpty()) {
					boxNumbers.sortedWith(StringComparator<String>()).map { BoxOrderItemModel(it) }
				} else {
					emptyList()
				}
			} else {
				null
			}
			// getDimension returns pixels for the current display, and the value is cut to an int
			// when it is applied.
			margin = marginView.resources.getDimension(if (routeSheetEmpty) R.dimen.margin_normal else R.dimen.margin_48dp)
			routeVisibility = if (routeSheetEmpty) View.GONE else View.VISIBLE
		} else {
			// Reached when neither bit 1 nor bit 2 was set. These placeholders only satisfy
			// Kotlin's definite-assignment rule and are never applied, because the view writes
			// below need the same bits.
			margin = 0f
			routeVisibility = View.VISIBLE
			statusTextColor = 0
			boxVisibility = 0
			address = null
			statusDrawable = null
			addressVisibility = 0
			statusDescription = null
			deliveryTimeString = null
			accentColor = 0
			clientName = null
			itemsText = null
			offlineStatus = null
			refused = false
			callVisibility = View.VISIBLE
			listener = null
			boxItems = null
		}
		// Bit 16 was set above only for an order that is not refused, so this is true for a
		// cancelled order that is not refused. The refused case is added just below. Any other
		// offline status leaves the icon visible.
		var statusIconGone = (flags and 0x10L) != 0L && offlineStatus == OfflineStatus.OFFLINE_CANCELLATION
		val bindFlags = flags and 3L
		val statusIconVisibility: Int
		if (bindFlags != 0L) {
			if (refused) {
				statusIconGone = true
			}
			if (bindFlags != 0L) {
				flags = flags or if (statusIconGone) 512L else 256L
			}
			statusIconVisibility = if (statusIconGone) View.GONE else View.VISIBLE
		} else {
			statusIconVisibility = View.VISIBLE
		}
		// All views are written together, and only when bit 1 or bit 2 was set.
		if ((flags and 3L) != 0L) {
			TextViewBindingAdapter.setText(addressText, address)
			addressText.visibility = addressVisibility
			addressLabel.visibility = addressVisibility
			boxList.visibility = boxVisibility
			BindingAdapters.bindRecyclerItems(boxList, boxItems, null, null, false, false, null, null)
			TextViewBindingAdapter.setText(clientNameText, clientName)
			callIcon.visibility = statusIconVisibility
			ImageViewBindingAdapter.setImageDrawable(callIcon, statusDrawable)
			TextViewBindingAdapter.setText(deliveryTimeText, deliveryTimeString)
			BindingAdapters.bindTint(statusIcon, accentColor)
			statusIcon.visibility = routeVisibility
			boxLabel.visibility = boxVisibility
			val marginTarget: View = marginView
			// The layout params are edited in place and then set back, which makes the view lay
			// itself out again with the new left margin.
			val marginParams = marginTarget.layoutParams as ViewGroup.MarginLayoutParams
			marginParams.leftMargin = margin.toInt()
			marginTarget.layoutParams = marginParams
			TextViewBindingAdapter.setText(marginView, itemsText)
			ViewBindingAdapter.setBackground(statusBackground, Converters.convertColorToDrawable(accentColor))
			TextViewBindingAdapter.setText(descriptionText, statusDescription)
			descriptionText.setTextColor(statusTextColor)
			// With no model the listener is null, which removes the click handler.
			callButton.setOnClickListener(listener)
			callButton.setTextColor(accentColor)
			callButton.visibility = callVisibility
		}
	}
	
	/**
	 * Forwards a click to the bound model as an Event that carries the client's phone number. It
	 * assumes a model is set and, when the model has a call target, that the container, client and
	 * phone are all non-null; otherwise the !! asserts throw. The button is shown only for
	 * DISTRIBUTED orders that have a phone.
	 */
	class CallButtonListener : View.OnClickListener {
		
		var viewModel: OnlineOrderItemModel? = null
		
		override fun onClick(v: View) {
			val result = viewModel!!
			val call = result.call
			if (call != null) {
				val client = result.orderContainer?.client
				call.postValue(Event(client!!.phone!!))
			}
		}
	}
	
	/**
	 * Puts the two views found only by id into slots 13 and 14 of the mapped array; they are not
	 * passed to the base class.
	 */
	companion object {
		@JvmField
		val sViewsWithIds: SparseIntArray = SparseIntArray()
		
		init {
			sViewsWithIds.put(R.id.clientTitleTextView, 13)
			sViewsWithIds.put(R.id.deliveryDateTitleTextView, 14)
		}
	}
}
