/*
 * Binds an online-order screen: an OnlineOrderViewModel set through setOrder or setVariable drives
 * texts, visibilities, drawables, lists and click listeners on views mapped from the layout.
 * Changes arrive as bits ORed into mDirtyFlags by setOrder, invalidateAll and three observed
 * sources (the view state, the loading flag and the order LiveData), which executeBindings
 * registers under local ids 0, 1 and 2. requestRebind later runs executeBindings, which takes and
 * clears the flags under the lock and recomputes only the groups whose masks match. Many derived
 * values become further flag bits within the same pass, so later blocks depend on the order of
 * earlier ones. Clicks go either through three ClickCallback instances routed by source id to
 * onCallbackClick, or through nested listener classes cached in fields and re-pointed at the
 * current view model on each bind.
 */
package app.binding2

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.ui.orders.BoxOrderItemModel
import app.util.MoneyFormatter
import app.util.AppSettings
import app.callback.ClickCallback
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.google.gson.Gson
import kotlinx.coroutines.launch
import onlineorder.nav.ActionOnlineOrderToRefundDialog
import onlineorder.nav.ActionOnlineOrderToTakeOnlineOrderDialog
import onlineorder.nav.CreatedComparator
import onlineorder.nav.DescriptionComparator
import onlineorder.nav.editOnlineOrderJob
import onlineorder.nav.loyaltyCheckCoroutine
import onlineorder.nav.OnlineOrderItemState
import onlineorder.nav.OnlineOrderItemViewModel
import onlineorder.nav.OnlineOrderPaymentItemViewModel
import onlineorder.nav.StringComparator
import java.math.BigDecimal

/**
 * Casts entries of the view array from mapBindings to the widget types the OrderBinding
 * constructor expects; a layout whose views at these indices have other types fails here with
 * ClassCastException.
 */
class FragmentOnlineOrderBinding private constructor(bindingComponent : DataBindingComponent?, root: View, os : Array<Any?>)
  : OrderBinding(bindingComponent, root, os[10] as TextView, os[9] as TextView, os[15] as RecyclerView, os[16] as Button, os[2] as TextView, os[19] as TextView, os[20] as TextView,
        os[36] as Button, os[8] as TextView, os[7] as TextView, os[13] as ImageButton, os[27] as Button, os[6] as ImageButton, os[12] as TextView, os[11] as TextView, os[3] as TextView,
        os[39] as Button, os[38] as Button, os[37] as Button, os[21] as ConstraintLayout, os[43] as ConstraintLayout, os[42] as ImageSwitcher, os[25] as RecyclerView, os[22] as TextView,
        os[18] as Button, os[14] as TextView, os[28] as ConstraintLayout, os[45] as ConstraintLayout, os[44] as ImageSwitcher, os[32] as RecyclerView, os[29] as TextView,
        os[5] as TextView, os[4] as TextView, os[35] as Button, os[34] as Button, os[0] as SwipeRefreshLayout, os[17] as Button, os[33] as TextView), ClickCallback.Listener {
  /**
   * Pending-change bitmask: bit 1 and bits 16 to 128 come from view-state fields, 2 from loading,
   * 4 from the order LiveData, 8 from setOrder and 256 (0x100) from invalidateAll, which also
   * makes listeners and click callbacks get attached.
   */
  var mDirtyFlags : Long = -1L
  val rootLayout : ConstraintLayout
  val ordersDownImage : ImageView
  val ordersUpImage : ImageView
  val totalText2 : TextView
  val firstArrowImage : ImageView
  val secondArrowImage : ImageView
  /**
   * Fixed ClickCallback instances whose ids (2, 1, 3) select the branch of onCallbackClick; they
   * are attached only on a full rebind.
   */
  val mItemsClickCallback : ClickCallback
  val mPhoneClickCallback : ClickCallback
  val mRefundClickCallback : ClickCallback
  /**
   * Listener caches: executeBindings creates each one once and on later binds only swaps its
   * viewModel, so the views keep the same listener object.
   */
  var mSaveListener : SaveClickListener? = null
  var mNavigateListener : NavigateClickListener? = null
  var mPaymentItemListener : PaymentItemClickListener? = null
  var mCopyPhoneListener : CopyPhoneClickListener? = null
  var mPaymentPostListener : PaymentPostClickListener? = null
  var mEditPostListener : EditPostClickListener? = null

  /**
   * Maps 46 views of the inflated layout into the array the primary constructor indexes;
   * sViewsWithIds supplies the ids for views at indices 40 to 45.
   */
  constructor(view : View, component : DataBindingComponent?)
    : this(component, view, ViewDataBinding.mapBindings(component, view, 46, null, sViewsWithIds))

  /**
   * Clears the tags on bound views and tags the root, then creates the click callbacks before
   * invalidateAll so the first executeBindings can attach them.
   */
  init{
    this.totalText.setTag(null)
    this.dateText.setTag(null)
    this.itemsList.setTag(null)
    this.saveButton.setTag(null)
    this.statusText.setTag(null)
    this.numberText.setTag(null)
    this.amountText.setTag(null)
    this.cancelButton.setTag(null)
    this.customerText.setTag(null)
    this.phoneText.setTag(null)
    this.searchButton.setTag(null)
    this.printButton.setTag(null)
    this.filterButton.setTag(null)
    this.noteText.setTag(null)
    this.discountText.setTag(null)
    this.taxText.setTag(null)
    this.closeButton.setTag(null)
    this.editButton.setTag(null)
    this.deleteButton.setTag(null)
    this.headerLayout.setTag(null)
    this.linesList.setTag(null)
    this.subtitleText.setTag(null)
    this.addButton.setTag(null)
    // Views not passed to OrderBinding are kept as fields here, read from the same array.
    this.rootLayout = os[1] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.ordersDownImage = os[23] as ImageView
    this.ordersDownImage.setTag(null)
    this.ordersUpImage = os[24] as ImageView
    this.ordersUpImage.setTag(null)
    this.totalText2 = os[26] as TextView
    this.totalText2.setTag(null)
    this.firstArrowImage = os[30] as ImageView
    this.firstArrowImage.setTag(null)
    this.secondArrowImage = os[31] as ImageView
    this.secondArrowImage.setTag(null)
    this.hintText.setTag(null)
    this.detailsLayout.setTag(null)
    this.secondList.setTag(null)
    this.labelText.setTag(null)
    this.captionText.setTag(null)
    this.valueText.setTag(null)
    this.confirmButton.setTag(null)
    this.rejectButton.setTag(null)
    this.refreshLayout.setTag(null)
    this.retryButton.setTag(null)
    this.emptyText.setTag(null)
    setRootTag(root)
    // listeners
    mItemsClickCallback = ClickCallback(this, 2)
    mPhoneClickCallback = ClickCallback(this, 1)
    mRefundClickCallback = ClickCallback(this, 3)
    // Sets the full-rebind bit and schedules the first executeBindings.
    invalidateAll()
  }
  
  override 
  /**
   * Reports pending work while any dirty bit is set, read under the same lock the setters use.
   */
  fun hasPendingBindings() : Boolean{
    synchronized(this) {
      if (mDirtyFlags != 0L){
        return true
      }
    }
    return false
  }
  
  override 
  /**
   * Replaces rather than ORs the flags: 256 alone matches every group mask in executeBindings,
   * since each mask includes 0x100.
   */
  fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 256L
    }
    requestRebind()
  }
  
  /**
   * Handles the three ClickCallback ids; each branch reads the current order when clicked and does
   * nothing when the view model, LiveData, container or a needed field is null.
   */
  override fun onCallbackClick(sourceId : Int, view : View?) {
    when(sourceId) {
      // Id 1 (subtitleText) toggles footerLayout with imageSwitcher, but only once the container's
      // item list is non-null.
      1 -> {
        val viewModel : OnlineOrderViewModel? = order
        if (viewModel != null){
          val orderLiveData : LiveData<OnlineOrderContainer>? = viewModel.orderLiveData
          if (orderLiveData != null){
            val orderContainer : OnlineOrderContainer? = orderLiveData.getValue()
            if (orderContainer != null){
              val onlineOrderItems : List<OnlineOrderItem>? = orderContainer.onlineOrderItems
              if (onlineOrderItems != null){
                onlineOrderItems.size
                val rootContext : Context = getRoot().getContext()
                val contentLayout : ConstraintLayout = this.footerLayout
                viewModel.toggleContent(rootContext, this.imageSwitcher, contentLayout)
              }
            }
          }
        }
      }
      // Id 2 (printButton) starts editOnlineOrderJob in the view model's scope with the order's
      // external id and current status description; a null status skips it. The coroutine outlives
      // the click but is cancelled with that scope.
      2 -> {
        val viewModel : OnlineOrderViewModel? = order
        if (viewModel != null){
          val orderLiveData : LiveData<OnlineOrderContainer>? = viewModel.orderLiveData
          if (orderLiveData != null){
            val orderContainer : OnlineOrderContainer? = orderLiveData.getValue()
            if (orderContainer != null){
              val onlineOrder : OnlineOrder? = orderContainer.onlineOrder
              if (onlineOrder != null){
                val externalId = onlineOrder.externalId
                val statusType : OnlineOrderStatusType? = onlineOrder.currentStatusType
                if (statusType != null){
                  val description = statusType.description
                  viewModel.viewModelScope.launch { editOnlineOrderJob(viewModel, orderContainer, view, externalId, description) }
                }
              }
            }
          }
        }
      }
      // Id 3 (labelText) toggles summaryLayout with secondImageSwitcher and needs only a non-null
      // view model.
      3 -> {
        val viewModel : OnlineOrderViewModel? = order
        if (viewModel != null){
          viewModel.toggleContent(getRoot().getContext(), this.secondImageSwitcher, this.summaryLayout)
        }
      }
    }
  }
  
  override 
  /**
   * Accepts only variable id 617, which routes to setOrder, and returns false for any other id so
   * the caller knows it was not handled; a value of another type throws at the cast.
   */
  fun setVariable(variableId : Int, variable : Any?) : Boolean{
    var variableSet = true
    when(variableId) {
      617 -> {
        setOrder(variable as OnlineOrderViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }
  
  override 
  /**
   * Stores the view model, marks bit 8 and schedules a rebind, so views change on the next pass
   * rather than inside this call.
   */
  fun setOrder(viewModel : OnlineOrderViewModel?) {
    order = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 8L
    }
    notifyPropertyChanged(617)
    super.requestRebind()
  }
  
  /**
   * Handles changes from the registered view state (local id 0): field 0 sets bit 1, and the four
   * listed ids set 16, 32, 64 and 128, which executeBindings masks to refresh only subtitle
   * (0x119), title (0x129), the edit state (0x14D) or value (0x189). Other ids are ignored.
   */
  fun onFieldDirty(fieldId : Int) : Boolean{
    when(fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 1L
        }
        return true
      }
      353 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 16L
        }
        return true
      }
      197 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 32L
        }
        return true
      }
      247 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 64L
        }
        return true
      }
      471 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 128L
        }
        return true
      }
    }
    return false
  }
  
  /**
   * Handles the loading ObservableBoolean (local id 1); only field 0 marks bit 2.
   */
  fun onFieldDirtyObservable(fieldId : Int) : Boolean{
    when(fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
        }
        return true
      }
    }
    return false
  }
  
  public override 
  /**
   * Dispatches by the local id given at registration in executeBindings: 0 is the view state, 1
   * loading and 2 the order LiveData, for which only field 0 sets bit 4.
   */
  fun onFieldChange(localFieldId : Int, observable : Any?, fieldId : Int) : Boolean{
    when (localFieldId) {
      0 -> {
        return onFieldDirty(fieldId)
      }
      1 -> {
        return onFieldDirtyObservable(fieldId)
      }
      2 -> {
        if (fieldId == 0) { 
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
          }
        }
        else {
          return false
        }
        return true
      }
    }
    return false
  }
  
  public override 
  /**
   * The flags are snapshotted and zeroed under the lock, so a change arriving during the pass sets
   * fresh bits and leads to another pass instead of being lost.
   */
  fun executeBindings() {
    var dirtyFlags : Long = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags 
      mDirtyFlags = 0L
    }
    // Results start at defaults and are filled in only by the blocks whose masks match this pass.
    val viewModel : OnlineOrderViewModel? = order
    var paymentItemListener : PaymentItemClickListener? = null
    var address : String? = null
    var itemModels : List<OnlineOrderItemViewModel>? = null
    var currentStatusType : OnlineOrderStatusType? = null
    var showPhone : Boolean = false
    var canEdit : Boolean = false
    var editVisibility : Int = 0
    var payVisibility : Int = 0
    var toPayVisibility : Int = 0
    var viewStateSubtitle : String? = null
    var viewStateTitle : String? = null
    var comment : String? = null
    var acceptedVisibility : Int = View.VISIBLE
    var formattedDeliveryTime : String? = null
    var returnVisibility : Int = View.VISIBLE
    var closeVisibility : Int = 0
    var viewStateValue : String? = null
    var confirmVisibility : Int = 0
    var commentVisibility : Int = 0
    var boxesVisibility : Int = 0
    var cancelVisibility : Int = 0
    var paymentsVisibility : Int = 0
    var clientName : String? = null
    var paymentModels : List<OnlineOrderPaymentItemViewModel>? = null
    var saveListener : SaveClickListener? = null
    var itemsTitle : String? = null
    var navigateListener : NavigateClickListener? = null
    var dialVisibility : Int = View.VISIBLE
    var paymentPostListener : PaymentPostClickListener? = null
    var hasEditPermission : Boolean = false
    var editPostListener : EditPostClickListener? = null
    var toPayText : String? = null
    var loading : Boolean = false
    var totalAmountText : String? = null
    var orderVisibility : Int = 0
    var copyPhoneListener : CopyPhoneClickListener? = null
    var addressVisibility : Int = 0
    var orderContainer : OnlineOrderContainer? = null
    var loyaltyEnabled : Boolean = false
    var rootVisibility : Int = 0
    var boxItems : List<BoxOrderItemModel>? = null
    var viewState : OnlineOrderItemState? = null
    var userContext : UserContext? = null
    var deliveryTimeVisibility : Int = 0
    var notFinishedVisibility : Int = View.VISIBLE
    var expandMoreDrawable : Drawable? = null
    var expandLessDrawable : Drawable? = null
    var phoneVisibility : Int = View.VISIBLE
    // 0x1FF covers every bit the setters raise, so the derivation below is skipped only for an
    // empty snapshot.
    if ((dirtyFlags and 0x1FFL) != 0L){
      // 0x108 is setOrder (8) or a full rebind (256); only then are the cached listeners
      // re-pointed. With a null view model the locals stay null and the setOnClickListener calls
      // further down clear those clicks.
      if ((dirtyFlags and 0x108L) != 0L && viewModel != null){
        saveListener = this.mSaveListener
        if (saveListener == null){
          saveListener = SaveClickListener()
          this.mSaveListener = saveListener
        }
        saveListener.viewModel = viewModel
        navigateListener = this.mNavigateListener
        if (navigateListener == null){
          navigateListener = NavigateClickListener()
          this.mNavigateListener = navigateListener
        }
        navigateListener.viewModel = viewModel
        copyPhoneListener = this.mCopyPhoneListener
        if (copyPhoneListener == null){
          copyPhoneListener = CopyPhoneClickListener()
          this.mCopyPhoneListener = copyPhoneListener
        }
        copyPhoneListener.viewModel = viewModel
        paymentPostListener = this.mPaymentPostListener
        if (paymentPostListener == null){
          paymentPostListener = PaymentPostClickListener()
          this.mPaymentPostListener = paymentPostListener
        }
        paymentPostListener.viewModel = viewModel
        editPostListener = this.mEditPostListener
        if (editPostListener == null){
          editPostListener = EditPostClickListener()
          this.mEditPostListener = editPostListener
        }
        editPostListener.viewModel = viewModel
      }
      // Re-reads viewState and re-registers it under local id 0 whenever it or the order may have
      // changed, so property changes on a new object route to onFieldDirty; each property is
      // copied only when its own bit is set.
      if ((dirtyFlags and 0x1B9L) != 0L){
        if (viewModel != null){
          viewState = viewModel.viewState
        }
        updateRegistration(0, viewState)
        if ((dirtyFlags and 0x189L) != 0L && viewState != null){
          viewStateValue = viewState.value
        }
        if ((dirtyFlags and 0x119L) != 0L && viewState != null){
          viewStateSubtitle = viewState.subtitle
        }
        if ((dirtyFlags and 0x129L) != 0L && viewState != null){
          viewStateTitle = viewState.title
        }
      }
      // Permission and loyalty preference are read when the order or its LiveData changed (0x10C).
      // Their outcome is kept as extra bits in dirtyFlags for later blocks; the methods here only
      // add bits up to 0x100 to mDirtyFlags, so bits such as 0x400000 and 0x10000 can only come
      // from this pass.
      if ((dirtyFlags and 0x10CL) != 0L){
        if (viewModel != null){
          paymentItemListener = this.mPaymentItemListener
          if (paymentItemListener == null){
            paymentItemListener = PaymentItemClickListener()
            this.mPaymentItemListener = paymentItemListener
          }
          paymentItemListener.viewModel = viewModel
          userContext = viewModel.userContext
        }
        var disableNotPaidLoyalty : Boolean = false
        if (userContext != null){
          hasEditPermission = userContext.hasPermission(Permission.CLIENTS_REQUISITE_EDIT)
          disableNotPaidLoyalty = userContext.getBooleanProperty(BoolPref.DISABLE_NOT_PAID_ORDER_LOYALTY)
        }
        dirtyFlags = if (hasEditPermission){
          (dirtyFlags or 0x440000L)
        } else {
          (dirtyFlags or 0x220000L)
        }
        // A missing user context leaves the preference false, so loyalty then counts as enabled.
        loyaltyEnabled = !disableNotPaidLoyalty
        dirtyFlags = if (loyaltyEnabled){
          (dirtyFlags or 0x10000L)
        } else {
          (dirtyFlags or 0x8000L)
        }
      }
      // Loading is registered under local id 1; a null field leaves loading false. With loading
      // true and bit 2, 8 or 256 present, rootLayout gets 8 (View.GONE), otherwise 0
      // (View.VISIBLE).
      if ((dirtyFlags and 0x10EL) != 0L){
        var loadingField : ObservableBoolean? = null
        if (viewModel != null){
          loadingField = viewModel.loading
        }
        updateRegistration(1, loadingField)
        if (loadingField != null){
          loading = loadingField.get()
        }
        if ((dirtyFlags and 0x10AL) != 0L){
          dirtyFlags = if (loading){
            (dirtyFlags or 0x1000000000L)
          } else {
            (dirtyFlags or 0x800000000L)
          }
        }
        if ((dirtyFlags and 0x10AL) != 0L && loading){
          rootVisibility = 8
        }
        else {
          rootVisibility = 0
        }
      }
      // The order LiveData is re-registered under local id 2 so a new value sets bit 4; when its
      // value is null the container-derived fields keep their defaults.
      if ((dirtyFlags and 0x14FL) != 0L){
        var orderLiveData : LiveData<OnlineOrderContainer>? = null
        if (viewModel != null){
          orderLiveData = viewModel.orderLiveData
        }
        updateLiveDataRegistration(2, orderLiveData)
        if (orderLiveData != null){
          orderContainer = orderLiveData.value
        }
        if ((dirtyFlags and 0x10CL) != 0L){
          var onlineOrderPayments : List<OnlineOrderPayment>? = null
          var customer : Client? = null
          var orderItems : List<OnlineOrderItem>? = null
          var seldeVoType : Boolean = false
          var onlineOrder : OnlineOrder? = null
          if (orderContainer != null){
            onlineOrderPayments = orderContainer.onlineOrderPayments
            customer = orderContainer.client
            orderItems = orderContainer.onlineOrderItems
            seldeVoType = orderContainer.isSeldeVoType
            showPhone = orderContainer.showPhone()
            onlineOrder = orderContainer.onlineOrder
          }
          dirtyFlags = if (seldeVoType){
            (dirtyFlags or 0x1000000L)
          } else {
            (dirtyFlags or 0x800000L)
          }
          dirtyFlags = if (showPhone){
            (dirtyFlags or 0x4000000000L)
          } else {
            (dirtyFlags or 0x2000000000L)
          }
          // Dialing is offered only when the container allows the phone and some activity handles
          // ACTION_DIAL. RETURN deliveries get the orange expand icons, others the accent ones.
          var dialAvailable : Boolean = false
          if (viewModel != null){
            val moreDeliveryType : DeliveryType? = orderContainer?.onlineOrder?.deliveryType
            if (moreDeliveryType == DeliveryType.RETURN){
              expandMoreDrawable = ContextCompat.getDrawable(viewModel.context, R.drawable.ic_expand_more_orange_24dp)
            }
            else {
              expandMoreDrawable = ContextCompat.getDrawable(viewModel.context, R.drawable.ic_expand_more_accent)
            }
            val rootContext : Context = getRoot().getContext()
            dialAvailable = orderContainer != null && orderContainer.showPhone()
                    && AppSettings.isIntentResolvable(rootContext, Intent(Intent.ACTION_DIAL))
            val lessDeliveryType : DeliveryType? = orderContainer?.onlineOrder?.deliveryType
            if (lessDeliveryType == DeliveryType.RETURN){
              expandLessDrawable = ContextCompat.getDrawable(viewModel.context, R.drawable.ic_expand_less_orange_24dp)
            }
            else {
              expandLessDrawable = ContextCompat.getDrawable(viewModel.context, R.drawable.ic_expand_less_accent)
            }
          }
          dirtyFlags = if (dialAvailable){
            (dirtyFlags or 0x400L)
          } else {
            (dirtyFlags or 0x200L)
          }
          paymentsVisibility = AppSettings.listEmptyVisibility(onlineOrderPayments)
          // rejectButton, which shows the view state's value, is visible only when the container's
          // isSeldeVoType is true.
          returnVisibility = if (seldeVoType) View.VISIBLE else View.GONE
          phoneVisibility = if (showPhone) View.VISIBLE else View.GONE
          orderVisibility = AppSettings.objectEmptyVisibility(onlineOrder)
          dialVisibility = if (dialAvailable) View.VISIBLE else View.GONE
          if (viewModel != null){
            if (onlineOrderPayments != null && !onlineOrderPayments.isEmpty()){
              // refund payments point to their main payment
              val refunds = onlineOrderPayments.filter { it.mainPaymentId != null }
              val mainPayments = onlineOrderPayments.filter { it.mainPaymentId == null }
              // Only main payments become rows; refunds are matched to them by mainPaymentId.
              // Example: main A (id 1, receipt, created 100), main B (id 2, receipt, created 200)
              // and a refund with mainPaymentId 2 leave A as the only candidate, so A is marked
              // latest although B is newer.
              val unrefundedWithReceipt = ArrayList<OnlineOrderPayment>()
              for (payment in mainPayments){
                val hasRefund = refunds.any { refund ->
                  val id = payment.id
                  id != null && id == refund.mainPaymentId
                }
                if (!hasRefund && payment.receiptId != null){
                  unrefundedWithReceipt.add(payment)
                }
              }
              // The qualifying payment with the greatest positive created wins. A null created
              // throws here.
              var latestPaymentId : Long? = null
              // The strict comparison keeps the first of equally dated payments, and
              // latestPaymentId stays null when nothing qualifies.
              var latestCreated : Long = 0L
              for (payment in unrefundedWithReceipt){
                val created = payment.created!!
                if (latestCreated < created){
                  latestCreated = created
                  latestPaymentId = payment.id
                }
              }
              // Sums every payment, refunds included, from the LiveData's current value; each row
              // receives whether that sum equals zero, compared with compareTo so 0.00 also counts
              // as zero.
              var paymentsTotal : BigDecimal = BigDecimal.ZERO
              val currentPayments = viewModel.orderLiveData.value?.onlineOrderPayments
              if (currentPayments != null){
                for (payment in currentPayments){
                  paymentsTotal = paymentsTotal.add(payment.total)
                }
              }
              // Rows are sorted with CreatedComparator. A main payment without a refund is still
              // marked refunded when the order is a RETURN delivery, and blocked falls back to
              // false when the LiveData has no value.
              paymentModels = onlineOrderPayments.filter { it.mainPaymentId == null }
                .sortedWith(CreatedComparator<Any>())
                .map { payment ->
                  val refund = refunds.firstOrNull { it.mainPaymentId == payment.id }
                  val refunded = if (refund == null){
                    viewModel.orderLiveData.value?.onlineOrder?.deliveryType == DeliveryType.RETURN
                  } else {
                    true
                  }
                  val id = payment.id
                  val latest = id != null && id == latestPaymentId && payment.receiptId != null
                  OnlineOrderPaymentItemViewModel(payment, refunded, latest, viewModel.orderLiveData.value?.blocked() ?: false,
                          paymentsTotal.compareTo(BigDecimal.ZERO) == 0)
                }
            }
            else {
              paymentModels = emptyList()
            }
            // Order lines are sorted by DescriptionComparator and wrapped in item view models; a
            // null or empty list gives an empty list.
            if (orderItems != null && !orderItems.isEmpty()){
              itemModels = orderItems.sortedWith(DescriptionComparator<Any>()).map { OnlineOrderItemViewModel(it) }
            }
            else {
              itemModels = emptyList()
            }
            itemsTitle = viewModel.context.getString(R.string.items_title, orderItems?.size)
            // The amount hint starts empty and is filled by one of three cases below.
            toPayText = ""
            if (onlineOrder != null){
              val hintContext : Context = viewModel.context
              // For a RETURN order the hint is the return label plus the total of payments not yet
              // completed; with no payments it stays empty, which later hides it.
              if (onlineOrder.deliveryType == DeliveryType.RETURN){
                if (onlineOrderPayments != null && !onlineOrderPayments.isEmpty()){
                  val label = hintContext.getString(R.string.to_return_delivery)
                  val unpaid = onlineOrderPayments.filter { !it.paymentCompleted }
                  var unpaidTotal : BigDecimal = BigDecimal.valueOf(0L)
                  for (payment in unpaid){
                    unpaidTotal = unpaidTotal.add(payment.total!!)
                  }
                  toPayText = label + MoneyFormatter.formatMoney(unpaidTotal)
                }
              }
              else if (onlineOrderPayments == null){
                // With no payment list the whole order total is due.
                toPayText = hintContext.getString(R.string.to_pay) + MoneyFormatter.formatMoney(onlineOrder.totalAmount)
              }
              else {
                // Otherwise the order total less every payment's total is bounded with
                // MathUtils.max against zero; for a total of 100 and payments of 30 and 80,
                // paidTotal is 110. A null payment total throws at the !! below.
                val label = hintContext.getString(R.string.to_pay)
                val orderTotal = onlineOrder.totalAmount
                var paidTotal : BigDecimal = BigDecimal.valueOf(0L)
                for (payment in onlineOrderPayments){
                  paidTotal = paidTotal.add(payment.total!!)
                }
                val rest = MathUtils.subtract(orderTotal, paidTotal)
                toPayText = label + MoneyFormatter.formatMoney(MathUtils.max(rest, BigDecimal.ZERO))
              }
            }
          }
          // Order fields stay null without an order, and the AppSettings helpers turn those nulls
          // into the empty-state visibilities and formatted texts.
          clientName = customer?.fio()
          var totalAmount : BigDecimal? = null
          var boxNumbers : List<String>? = null
          var deliveryTime : Long? = null
          if (onlineOrder != null){
            totalAmount = onlineOrder.totalAmount
            currentStatusType = onlineOrder.currentStatusType
            address = onlineOrder.address
            comment = onlineOrder.comment
            boxNumbers = onlineOrder.boxNumbers
            deliveryTime = onlineOrder.deliveryTime
          }
          totalAmountText = MoneyFormatter.formatMoney(totalAmount)
          val finished = currentStatusType == OnlineOrderStatusType.FINISHED
          val accepted = currentStatusType == OnlineOrderStatusType.ACCEPTED
          addressVisibility = AppSettings.objectEmptyVisibility(address)
          commentVisibility = AppSettings.objectEmptyVisibility(comment)
          boxesVisibility = AppSettings.listEmptyVisibility(boxNumbers)
          deliveryTimeVisibility = AppSettings.objectEmptyVisibility(deliveryTime)
          formattedDeliveryTime = AppSettings.formatDateTime(deliveryTime)
          dirtyFlags = if (finished){
            (dirtyFlags or 0x400000000L)
          } else {
            (dirtyFlags or 0x200000000L)
          }
          dirtyFlags = if (accepted){
            (dirtyFlags or 0x40000000L)
          } else {
            (dirtyFlags or 0x20000000L)
          }
          if (viewModel != null){
            // The due hint shows (0 is View.VISIBLE) for an order not yet ISSUED or FINISHED,
            // except a RETURN order whose hint stayed empty.
            if (onlineOrder != null && onlineOrder.currentStatusType != OnlineOrderStatusType.ISSUED
                    && onlineOrder.currentStatusType != OnlineOrderStatusType.FINISHED
                    && (onlineOrder.deliveryType != DeliveryType.RETURN || !toPayText.isNullOrEmpty())){
              toPayVisibility = 0
            }
            else {
              toPayVisibility = 8
            }
            if (boxNumbers != null && !boxNumbers.isEmpty()){
              boxItems = boxNumbers.sortedWith(StringComparator<Any>()).map { BoxOrderItemModel(it) }
            }
            else {
              boxItems = emptyList()
            }
          }
          // retryButton, which opens the take-order dialog, shows only for ACCEPTED orders;
          // noteText and discountText hide once the order is FINISHED.
          acceptedVisibility = if (accepted) View.VISIBLE else View.GONE
          notFinishedVisibility = if (finished) View.GONE else View.VISIBLE
        }
        // Button visibilities depend on loading, the block state and the container, so they also
        // refresh when only loading changed. Pay shows only when idle, unblocked, not a RETURN and
        // the container has a payment.
        if ((dirtyFlags and 0x10EL) != 0L){
          var blocked : Boolean = false
          if (orderContainer != null){
            blocked = orderContainer.blocked()
          }
          if (viewModel != null){
            closeVisibility = OnlineOrderViewModel.settlementVisibility(loading, blocked, orderContainer)
            confirmVisibility = OnlineOrderViewModel.fullSettlementVisibility(loading, blocked, orderContainer)
            cancelVisibility = OnlineOrderViewModel.prepaymentVisibility(loading, blocked, orderContainer)
            if (!loading && !blocked && orderContainer != null
                    && (orderContainer.onlineOrder.deliveryType != DeliveryType.RETURN && orderContainer.hasPayment)){
              payVisibility = 0
            }
            else {
              payVisibility = 8
            }
            editVisibility = OnlineOrderViewModel.creditVisibility(loading, blocked, orderContainer)
          }
        }
        // canEdit is recomputed on view-state field 64 as well as on order changes and, when true,
        // raises 0x4000000 so the view-state selection is consulted below.
        if ((dirtyFlags and 0x14DL) != 0L){
          if (orderContainer != null){
            canEdit = orderContainer.canEdit()
          }
          dirtyFlags = if (canEdit){
            (dirtyFlags or 0x4000000L)
          } else {
            (dirtyFlags or 0x2000000L)
          }
        }
      }
    }
    var copyPhoneVisibility : Int = View.VISIBLE
    // Without CLIENTS_REQUISITE_EDIT, filterButton is hidden even when the container would show
    // the phone.
    if ((dirtyFlags and 0x10CL) != 0L){
      if (!hasEditPermission){
        showPhone = false
      }
      dirtyFlags = if (showPhone){
        (dirtyFlags or 0x1000L)
      } else {
        (dirtyFlags or 0x800L)
      }
      copyPhoneVisibility = if (showPhone) View.VISIBLE else View.GONE
    }
    var itemsEditable : Boolean = false
    // viewState is registered again so its selection stays observed under local id 0; a null view
    // state counts as not selected.
    if ((dirtyFlags and 0x4000000L) != 0L){
      if (viewModel != null){
        viewState = viewModel.viewState
      }
      updateRegistration(0, viewState)
      itemsEditable = !(if (viewState != null) viewState.selected else false)
    }
    // Client editing needs bit 0x400000, raised in this pass only with CLIENTS_REQUISITE_EDIT, and
    // a status other than FINISHED.
    var editClientAllowed : Boolean = (dirtyFlags and 0x400000L) != 0L && currentStatusType != OnlineOrderStatusType.FINISHED
    var canLoyalty : Boolean = false
    // Loyalty needs bit 0x10000, raised only when the preference does not disable it.
    if ((dirtyFlags and 0x10000L) != 0L && orderContainer != null){
      canLoyalty = orderContainer.canLoyalty()
    }
    var loyaltyVisibility : Int = View.VISIBLE
    var editClientVisibility : Int = View.VISIBLE
    // searchButton and addButton follow these results; client editing is dropped again without
    // permission, loyalty without the preference.
    if ((dirtyFlags and 0x10CL) != 0L){
      if (!loyaltyEnabled){
        canLoyalty = false
      }
      if (!hasEditPermission){
        editClientAllowed = false
      }
      dirtyFlags = if (canLoyalty){
        (dirtyFlags or 0x100000000L)
      } else {
        (dirtyFlags or 0x80000000L)
      }
      dirtyFlags = if (editClientAllowed){
        (dirtyFlags or 0x100000L)
      } else {
        (dirtyFlags or 0x80000L)
      }
      loyaltyVisibility = if (canLoyalty) View.VISIBLE else View.GONE
      editClientVisibility = if (editClientAllowed) View.VISIBLE else View.GONE
    }
    // Items are editable only when canEdit holds and the view state is not selected; outside 0x14D
    // the value is forced false. Example: canEdit true and selected false give itemsEditable true
    // and bit 0x4000, then ONLINE_ORDERS_ITEM_EDIT decides whether printButton shows.
    if ((dirtyFlags and 0x14DL) != 0L){
      if (!canEdit){
        itemsEditable = false
      }
      dirtyFlags = if (itemsEditable){
        (dirtyFlags or 0x4000L)
      } else {
        (dirtyFlags or 0x2000L)
      }
    }
    else {
      itemsEditable = false
    }
    var hasItemEditPermission : Boolean = false
    if ((dirtyFlags and 0x4000L) != 0L){
      if (viewModel != null){
        userContext = viewModel.userContext
      }
      if (userContext != null){
        hasItemEditPermission = userContext.hasPermission(Permission.ONLINE_ORDERS_ITEM_EDIT)
      }
    }
    var itemEditVisibility : Int = View.VISIBLE
    if ((dirtyFlags and 0x14DL) != 0L){
      if (!itemsEditable){
        hasItemEditPermission = false
      }
      dirtyFlags = if (hasItemEditPermission){
        (dirtyFlags or 0x10000000L)
      } else {
        (dirtyFlags or 0x8000000L)
      }
      itemEditVisibility = if (hasItemEditPermission) View.VISIBLE else View.GONE
    }
    // Writes all container-derived values; list bindings go through
    // app.format.BindingAdapters.bindItems, with paymentItemListener handling payment row clicks.
    if ((dirtyFlags and 0x10CL) != 0L){
      TextViewBindingAdapter.setText(this.totalText, address)
      this.totalText.setVisibility(addressVisibility)
      this.dateText.setVisibility(addressVisibility)
      this.itemsList.setVisibility(boxesVisibility)
      app.format.BindingAdapters.bindItems(this.itemsList, boxItems, null, null, false, false, null, null)
      this.saveButton.setVisibility(dialVisibility)
      this.statusText.setVisibility(orderVisibility)
      this.numberText.setVisibility(commentVisibility)
      this.amountText.setVisibility(commentVisibility)
      TextViewBindingAdapter.setText(this.amountText, comment)
      TextViewBindingAdapter.setText(this.customerText, formattedDeliveryTime)
      this.customerText.setVisibility(deliveryTimeVisibility)
      this.phoneText.setVisibility(deliveryTimeVisibility)
      this.searchButton.setVisibility(editClientVisibility)
      this.filterButton.setVisibility(copyPhoneVisibility)
      this.noteText.setVisibility(notFinishedVisibility)
      this.discountText.setVisibility(notFinishedVisibility)
      TextViewBindingAdapter.setText(this.taxText, clientName)
      this.headerLayout.setVisibility(orderVisibility)
      app.format.BindingAdapters.bindItems(this.linesList, itemModels, null, null, false, false, null, null)
      TextViewBindingAdapter.setText(this.subtitleText, itemsTitle)
      this.addButton.setVisibility(loyaltyVisibility)
      ImageViewBindingAdapter.setImageDrawable(this.ordersDownImage, expandMoreDrawable)
      ImageViewBindingAdapter.setImageDrawable(this.ordersUpImage, expandLessDrawable)
      TextViewBindingAdapter.setText(this.totalText2, totalAmountText)
      ImageViewBindingAdapter.setImageDrawable(this.firstArrowImage, expandMoreDrawable)
      ImageViewBindingAdapter.setImageDrawable(this.secondArrowImage, expandLessDrawable)
      this.hintText.setVisibility(boxesVisibility)
      this.detailsLayout.setVisibility(paymentsVisibility)
      app.format.BindingAdapters.bindItems(this.secondList, paymentModels, paymentItemListener, null, false, false, null, null)
      this.captionText.setVisibility(phoneVisibility)
      this.valueText.setVisibility(phoneVisibility)
      this.rejectButton.setVisibility(returnVisibility)
      this.retryButton.setVisibility(acceptedVisibility)
      TextViewBindingAdapter.setText(this.emptyText, toPayText)
      this.emptyText.setVisibility(toPayVisibility)
    }
    // Listener objects change only with the view model, so they are reattached on bits 8 and 256:
    // saveButton posts the client phone, addButton runs the loyalty check, searchButton and
    // filterButton post requisite info, retryButton opens the take-order dialog.
    if ((dirtyFlags and 0x108L) != 0L){
      this.saveButton.setOnClickListener(copyPhoneListener)
      this.searchButton.setOnClickListener(editPostListener)
      this.filterButton.setOnClickListener(paymentPostListener)
      this.addButton.setOnClickListener(saveListener)
      this.retryButton.setOnClickListener(navigateListener)
    }
    if ((dirtyFlags and 0x10EL) != 0L){
      this.cancelButton.setVisibility(cancelVisibility)
      this.closeButton.setVisibility(payVisibility)
      this.editButton.setVisibility(closeVisibility)
      this.deleteButton.setVisibility(editVisibility)
      this.confirmButton.setVisibility(confirmVisibility)
    }
    // The ClickCallback instances never change, so they are attached only on a full rebind.
    if ((dirtyFlags and 0x100L) != 0L){
      this.printButton.setOnClickListener(mItemsClickCallback)
      this.subtitleText.setOnClickListener(mPhoneClickCallback)
      this.labelText.setOnClickListener(mRefundClickCallback)
    }
    if ((dirtyFlags and 0x14DL) != 0L){
      this.printButton.setVisibility(itemEditVisibility)
    }
    if ((dirtyFlags and 0x129L) != 0L){
      TextViewBindingAdapter.setText(this.noteText, viewStateTitle)
    }
    // rootLayout hides and the swipe spinner runs while loading.
    if ((dirtyFlags and 0x10AL) != 0L){
      this.rootLayout.setVisibility(rootVisibility)
      this.refreshLayout.setRefreshing(loading)
    }
    if ((dirtyFlags and 0x119L) != 0L){
      TextViewBindingAdapter.setText(this.captionText, viewStateSubtitle)
    }
    if ((dirtyFlags and 0x189L) != 0L){
      TextViewBindingAdapter.setText(this.rejectButton, viewStateValue)
    }
  }

  /**
   * Supplies the layout ids that mapBindings places at array indices 40 to 45.
   */
  companion object {
    @JvmField
    val sViewsWithIds : SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.clientLinesConstraintLayout, 40)
      sViewsWithIds.put(R.id.fioTitleTextView, 41)
      sViewsWithIds.put(R.id.itemsImageSwitcher, 42)
      sViewsWithIds.put(R.id.itemsContentConstraintLayout, 43)
      sViewsWithIds.put(R.id.paymentHistoryImageSwitcher, 44)
      sViewsWithIds.put(R.id.paymentHistoryContentConstraintLayout, 45)
    }
  }

  /**
   * Runs loyaltyCheckCoroutine in the view model's scope. executeBindings assigns viewModel before
   * attaching the listener, so the !! holds for clicks delivered through this binding.
   */
  class SaveClickListener : View.OnClickListener {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onClick(view : View) {
      val model = viewModel!!
      model.viewModelScope.launch { model.loyaltyCheckCoroutine(view) }
    }
  }

  /**
   * Opens the take-order dialog for the current order id and throws if the LiveData has no value.
   */
  class NavigateClickListener : View.OnClickListener {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onClick(view : View) {
      val model = viewModel!!
      val controller : NavController = view.findNavController()
      val orderContainer = model.orderLiveData.value!!
      val id = orderContainer.onlineOrder.id
      controller.navigate(ActionOnlineOrderToTakeOnlineOrderDialog(id))
    }
  }

  /**
   * Posts the client's phone as a one-shot Event to stringEvents; throws when the container,
   * client or phone is null. Its button shows only when dialing is available, which requires the
   * container to allow the phone.
   */
  class CopyPhoneClickListener : View.OnClickListener {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onClick(view : View) {
      val model = viewModel!!
      val dialEvent = model.stringEvents
      val orderContainer = model.orderLiveData.value!!
      val client = orderContainer.client!!
      val phone = client.phone!!
      dialEvent.postValue(Event(phone))
    }
  }

  /**
   * Posts the view state's subtitle and title as an ElnoNexInfo event to requisitesEvents.
   */
  class PaymentPostClickListener : View.OnClickListener {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onClick(view : View) {
      val model = viewModel!!
      val editEvent = model.requisitesEvents
      val state = model.viewState
      editEvent.postValue(Event(OnlineOrderViewModel.ElnoNexInfo(state.subtitle, state.title)))
    }
  }

  /**
   * Same payload as PaymentPostClickListener, but posted to requisitesLiveData.
   */
  class EditPostClickListener : View.OnClickListener {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onClick(view : View) {
      val model = viewModel!!
      val editEvent = model.requisitesLiveData
      val state = model.viewState
      editEvent.postValue(Event(OnlineOrderViewModel.ElnoNexInfo(state.subtitle, state.title)))
    }
  }

  /**
   * Without RECEIPTS_REFUND a click posts an error message. With it, only a row that is not a
   * refund, is the latest payment, has no unloaded receipts and is not fully refunded opens the
   * refund dialog, carrying the payment serialized to JSON with Gson; other rows ignore the click.
   */
  class PaymentItemClickListener : ItemClickCallback {
    var viewModel : OnlineOrderViewModel? = null

    override
    fun onItemClick(view : View, item : ListItem) {
      val model = viewModel!!
      if (model.userContext.hasPermission(Permission.RECEIPTS_REFUND)){
        val paymentItem = item as OnlineOrderPaymentItemViewModel
        if (!paymentItem.refund && paymentItem.lastPayment && !paymentItem.hasUnloadedReceipts && !paymentItem.allSumRefunded){
          val controller : NavController = view.findNavController()
          val json = Gson().toJson(paymentItem.item)
          controller.navigate(ActionOnlineOrderToRefundDialog(json))
        }
      }
      else {
        model.errorMessage.postValue(Event(model.context.getString(R.string.not_permission_refund)))
      }
    }
  }
}
