/*
 * Shows an ItemList's order payments in a RecyclerView and handles clicks on rows and on the empty
 * text. executeBindings observes items.orderLiveData as local field 0, so a new container value
 * comes back through onFieldChange as flag 0x1. setItems sets 0x2 and invalidateAll sets 0x4. On
 * each pass the payments are reduced to a display list in which all CASH payments become one entry
 * with their summed total and latest change time. That list is wrapped in ItemViewModel objects
 * and given to BindingAdapters.bindRecyclerItems.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.base.ListItem
import app.format.BindingAdapters
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import java.math.BigDecimal
import payment.ItemList
import payment.ItemViewModel

/**
 * Mapped views: root ConstraintLayout at 0, list at 1, empty text at 2.
 */
class DialogChooseOrderPaymentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : DialogChooseOrderPaymentBinding(component, view, objects[1] as RecyclerView, objects[2] as TextView) {
    /**
     * These listener objects are created on first need and reused; each pass only updates their
     * viewModel.
     */
    var clickListener: DialogChooseOrderPaymentBindingImpl.ClickListener? = null
    var itemClickListener: DialogChooseOrderPaymentBindingImpl.ItemClickListener? = null
    /**
     * 0x1 means the container changed, 0x2 that items were set and 0x4 a full invalidation; the
     * initial -1 is replaced by 0x4 in init.
     */
    var dirtyFlags: Long = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndices)
    )

    init {
        this.listView.tag = null
        (objects[0] as ConstraintLayout).tag = null
        this.emptyText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Flag 0x2 makes the next pass rebind both the list and the empty-text click listener.
     */
    override fun setItems(items: ItemList?) {
        this.items = items
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // binding variable id
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during the pass is
     * kept for the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val itemsData: ItemList? = items
        var itemsContainerToViewModel: List<ItemViewModel>? = null
        var itemClickListenerLocal: DialogChooseOrderPaymentBindingImpl.ItemClickListener? = null
        var clickListenerAndroidViewViewOnClickListenerLocal: DialogChooseOrderPaymentBindingImpl.ClickListener? = null
        // Any of the three bits rebuilds the list, including a container-only change (0x1).
        if ((dirtyFlags and 0x7L) != 0L) {
            var container: LiveData<out OnlineOrderContainer?>? = null

            // A container-only change (0x1) skips this block, so the empty-text listener stays as
            // it was.
            if ((dirtyFlags and 0x6L) != 0L && itemsData != null) {
                clickListenerAndroidViewViewOnClickListenerLocal = this.clickListener
                if (clickListenerAndroidViewViewOnClickListenerLocal == null) {
                    clickListenerAndroidViewViewOnClickListenerLocal =
                        ClickListener()
                    this.clickListener = clickListenerAndroidViewViewOnClickListenerLocal
                }
                clickListenerAndroidViewViewOnClickListenerLocal.viewModel = itemsData
            }

            // The item listener and the container are read on every pass, including container-only
            // changes.
            if (itemsData != null) {
                itemClickListenerLocal = this.itemClickListener
                if (itemClickListenerLocal == null) {
                    itemClickListenerLocal = ItemClickListener()
                    this.itemClickListener = itemClickListenerLocal
                }
                itemClickListenerLocal.viewModel = itemsData
                // read items.container
                container = itemsData.orderLiveData
            }
            // Registers the current items' LiveData as local field 0, so value changes return
            // through onFieldChange; when items is null, the registration is given null.
            updateLiveDataRegistration(0, container)
            // read items.container.getValue()
            val containerValue = container?.value
            // read items.container.getValue().onlineOrderPayments
            val onlineOrderPayments = containerValue?.onlineOrderPayments
            // With null items the list stays null and bindRecyclerItems receives null.
            if (itemsData != null) {
                itemsContainerToViewModel =
                    if (onlineOrderPayments.isNullOrEmpty()) {
                        //Этот кейс сработает когда чек возможно не существует и объекта нет вообще
                        emptyList()
                    } else {
                        val defaultReceiptPayment = onlineOrderPayments
                        // Наличный платёж с самым поздним временем сдачи
                        val onlineOrderPaymentMaxChange: OnlineOrderPayment? = defaultReceiptPayment
                            .filter { it.changed != null && it.paymentMethod == OnlineOrderPaymentMethod.CASH }
                            .maxByOrNull { it.changed!! }

                        //Суммируем все платежи CASH
                        val cashTotal = defaultReceiptPayment
                            .filter { it.paymentMethod == OnlineOrderPaymentMethod.CASH }
                            .filter { it.total !== null }
                            .fold(BigDecimal.valueOf(0)) { curVal, t -> curVal + (t.total ?: BigDecimal.ZERO) }

                        //Все типы платежей, кроме CASH, и один платёж CASH с общей суммой
                        val resultPayments = mutableListOf<OnlineOrderPayment>()
                        // Only the first CASH payment is turned into the merged entry.
                        var isCashAdded = false
                        // Order is kept: [CASH 100 at t1, CARD 30, CASH 50 at t2] becomes [CASH
                        // 150 changed t2, CARD 30], with the merged entry in the first CASH
                        // position.
                        for (item in defaultReceiptPayment) {
                            //Здесь проставляем общую сумму и актуальное время сдачи
                            if (item.paymentMethod == OnlineOrderPaymentMethod.CASH && !isCashAdded) {
                                // A copy takes total and changed, so the container's own
                                // payments keep theirs and a later pass sums them alike.
                                val cashItem = item.copy(total = cashTotal)
                                // If this is null, no CASH payment has a changed time, so the
                                // copy's changed is already null.
                                if (onlineOrderPaymentMaxChange != null) {
                                    cashItem.changed = onlineOrderPaymentMaxChange.changed
                                }
                                resultPayments.add(cashItem)
                                isCashAdded = true
                                continue
                            }

                            // Later CASH payments fail both checks and are dropped from the
                            // display list.
                            if (item.paymentMethod != OnlineOrderPaymentMethod.CASH) {
                                resultPayments.add(item)
                            }

                        }

                        resultPayments.map { ItemViewModel(it) }
                    }
            }
            BindingAdapters.bindRecyclerItems(
                this.listView,
                itemsContainerToViewModel,
                itemClickListenerLocal,
                null,
                false,
                false,
                null,
                null
            )
        }

        // When items is null the listener local is null, so the empty text's click handler is
        // cleared.
        if ((dirtyFlags and 0x6L) != 0L) {
            this.emptyText.setOnClickListener(clickListenerAndroidViewViewOnClickListenerLocal)
        }

    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 617 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (617 == variableId) {
            setItems(variable as ItemList?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        /**
         * Maps layout ids to binding indices for views with no binding expressions.
         */
        @JvmField
        val viewIdIndices = SparseIntArray()

        init {
            viewIdIndices.put(R.id.titleTextView, 3)
            viewIdIndices.put(R.id.recycler_layout, 4)
        }
    }

    class ClickListener() : View.OnClickListener {

        lateinit var viewModel: ItemList

        override fun onClick(view: View) {
            // Each click posts a new Event wrapping a fresh Any() to messagesLiveData.
            viewModel.messagesLiveData.postValue(Event(Any()))
        }
    }

    class ItemClickListener() : ItemClickListenerInterface {

        lateinit var viewModel: ItemList

        override fun onItemClick(view: View, item: ListItem) {
            val listViewModel = viewModel
            // The cast assumes every row is an ItemViewModel, which is what executeBindings
            // supplies.
            val paymentItem = item as ItemViewModel
            // Clicks on completed payments post nothing; id!! throws if an open payment has a null
            // id.
            if (!paymentItem.item.paymentCompleted) {
                listViewModel.paymentIdsLiveData.postValue(Event(paymentItem.item.id!!))
            }
        }
    }


    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field 0 is the container LiveData registered in executeBindings.
        when (localFieldId) {
            0 -> return onChangeItemsContainer(observable as MutableLiveData<OnlineOrderContainer?>?, fieldId)
            else -> return false
        }
    }


    private fun onChangeItemsContainer(observable: MutableLiveData<OnlineOrderContainer?>?, fieldId: Int): Boolean {
        // 0 is the id for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
}
