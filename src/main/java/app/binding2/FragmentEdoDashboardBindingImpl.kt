/*
 * Binds an EdoDashboardViewModel to the 33 views handed to EdoDashboardBinding: texts, colours and
 * visibilities come from the model's highlight state, the loading flag drives the content layouts
 * and the swipe-refresh spinner, and four card layouts act as chart selectors. Changes arrive
 * through setDashboard or through property notifications from the highlight state and loading
 * flag; each sets bits in mDirtyFlags and leads to a rebind. executeBindings then takes and clears
 * those bits and writes only the views whose masks match. Card taps come back through onItemClick,
 * while two other layouts navigate to dialogs.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.EdoDashboardViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.GraphicView
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import app.edo.navigation.ActionEdoFragmentToRemainderWarningDialog
import java.math.BigDecimal

/**
 * Реализация привязки экрана дашборда ЭДО.
 */
class FragmentEdoDashboardBindingImpl private constructor(
    component: DataBindingComponent?, 
    view: View, 
    os: Array<Any?>
) : EdoDashboardBinding(component, view, 
    os[26] as android.widget.TextView,
    os[24] as androidx.constraintlayout.widget.ConstraintLayout,
    os[27] as android.widget.TextView,
    os[25] as android.widget.TextView,
    os[14] as androidx.constraintlayout.widget.ConstraintLayout,
    os[17] as android.widget.TextView,
    os[16] as android.widget.TextView,
    os[18] as android.widget.TextView,
    os[15] as android.widget.ImageView,
    os[11] as androidx.constraintlayout.widget.ConstraintLayout,
    os[12] as android.widget.TextView,
    os[13] as android.widget.TextView,
    os[1] as androidx.constraintlayout.widget.ConstraintLayout,
    os[34] as GraphicView,
    os[30] as android.widget.TextView,
    os[5] as androidx.constraintlayout.widget.ConstraintLayout,
    os[7] as android.widget.TextView,
    os[6] as android.widget.TextView,
    os[31] as android.widget.TextView,
    os[8] as androidx.constraintlayout.widget.ConstraintLayout,
    os[9] as android.widget.TextView,
    os[10] as android.widget.TextView,
    os[23] as android.widget.TextView,
    os[19] as androidx.constraintlayout.widget.ConstraintLayout,
    os[20] as android.widget.TextView,
    os[22] as android.widget.TextView,
    os[21] as android.widget.ImageView,
    os[2] as androidx.constraintlayout.widget.ConstraintLayout,
    os[3] as android.widget.TextView,
    os[4] as android.widget.TextView,
    os[28] as androidx.constraintlayout.widget.ConstraintLayout,
    os[0] as androidx.swiperefreshlayout.widget.SwipeRefreshLayout,
    os[29] as android.widget.TextView
), PositionClickListener.ItemClickCallback {
    
    // Pending-change bits: 0x1 for the highlight state as a whole, 0x2 for the loading flag, 0x4
    // for the dashboard variable, 0x8 through 0x4000000 for one highlight property each, and
    // 0x8000000 for a full invalidation. It starts at -1, but invalidateAll in init replaces that
    // with the full-invalidation bit.
    var mDirtyFlags: Long = -1
    // Both listeners are created on the first bind that has a non-null model and reused
    // afterwards; each rebind only repoints their viewModel field.
    var selriRiaListener: SelriRiaClickListener? = null
    var stockSummaryListener: StockSummaryClickListener? = null
    
    // Each callback carries the source id handed back to onItemClick: executeBindings attaches 1
    // to detailLayout, 2 to filterLayout, 3 to summaryLayout and 4 to cardLayout, so these ids
    // must stay in step with the when branches there.
    val mMarginCallback: PositionClickListener = PositionClickListener(this, 2)
    val mRevenueCallback: PositionClickListener = PositionClickListener(this, 1)
    val mReceiptsCallback: PositionClickListener = PositionClickListener(this, 3)
    val mAverageReceiptCallback: PositionClickListener = PositionClickListener(this, 4)
    
    // mapBindings fills a 45-slot array; the private constructor casts slots 0 to 31 and slot 34,
    // the GraphicView, into the base binding.
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, 
        ViewDataBinding.mapBindings(component, view, 45, null, sViewsWithIds)
    )
    
    init {
        // Clears the layout tags that mapBindings used to locate each bound view, so none stays on
        // the views once the binding exists.
        titleView.tag = null
        headerLayout.tag = null
        valueView.tag = null
        labelView.tag = null
        chartLayout.tag = null
        percentView.tag = null
        countView.tag = null
        totalView.tag = null
        iconView.tag = null
        cardLayout.tag = null
        subtitleView.tag = null
        changeView.tag = null
        statsLayout.tag = null
        periodView.tag = null
        filterLayout.tag = null
        leftView.tag = null
        centerView.tag = null
        rightView.tag = null
        summaryLayout.tag = null
        detailView.tag = null
        secondValue.tag = null
        thirdValue.tag = null
        footerLayout.tag = null
        firstLabel.tag = null
        secondLabel.tag = null
        arrowIcon.tag = null
        detailLayout.tag = null
        firstDetail.tag = null
        secondDetail.tag = null
        bottomLayout.tag = null
        refreshLayout.tag = null
        emptyView.tag = null
        // Tags the root with this binding so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(view)
        
        invalidateAll()
    }
    
    /**
     * Метод onItemClick из PositionClickListener.ItemClickCallback
     * Вызывается когда пользователь кликает на кликабельную область
     */
    override fun onItemClick(sourceId: Int, view: View) {
        // Находим все кликабельные ViewGroup элементы
        val cardContainer = cardLayout
        // The four cards double as selection targets: cardLayout for average receipt, filterLayout
        // for margin, summaryLayout for receipts and detailLayout for revenue, matching the
        // callbacks' source ids.
        val margin = filterLayout
        val receipts = summaryLayout
        val revenue = detailLayout
        
        // Вызываем логику ViewModel для обработки выделения
        when (sourceId) {
            // Revenue (1) and margin (2) both pass the four cards to updateCardBackgrounds on the
            // model in the same argument order; nothing happens while no dashboard is set.
            1 -> dashboard?.updateCardBackgrounds(revenue, margin, receipts, cardContainer)
            2 -> dashboard?.updateCardBackgrounds(revenue, margin, receipts, cardContainer)
            // Receipts selection posts SelectedGraph.Receipts and then switches each colour only
            // if it is not already in its target state, so a second tap on the same card changes
            // nothing. Revenue and margin get the unselected bordered background through
            // backgroundColor, receipts gets the accent background through labelColor, and the
            // average-receipt card returns to unselected through secondaryColor.
            3 -> {
                val viewModel = dashboard
                if (viewModel != null) {
                    viewModel.selectedGraph.postValue(EdoDashboardViewModel.SelectedGraph.Receipts)
                    val state = viewModel.highlightState
                    val verticalPadding = viewModel.verticalPadding
                    val horizontalPadding = viewModel.horizontalPadding
                    val context = viewModel.context
                    // Example: with backgroundColor at white it becomes colorText and property 474
                    // is notified; onChangeHighlightState turns 474 into bit 0x8, which matches
                    // mask 0x800000d, so on the next bind firstDetail and secondDetail take the
                    // new colour.
                    if (state.backgroundColor == R.color.white) {
                        state.backgroundColor = R.color.colorText
                        state.notifyPropertyChanged(474)
                        revenue.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        // Padding is reapplied after each background swap because setting a
                        // drawable background can replace the view's padding with the drawable's
                        // own.
                        revenue.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        margin.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        margin.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                    if (state.labelColor == R.color.colorText) {
                        state.labelColor = R.color.white
                        state.notifyPropertyChanged(445)
                        receipts.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
                        receipts.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                    if (state.secondaryColor == R.color.white) {
                        state.secondaryColor = R.color.colorText
                        state.notifyPropertyChanged(55)
                        cardContainer.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        cardContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                }
            }
            // Average-receipt selection mirrors the receipts case with the roles of receipts and
            // the average-receipt card exchanged, and it posts SelectedGraph.AverageReceipt.
            4 -> {
                val viewModel = dashboard
                if (viewModel != null) {
                    viewModel.selectedGraph.postValue(EdoDashboardViewModel.SelectedGraph.AverageReceipt)
                    val state = viewModel.highlightState
                    val verticalPadding = viewModel.verticalPadding
                    val horizontalPadding = viewModel.horizontalPadding
                    val context = viewModel.context
                    if (state.backgroundColor == R.color.white) {
                        state.backgroundColor = R.color.colorText
                        state.notifyPropertyChanged(474)
                        revenue.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        revenue.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        margin.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        margin.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                    // Receipts is reset only when labelColor is white, the state the receipts
                    // branch leaves it in; property 445 maps to bit 0x80, which recolours
                    // detailView and secondValue.
                    if (state.labelColor == R.color.white) {
                        state.labelColor = R.color.colorText
                        state.notifyPropertyChanged(445)
                        receipts.background =
                            ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
                        receipts.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                    if (state.secondaryColor == R.color.colorText) {
                        state.secondaryColor = R.color.white
                        // Property 55 maps to bit 0x200, which matches mask 0x8000205, so
                        // subtitleView and changeView are recoloured from secondaryColor.
                        state.notifyPropertyChanged(55)
                        cardContainer.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
                        cardContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    }
                }
            }
        }
    }
    
    // Stores the model, marks bit 0x4 and notifies id 617 for observers of this binding, then asks
    // for a rebind. Bit 0x4 is in every highlight, loading and listener mask, though not in the
    // card-callback mask, so the whole screen re-reads the new model.
    override fun setDashboard(viewModel: EdoDashboardViewModel?) {
        dashboard = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        super.notifyPropertyChanged(617)
        super.requestRebind()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
            // 134217728 is 0x8000000, the one bit present in every mask of executeBindings, so the
            // next pass recomputes and rewrites everything, including the card callbacks that only
            // this bit attaches. It replaces rather than ORs, since the full bit covers any
            // narrower bits already pending.
            mDirtyFlags = 134217728
        }
        requestRebind()
    }
    
    // Reports pending work while any dirty bit, including the full-invalidation bit set during
    // construction, has not yet been cleared by executeBindings.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    
    // Id 617 is the only variable this layout accepts; it goes through setDashboard so the dirty
    // bit and rebind follow, and a value of any other type fails the cast.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setDashboard(variable as EdoDashboardViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the highlight
    // state, 1 the loading ObservableBoolean. Returning true asks the framework for a rebind;
    // false ignores the notification.
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeHighlightState(fieldId)
            1 -> return onChangeLoading(observable as ObservableBoolean?, fieldId)
        }
        return false
    }
    
    // Maps each property id notified by the highlight state to its own bit, from 0x8 up to
    // 0x4000000. Each bit appears in exactly one value mask in executeBindings, so only that value
    // is recomputed, and ids that are not listed return false and cause no rebind.
    fun onChangeHighlightState(propertyId: Int): Boolean {
        when (propertyId) {
            // Id 0 is the whole-object notification sent by notifyChange; bit 0x1 is in all 24
            // highlight masks, so every highlight-driven value is refreshed.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            474 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            475 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            298 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            296 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            445 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            446 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            55 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            56 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            39 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            36 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
            38 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
            37 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
            460 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
            459 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
            458 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
            456 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
            457 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                }
                return true
            }
            12 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000L
                }
                return true
            }
            10 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400000L
                }
                return true
            }
            11 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800000L
                }
                return true
            }
            592 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000000L
                }
                return true
            }
            230 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000000L
                }
                return true
            }
            395 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000000L
                }
                return true
            }
        }
        return false
    }
    
    // The flag has one property, so only id 0 counts; it sets bit 0x2, which mask 0x8000006 uses
    // to update layout visibility and the spinner without re-reading any highlight value.
    private fun onChangeLoading(Loading: ObservableBoolean?, propertyId: Int): Boolean {
        when (propertyId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    
    // Runs on the binding's rebind pass: it snapshots and clears the dirty bits, computes only the
    // values whose masks intersect the snapshot, then writes only those views. A change that
    // arrives during the pass sets new bits and leads to another pass.
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reading and zeroing under the same lock as the setters keeps a concurrent update from
        // being cleared without being seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
        val viewModel = dashboard
        var loadingVal = false
        var loadingVisibility = View.VISIBLE
        var selriRiaClick: SelriRiaClickListener? = null
        var stockSummaryClick: StockSummaryClickListener? = null
        var emptyText: String? = null
        var title: String? = null
        var marginSecondaryText: String? = null
        var thirdValueText: String? = null
        var marginText: String? = null
        var revenueText: String? = null
        var arrowVisibility = 0
        var value: String? = null
        var rightText: String? = null
        var receiptsColor = 0
        var averageReceiptColor = 0
        var periodText: String? = null
        var revenueColor = 0
        var percentColor = 0
        var receiptsText: String? = null
        var label: String? = null
        var countColor = 0
        var averageReceiptText: String? = null
        var totalText: String? = null
        var secondLabelText: String? = null
        var thirdValueColor = 0
        var iconVisibility = 0
        var firstLabelColor = 0
        var percentText: String? = null
        
        // 0xfffffff covers bits 0 through 27, which includes every source bit, so the value
        // computation runs for any pending change.
        if ((dirtyFlags and 0xfffffffL) != 0L) {
            // Listeners are refreshed only when the model changed or everything did (0x8000004)
            // and a model exists; with no model both stay null, and the setOnClickListener calls
            // below then remove any earlier listener.
            if ((dirtyFlags and 0x8000004L) != 0L && viewModel != null) {
                selriRiaClick = selriRiaListener
                if (selriRiaClick == null) {
                    selriRiaClick = SelriRiaClickListener()
                    selriRiaListener = selriRiaClick
                }
                selriRiaClick.viewModel = viewModel
                stockSummaryClick = stockSummaryListener
                if (stockSummaryClick == null) {
                    stockSummaryClick = StockSummaryClickListener()
                    stockSummaryListener = stockSummaryClick
                }
                stockSummaryClick.viewModel = viewModel
            }
            
            // 0xffffffd is every bit except 0x2, so a change to the loading flag alone skips
            // re-reading the highlight state.
            if ((dirtyFlags and 0xffffffdL) != 0L) {
                val highlightState = viewModel?.highlightState
                // Registers the current highlight state as local field 0, replacing any earlier
                // one or unregistering it when the model is null; this registration routes its
                // notifications to onChangeHighlightState.
                updateRegistration(0, highlightState)
                // Every value mask is 0x8000005 plus one property bit: 0x8000000 for full
                // invalidation, 0x4 for a new model and 0x1 for a whole-state change. For example,
                // 0x9000005 adds 0x1000000, which property 592 sets, so notifying 592 recomputes
                // only emptyText.
                if ((dirtyFlags and 0x9000005L) != 0L && highlightState != null) {
                    emptyText = highlightState.extra
                }
                if ((dirtyFlags and 0x8400005L) != 0L && highlightState != null) {
                    title = highlightState.heading
                }
                if ((dirtyFlags and 0x8000045L) != 0L && highlightState != null) {
                    marginSecondaryText = highlightState.value
                }
                if ((dirtyFlags and 0x8080005L) != 0L && highlightState != null) {
                    thirdValueText = highlightState.note
                }
                if ((dirtyFlags and 0x8000025L) != 0L && highlightState != null) {
                    marginText = highlightState.subtitle
                }
                if ((dirtyFlags and 0x8000015L) != 0L && highlightState != null) {
                    revenueText = highlightState.title
                }
                if ((dirtyFlags and 0x8020005L) != 0L && highlightState != null) {
                    arrowVisibility = highlightState.noteVisibility
                }
                if ((dirtyFlags and 0x8800005L) != 0L && highlightState != null) {
                    value = highlightState.detail
                }
                if ((dirtyFlags and 0xc000005L) != 0L && highlightState != null) {
                    rightText = highlightState.footnote
                }
                if ((dirtyFlags and 0x8000085L) != 0L) {
                    receiptsColor = ContextCompat.getColor(root.context, highlightState?.labelColor ?: 0)
                }
                if ((dirtyFlags and 0x8000205L) != 0L) {
                    averageReceiptColor =
                        ContextCompat.getColor(root.context, highlightState?.secondaryColor ?: 0)
                }
                if ((dirtyFlags and 0xa000005L) != 0L && highlightState != null) {
                    periodText = highlightState.header
                }
                if ((dirtyFlags and 0x800000dL) != 0L) {
                    revenueColor = ContextCompat.getColor(root.context, highlightState?.backgroundColor ?: 0)
                }
                if ((dirtyFlags and 0x8004005L) != 0L) {
                    percentColor = ContextCompat.getColor(root.context, highlightState?.accentColor ?: 0)
                }
                if ((dirtyFlags and 0x8000105L) != 0L && highlightState != null) {
                    receiptsText = highlightState.label
                }
                if ((dirtyFlags and 0x8200005L) != 0L && highlightState != null) {
                    label = highlightState.footer
                }
                if ((dirtyFlags and 0x8001005L) != 0L) {
                    countColor = ContextCompat.getColor(root.context, highlightState?.textColor ?: 0)
                }
                if ((dirtyFlags and 0x8000405L) != 0L && highlightState != null) {
                    averageReceiptText = highlightState.unit
                }
                if ((dirtyFlags and 0x8008005L) != 0L && highlightState != null) {
                    totalText = highlightState.caption
                }
                if ((dirtyFlags and 0x8040005L) != 0L && highlightState != null) {
                    secondLabelText = highlightState.description
                }
                if ((dirtyFlags and 0x8100005L) != 0L) {
                    thirdValueColor = ContextCompat.getColor(root.context, highlightState?.primaryColor ?: 0)
                }
                if ((dirtyFlags and 0x8000805L) != 0L && highlightState != null) {
                    iconVisibility = highlightState.visibility
                }
                if ((dirtyFlags and 0x8010005L) != 0L) {
                    firstLabelColor = ContextCompat.getColor(root.context, highlightState?.accentTint ?: 0)
                }
                if ((dirtyFlags and 0x8002005L) != 0L && highlightState != null) {
                    percentText = highlightState.hint
                }
            }
            
            // The loading flag is registered as local field 1 and read only when bit 0x2, 0x4 or
            // 0x8000000 is set; a null model or flag leaves loadingVal false, so the layouts show
            // and the spinner stops.
            if ((dirtyFlags and 0x8000006L) != 0L) {
                val loading = viewModel?.loading
                updateRegistration(1, loading)
                if (loading != null) {
                    loadingVal = loading.get()
                }
                
                if ((dirtyFlags and 0x8000006L) != 0L) {
                    if (loadingVal) {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000000L
                    }
                }
                
                // While loading, the five content layouts become GONE, so they take no space, and
                // the spinner shows; otherwise they are visible.
                loadingVisibility = if (loadingVal) View.GONE else View.VISIBLE
            }
        }
        
        if ((dirtyFlags and 0x8400005L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
        if ((dirtyFlags and 0x8000006L) != 0L) {
            headerLayout.visibility = loadingVisibility
            chartLayout.visibility = loadingVisibility
            statsLayout.visibility = loadingVisibility
            footerLayout.visibility = loadingVisibility
            bottomLayout.visibility = loadingVisibility
            refreshLayout.isRefreshing = loadingVal
        }
        if ((dirtyFlags and 0x8800005L) != 0L) {
            TextViewBindingAdapter.setText(valueView, value)
        }
        if ((dirtyFlags and 0x8200005L) != 0L) {
            TextViewBindingAdapter.setText(labelView, label)
        }
        if ((dirtyFlags and 0x8000004L) != 0L) {
            chartLayout.setOnClickListener(selriRiaClick)
            footerLayout.setOnClickListener(stockSummaryClick)
        }
        if ((dirtyFlags and 0x8002005L) != 0L) {
            TextViewBindingAdapter.setText(percentView, percentText)
        }
        if ((dirtyFlags and 0x8004005L) != 0L) {
            percentView.setTextColor(percentColor)
        }
        if ((dirtyFlags and 0x8001005L) != 0L) {
            countView.setTextColor(countColor)
        }
        if ((dirtyFlags and 0x8008005L) != 0L) {
            TextViewBindingAdapter.setText(totalView, totalText)
        }
        if ((dirtyFlags and 0x8000805L) != 0L) {
            iconView.visibility = iconVisibility
        }
        // The four card callbacks never change, so they are attached only on a full invalidation,
        // which init triggers once; a later setDashboard does not reattach them.
        if ((dirtyFlags and 0x8000000L) != 0L) {
            cardLayout.setOnClickListener(mAverageReceiptCallback)
            filterLayout.setOnClickListener(mMarginCallback)
            summaryLayout.setOnClickListener(mReceiptsCallback)
            detailLayout.setOnClickListener(mRevenueCallback)
        }
        if ((dirtyFlags and 0x8000205L) != 0L) {
            subtitleView.setTextColor(averageReceiptColor)
            changeView.setTextColor(averageReceiptColor)
        }
        if ((dirtyFlags and 0x8000405L) != 0L) {
            TextViewBindingAdapter.setText(changeView, averageReceiptText)
        }
        if ((dirtyFlags and 0xa000005L) != 0L) {
            TextViewBindingAdapter.setText(periodView, periodText)
        }
        if ((dirtyFlags and 0x8000045L) != 0L) {
            TextViewBindingAdapter.setText(leftView, marginSecondaryText)
        }
        if ((dirtyFlags and 0x8000025L) != 0L) {
            TextViewBindingAdapter.setText(centerView, marginText)
        }
        if ((dirtyFlags and 0xc000005L) != 0L) {
            TextViewBindingAdapter.setText(rightView, rightText)
        }
        if ((dirtyFlags and 0x8000085L) != 0L) {
            detailView.setTextColor(receiptsColor)
            secondValue.setTextColor(receiptsColor)
        }
        if ((dirtyFlags and 0x8000105L) != 0L) {
            TextViewBindingAdapter.setText(secondValue, receiptsText)
        }
        if ((dirtyFlags and 0x8080005L) != 0L) {
            TextViewBindingAdapter.setText(thirdValue, thirdValueText)
        }
        if ((dirtyFlags and 0x8100005L) != 0L) {
            thirdValue.setTextColor(thirdValueColor)
        }
        if ((dirtyFlags and 0x8010005L) != 0L) {
            firstLabel.setTextColor(firstLabelColor)
        }
        if ((dirtyFlags and 0x8040005L) != 0L) {
            TextViewBindingAdapter.setText(secondLabel, secondLabelText)
        }
        if ((dirtyFlags and 0x8020005L) != 0L) {
            arrowIcon.visibility = arrowVisibility
        }
        if ((dirtyFlags and 0x800000dL) != 0L) {
            firstDetail.setTextColor(revenueColor)
            secondDetail.setTextColor(revenueColor)
        }
        if ((dirtyFlags and 0x8000015L) != 0L) {
            TextViewBindingAdapter.setText(secondDetail, revenueText)
        }
        if ((dirtyFlags and 0x9000005L) != 0L) {
            TextViewBindingAdapter.setText(emptyView, emptyText)
        }
    }
    
    // Opens the remainder warning dialog when the model allows navigation; executeBindings assigns
    // viewModel before this listener is attached to footerLayout.
    class StockSummaryClickListener : View.OnClickListener {
        var viewModel: EdoDashboardViewModel? = null
        
        override fun onClick(view: View) {
            val model = viewModel!!
            if (model.navigationEnabled) {
                val controller: NavController = view.findNavController()
                // A missing dashboard or report counts as zero, so the dialog still opens; each
                // line is a fixed prefix followed by the amount formatted with
                // PriceFormat.formatIntCurrency.
                val positiveStock = model.premiumDashboard?.report?.positiveStock ?: BigDecimal.ZERO
                val positiveText = "\u2022  \u043f\u043e\u043b\u043e\u0436\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435: " +
                    PriceFormat.formatIntCurrency(positiveStock)
                val negativeStock = model.premiumDashboard?.report?.negativeStock ?: BigDecimal.ZERO
                val negativeText = "\u2022  \u043e\u0442\u0440\u0438\u0446\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0435: " +
                    PriceFormat.formatIntCurrency(negativeStock)
                controller.navigate(ActionEdoFragmentToRemainderWarningDialog(positiveText, negativeText))
            }
        }
    }
    
    // Opens the selriRia dialog through a plain navigation action with no arguments, again only
    // when navigationEnabled is true.
    class SelriRiaClickListener : View.OnClickListener {
        var viewModel: EdoDashboardViewModel? = null
        
        override fun onClick(view: View) {
            val model = viewModel!!
            if (model.navigationEnabled) {
                view.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_edoFragment_to_selriRiaDialog))
            }
        }
    }
    
    // Views that have ids but no binding expressions are found by id during mapBindings and given
    // slots 32 to 44; of these, only graphicView at 34 is passed on to the base binding.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.graphicView, 34)
            sViewsWithIds.put(R.id.actionsTitle, 35)
            sViewsWithIds.put(R.id.actionsSeparatorView, 36)
            sViewsWithIds.put(R.id.shelfFullnessTitle, 37)
            sViewsWithIds.put(R.id.totalPercentTitle, 38)
            sViewsWithIds.put(R.id.totalPercentView, 39)
            sViewsWithIds.put(R.id.marginSeparatorView, 33)
            sViewsWithIds.put(R.id.marginTitle, 32)
            sViewsWithIds.put(R.id.groupATitle, 40)
            sViewsWithIds.put(R.id.groupAView, 41)
            sViewsWithIds.put(R.id.problemATitle, 42)
            sViewsWithIds.put(R.id.totalBarrier, 43)
            sViewsWithIds.put(R.id.groupABarrier, 44)
        }
    }
}
