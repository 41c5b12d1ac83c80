/*
 * Binds a loyalty screen for an online order to its view model. The applied loyalty LiveData
 * drives the discount text and its visibility, the list of card rows, the write-off field, and
 * whether the cards icon and text are shown. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, computes every value from the current view model and pushes it to the views. Two
 * reusable click listeners hold the view model and navigate to the card-scanning screen and the
 * save dialog.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.loyalty2.CardSelectionCallback
import app.loyalty2.LoyaltyItemViewModel
import app.loyalty2.LoyaltyOnlineOrderViewModel
import app.loyalty2.LoyaltyOnlineToScanLoyaltyDirections
import app.util.MoneyFormatter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Receives the views collected by mapBindings, indexed by position. The base class gets eight of
 * them in its own parameter order, while the root ConstraintLayout at index 0 and the write-off
 * input at index 7 are handled here.
 */
class LoyaltyOnlineOrderBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LoyaltyOnlineOrderBaseBinding(
    bindingComponent,
    root,
    bindings[4] as Button, // cardsButton
    bindings[8] as TextView, // discountLabel
    bindings[9] as TextView, // discountText
    bindings[2] as ImageView, // cardsIcon
    bindings[3] as TextView, // cardsText
    bindings[1] as RecyclerView, // cards
    bindings[5] as Button, // saveButton
    bindings[6] as TextInputLayout, // discountLayout
) {

    var cardsListener: CardsClickListener? = null
    var saveLoyaltyListener: SaveLoyaltyClickListener? = null
    /**
     * Pending-change bits: 0x1 means the applied loyalty LiveData changed, 0x2 means a new view
     * model and 0x4 means a full invalidation. It starts with every bit set, and invalidateAll in
     * the init block then replaces it with 0x4.
     */
    var mDirtyFlags = -0x1L

    val writeOffInput: TextInputEditText

    /**
     * Clears the tag of each bound view, tags the root with this binding through setRootTag, and
     * schedules a first full bind through invalidateAll.
     */
    init {
        this.cardsButton.tag = null
        this.discountLabel.tag = null
        this.discountText.tag = null
        this.cardsIcon.tag = null
        this.cardsText.tag = null
        this.cards.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        writeOffInput = bindings[7] as TextInputEditText
        this.writeOffInput.tag = null
        this.saveButton.tag = null
        this.discountLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings walks the hierarchy under root into an array of 11 slots, and sViewsWithIds
     * supplies the slot for views located by id.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * The view model is stored before bit 0x2 is marked, so the bind scheduled by requestRebind
     * reads the new instance. notifyPropertyChanged reports the change under variable id 617.
     */
    override fun setViewModel(viewModel: LoyaltyOnlineOrderViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags instead of ORing them in. 0x4 alone is enough
            // because executeBindings tests the masks 0x7 and 0x6, and both contain it.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only variable id 617 is accepted. Any other id returns false, so the caller knows
            // the variable was not consumed.
            617 -> {
                setViewModel(variable as LoyaltyOnlineOrderViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the appliedLoyalty LiveData registered in executeBindings. Other
            // local ids are ignored and return false.
            0 -> {
                return onChangeViewModelAppliedLoyalty(`object` as MutableLiveData<AppliedLoyalty?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelAppliedLoyalty(ViewModelAppliedLoyalty: MutableLiveData<AppliedLoyalty?>?, fieldId: Int): Boolean {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                // Only bit 0x1 is set, so the next bind recomputes the views but leaves the click
                // listeners as they are.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are read and cleared in one locked step, so a change arriving during this bind
        // sets fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelVal = viewModel
        val writeOffInputVar: String?
        val cardsViewVisibility: Int
        val discountVisibility: Int
        val discountFormatted: String?
        val saveLoyaltyClickListener: SaveLoyaltyClickListener?
        val cardsViewModels: List<LoyaltyItemViewModel>?
        val writeOffLayoutVisibility: Int
        val cardsClickListener: CardsClickListener?
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewModelAppliedLoyalty = viewModelVal?.appliedLoyalty
            // The observer is registered again on every bind, so if the view model exposes a
            // different LiveData, that one is observed instead.
            updateLiveDataRegistration(0, viewModelAppliedLoyalty)
            val viewModelAppliedLoyaltyValue: AppliedLoyalty? = viewModelAppliedLoyalty?.value
            val scoreCardLoyaltyMapVal = viewModelAppliedLoyaltyValue?.scoreCardLoyaltyMap
            val discountVar = viewModelAppliedLoyaltyValue?.totalDiscount
            if (viewModelVal != null) {
                val recyclerView = cards
                // One row model is built per card. Each card needs an entry in loyalties,
                // otherwise the !! throws NullPointerException. An absent or empty card list gives
                // an empty list, not null.
                cardsViewModels = if (!(viewModelAppliedLoyaltyValue?.cards).isNullOrEmpty()) {
                    val loyaltyItemViewModels = if (viewModelAppliedLoyaltyValue != null) {
                        viewModelAppliedLoyaltyValue.cards?.map { card ->
                            LoyaltyItemViewModel(
                                card,
                                viewModelAppliedLoyaltyValue.loyalties[card]!!,
                                viewModelAppliedLoyaltyValue.scoreCardLoyaltyMap?.get(card),
                                CardSelectionCallback(viewModelAppliedLoyaltyValue, recyclerView, viewModelVal)
                            )
                        }
                    } else {
                        null
                    }
                    loyaltyItemViewModels!!
                } else {
                    emptyList()
                }
                // the last scoring loyalty decides which card's write-off limit is shown
                var scoringCardKey = String()
                val scoringLoyalties = viewModelAppliedLoyaltyValue?.loyalties
                if (scoringLoyalties != null) {
                    // Keeps the key of the last SCORING entry in the map's iteration order. With
                    // entries A (SCORING) and B (SCORING), B wins.
                    for ((key, loyalty) in scoringLoyalties) {
                        if (loyalty.type == LoyaltyV2Type.SCORING) {
                            scoringCardKey = key
                        }
                    }
                }
                // Looks up the chosen card in scoreCardLoyaltyMap and shows its available
                // write-off as text, or the fallback when any step of the chain is null.
                writeOffInputVar = viewModelAppliedLoyaltyValue?.scoreCardLoyaltyMap?.get(scoringCardKey)
                    ?.availableScoresWriteOff?.toString() ?: ""
                val loyalties = viewModelAppliedLoyaltyValue?.loyalties
                // The cards icon and text are hidden as soon as any loyalty is applied, and shown
                // when the map is null or empty.
                cardsViewVisibility = if (!loyalties.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                writeOffInputVar = null
                // Without a view model every visibility here falls back to 0, which is
                // View.VISIBLE.
                cardsViewVisibility = 0
                cardsViewModels = null
            }
            if (viewModelVal != null) {
                writeOffLayoutVisibility = if (!scoreCardLoyaltyMapVal.isNullOrEmpty()) View.VISIBLE else View.GONE
                // compareTo ignores scale, so a discount of 0.00 counts as zero and hides the
                // discount views, whereas equals would treat it as non-zero.
                discountVisibility = if (discountVar != null && discountVar.compareTo(BigDecimal.ZERO) != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                discountFormatted = MoneyFormatter.formatMoney(discountVar)
            } else {
                discountFormatted = null
                discountVisibility = 0
                writeOffLayoutVisibility = 0
            }
            // The listeners depend only on the view model, so they are refreshed only for bits 0x2
            // or 0x4. The same instances are reused and simply pointed at the current view model.
            if ((dirtyFlags and 0x6L) != 0L && viewModelVal != null) {
                if (cardsListener == null) {
                    cardsListener = CardsClickListener()
                }
                cardsListener!!.viewModel = viewModelVal
                cardsClickListener = cardsListener
                if (saveLoyaltyListener == null) {
                    saveLoyaltyListener = SaveLoyaltyClickListener()
                }
                saveLoyaltyListener!!.viewModel = viewModelVal
                saveLoyaltyClickListener = saveLoyaltyListener
            } else {
                saveLoyaltyClickListener = null
                cardsClickListener = null
            }
        } else {
            writeOffLayoutVisibility = 0
            writeOffInputVar = null
            cardsViewVisibility = 0
            discountFormatted = null
            saveLoyaltyClickListener = null
            discountVisibility = 0
            cardsClickListener = null
            cardsViewModels = null
        }
        // When only bit 0x1 is set, this block is skipped and the listeners already attached stay
        // in place.
        if ((dirtyFlags and 0x6L) != 0L) {
            cardsButton.setOnClickListener(cardsClickListener)
            saveButton.setOnClickListener(saveLoyaltyClickListener)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.discountLabel.setVisibility(discountVisibility)
            this.discountText.setVisibility(discountVisibility)
            TextViewBindingAdapter.setText(this.discountText, discountFormatted)
            this.cardsIcon.setVisibility(cardsViewVisibility)
            this.cardsText.setVisibility(cardsViewVisibility)
            // Passes the row list with every other option null or false. The list is null only
            // when there is no view model.
            BindingAdapters.bindRecyclerItems(this.cards, cardsViewModels, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(writeOffInput, writeOffInputVar)
            this.discountLayout.setVisibility(writeOffLayoutVisibility)
        }
    }

    class CardsClickListener : View.OnClickListener {
        lateinit var viewModel: LoyaltyOnlineOrderViewModel
        override fun onClick(arg0: View) {
            // Takes the cards from container.appliedLoyalty rather than from the LiveData, and
            // sends an empty array when none are applied, together with the online order id.
            val cards = viewModel.container.appliedLoyalty?.cards ?: emptyList()
            val navController = arg0.findNavController()
            val id = viewModel.container.onlineOrder.id
            navController.navigate(LoyaltyOnlineToScanLoyaltyDirections(id, cards.toTypedArray()))
        }
    }

    class SaveLoyaltyClickListener : View.OnClickListener {
        lateinit var viewModel: LoyaltyOnlineOrderViewModel
        /**
         * The assigned view model is not read here. The click only opens the save dialog.
         */
        override fun onClick(arg0: View) {
            arg0.findNavController()
                .navigate(ActionOnlyNavDirections(R.id.action_loyaltyOnlineOrderFragment_to_saveLoyaltyDialog))
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Index 10 of the mapped array holds the title view, located by id. It is neither
            // passed to the base constructor nor kept in this class.
            sViewsWithIds.put(R.id.titleSectionTextView, 10)
        }
    }
}
