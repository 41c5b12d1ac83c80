/*
 * Binds an AddTerminalViewModel to a form made of two RecyclerViews, a dropdown, text fields,
 * buttons and visibility toggles, plus handlers that forward user actions back to the view model.
 * Changes arrive through setViewState, invalidateAll and three observer slots (counterF,
 * paramModels, formState), and each one ORs a bit into pendingFlags under the binding's lock.
 * executeBindings takes and clears those bits, reads only the values whose masks are hit, derives
 * visibilities and writes each view whose mask is hit. Handler objects are created once and
 * re-pointed at the current view model on each pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.base.Event
import app.base.ItemClickCallback as ItemClickListenerInterface
import app.base.ListItem
import app.base.ValueCallback
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.terminal.add.AddTerminalViewModel
import app.terminal.add.ObservableState
import app.terminal.add.SaveTerminalCoroutine
import app.terminals.ZeroCountProvider
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import app.params.BaseParamItem
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Indices come from mapBindings: slot 0 is the root ConstraintLayout, slots 2 and 12 feed
 * inputField and titleView, and slots 13 and 14 are the id-only views in viewIndexes, with 14
 * becoming imageSwitcher.
 */
class FragmentTerminalsAddBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentTerminalsAddBinding(component, view, os[6] as RecyclerView, os[14] as ImageSwitcher, os[4] as ConstraintLayout, os[5] as TextInputEditText, os[7] as TextView, os[9] as Button, os[8] as TextView, os[10] as Button, os[1] as TextInputLayout, os[11] as ProgressBar, os[3] as RecyclerView),
    ClickCallback.Listener {

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, viewIndexes))

    /**
     * Built with this binding, which implements ClickCallback.Listener; executeBindings attaches
     * it to queryInput only when bit 0x4000 is set, which happens after invalidateAll.
     */
    val callbackListener: ClickCallback = ClickCallback(this, 1)

    /**
     * The handlers below are cached across rebinds; each pass re-points the cached handler at the
     * current view model instead of allocating a new one.
     */
    var itemHandler: ItemClickHandler? = null

    var valueHandler: ValueChangeHandler? = null

    var startHandler: StartDeviceClickListener? = null

    var confirmHandler: ConfirmClickListener? = null

    var elreLiaHandler: ElreLiaClickListener? = null

    /**
     * titleView and inputField are views this subclass keeps itself, from slots 12 and 2; they
     * must be declared before the init block, which runs in textual order and clears their tags.
     */
    val titleView: TextView = os[12] as TextView

    var resetHandler: ResetClickListener? = null

    val inputField: TextInputEditText = os[2] as TextInputEditText

    /**
     * Bit map: 0x1 counterF, 0x2 paramModels, 0x4 whole formState, 0x8 view model, 0x20 to 0x2000
     * single formState properties, 0x4000 full invalidation. Higher bits are only ever set on the
     * local copy inside executeBindings.
     */
    var pendingFlags: Long = -1

    init {

        this.resultsList.tag = null
        this.rootLayout.tag = null
        this.queryInput.tag = null
        this.searchButton.tag = null
        this.emptyText.tag = null
        this.clearButton.tag = null
        this.titleText.tag = null
        this.queryLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.titleView.tag = null
        this.inputField.tag = null
        this.progressBar.tag = null
        this.suggestionsList.tag = null
        setRootTag(view)
        // Sets pendingFlags to 0x4000, so the first pass evaluates every mask.
        this.invalidateAll()

    }
    /**
     * Position and view are ignored; with no view model bound, the click does nothing.
     */
    override fun onCallbackClick(position: Int, view: View) {
        val l = viewState
        if (l != null) {
            l.toggleContent(root.context, imageSwitcher, resultsList)
        }
    }
    override fun setViewState(viewModel: AddTerminalViewModel?) {
        this.viewState = viewModel
        synchronized(this) {
            // Bit 0x8 alone reaches every block that reads the view model, because each of those
            // masks includes it.
            pendingFlags = pendingFlags or   0x8L
        }
        // 617 is the id that setVariable dispatches on, so property observers of the binding see
        // the new view model.
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Only live-data slot 0 (counterF) is tracked here; it maps to bit 0x1.
     */
    fun onLiveDataChanged(i: Int): Boolean {
        // Slot 0 only reports field id 0, the LiveData value itself; any other id is ignored and
        // no rebind is requested.
        if (i != 0) {
            return false
        }
        synchronized(this) {
            pendingFlags = pendingFlags or   0x1L
            return true
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.pendingFlags
            // Copy and clear under the lock: a change that lands mid-pass sets a new bit and
            // schedules another pass rather than being lost.
            this.pendingFlags = 0
        }
        // A null view model or formState leaves the string and list locals null and the Boolean
        // locals false, and those values are still pushed to every view whose mask is hit.
        var viewModelFormState: ObservableState? = null
        var formStateTitle: String? = null
        var formStateActive: Boolean = false
        var viewModelSaveContext: String? = null
        val viewModel = this.viewState
        var viewModelResultsValue: List<ListItem>? = null
        var itemClickHandlerItemViewModelResults: ItemClickHandler? = null
        var checkFirstLaunchViewModelFirstLaunch: Boolean = false
        var formStateHint: String? = null
        var suggestionsItemOnClickListener: StartDeviceClickListener? = null
        var suggestItemValueChangeHandler: ValueChangeHandler? = null
        var suggestionsItemOnClickListener2: ConfirmClickListener? = null
        var suggestionsSuggestionsValue: List<ListItem>? = null
        var suggestionsItemOnClickListener3: ElreLiaClickListener? = null
        var binaryVisibilityInt0: Int = 0
        var suggestionViewVisibilityFormState: Int = View.VISIBLE
        var suggestItemOnClickListener: ResetClickListener? = null
        var formStateDropdown: List<String>? = null
        var formStateText: String? = null
        var suggestionViewVisibilityInt0: Int = View.VISIBLE
        var checkFirstLaunchInt1: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxAny: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxAny3: Boolean = false

        // Blocks run in this order because later ones reuse locals set by earlier ones, such as
        // the cached handlers and formState.
        if (dirtyFlags and 0x7fefL != 0x0L) {
            // Mask 0x4009 covers full invalidate, the view model (0x8) and counterF (0x1).
            if (dirtyFlags and 0x4009L != 0x0L) {
                // counterF is re-read and re-registered in slot 0 on each hit; a null view model
                // passes null, which drops the old registration. LiveData slots are only observed
                // while the binding has a lifecycle owner.
                val itemResults = viewModel?.counterF

                if (viewModel != null) {
                    itemClickHandlerItemViewModelResults = this.itemHandler

                    if (itemClickHandlerItemViewModelResults == null) {
                        itemClickHandlerItemViewModelResults = ItemClickHandler()
                        itemHandler = itemClickHandlerItemViewModelResults
                    }

                    itemClickHandlerItemViewModelResults.viewModel = viewModel
                }

                this.updateLiveDataRegistration(0, itemResults)

                if (itemResults != null) {
                    viewModelResultsValue = itemResults.value
                }
            }

            // The value handler is refreshed when the view model changes or when formState's
            // dropdown list changes (0x20), since both feed bindDropdownItems.
            if ((dirtyFlags and 0x402cL) != 0L && viewModel != null) {
                suggestItemValueChangeHandler = this.valueHandler
                if (suggestItemValueChangeHandler == null) {
                    suggestItemValueChangeHandler = ValueChangeHandler()
                    this.valueHandler = suggestItemValueChangeHandler
                }

                suggestItemValueChangeHandler.viewModel = viewModel
            }

            if ((dirtyFlags and 0x4008L) != 0L) {
                if (viewModel != null) {
                    // Only a new view model or a full invalidation reaches this block, so the save
                    // label and the four click handlers are refreshed only then; firstLaunch is
                    // not observed and is read only here or through bit 0x1000000 below.
                    viewModelSaveContext = viewModel.context.getString(R.string.save)
                    suggestionsItemOnClickListener = this.startHandler

                    if (suggestionsItemOnClickListener == null) {
                        suggestionsItemOnClickListener = StartDeviceClickListener()
                        this.startHandler = suggestionsItemOnClickListener
                    }

                    suggestionsItemOnClickListener.viewModel = viewModel

                    suggestionsItemOnClickListener2 = this.confirmHandler

                    if (suggestionsItemOnClickListener2 == null) {
                        suggestionsItemOnClickListener2 = ConfirmClickListener()
                        this.confirmHandler = suggestionsItemOnClickListener2
                    }

                    suggestionsItemOnClickListener2.viewModel = viewModel

                    suggestionsItemOnClickListener3 = this.elreLiaHandler

                    if (suggestionsItemOnClickListener3 == null) {
                        suggestionsItemOnClickListener3 = ElreLiaClickListener()
                        this.elreLiaHandler = suggestionsItemOnClickListener3
                    }

                    suggestionsItemOnClickListener3.viewModel = viewModel

                    checkFirstLaunchViewModelFirstLaunch = viewModel.firstLaunch

                    suggestItemOnClickListener = this.resetHandler

                    if (suggestItemOnClickListener == null) {
                        suggestItemOnClickListener = ResetClickListener()
                        this.resetHandler = suggestItemOnClickListener
                    }

                    suggestItemOnClickListener.viewModel = viewModel
                }

                if (dirtyFlags and 0x4008L != 0L) {
                    dirtyFlags = if (checkFirstLaunchViewModelFirstLaunch) {
                        dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags or 0x20000000L
                    }
                }

                // titleText shows only while firstLaunch is true; with no view model, the flag
                // stays false and titleText is GONE.
                checkFirstLaunchInt1 = if (!checkFirstLaunchViewModelFirstLaunch) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x400aL) != 0L) {
                val suggestionsItemSuggestion = viewModel?.paramModels
                // Slot 1 tracks paramModels; its changes set bit 0x2 through onValueChangedFlag.
                this.updateLiveDataRegistration(1, suggestionsItemSuggestion)

                if (suggestionsItemSuggestion != null) {
                    suggestionsSuggestionsValue = suggestionsItemSuggestion.value
                }
            }

            if (dirtyFlags and 0x7fecL != 0x0L) {
                viewModelFormState = viewModel?.formState
                // formState is registered as an observable in slot 2; its property changes come
                // back through onFieldChange, and each sets one bit.
                this.updateRegistration(2, viewModelFormState)

                // Each property is read only when its own bit, 0x4, 0x8 or 0x4000 is set. Example:
                // 0x80 alone reads selected, leaves the other locals at their defaults, and only
                // inputField's text is written.
                if ((dirtyFlags and 0x408cL).let { it != 0L } && viewModelFormState != null) {
                    formStateTitle = viewModelFormState.selected
                }

                if ((dirtyFlags and 0x404cL).let { it != 0L } && viewModelFormState != null) {
                    formStateActive = viewModelFormState.active
                }

                if ((dirtyFlags and 0x500cL) != 0L) {
                    // clearButton is shown exactly while loading is true; a null formState counts
                    // as not loading.
                    val formStateLoading = viewModelFormState?.loading ?: false

                    if (dirtyFlags and 0x500cL != 0L) {
                        dirtyFlags = if (formStateLoading) {
                            dirtyFlags or 0x10000L
                        } else {
                            dirtyFlags or 0x8000L
                        }
                    }

                    suggestionViewVisibilityFormState = if (!formStateLoading) View.GONE else View.VISIBLE
                }

                if ((dirtyFlags and 0x4c0cL) != 0L) {
                    // visible is read when either it (0x400) or enabled (0x800) changed, since
                    // searchButton's visibility depends on both.
                    androidxDatabindingViewDataBindingSafeUnboxAny =
                        viewModelFormState?.visible ?: false

                    if (dirtyFlags and 0x4c0cL != 0L) {
                        dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxAny) {
                            dirtyFlags or  0x40000L
                        } else {
                            dirtyFlags or 0x20000L
                        }
                    }
                }

                // Uses the visible value read in the block above, so that block must run
                // first when both masks hit.
                if ((dirtyFlags and 0x440cL) != 0L) {

                    if ((dirtyFlags and 0x440cL) != 0L) {
                        dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxAny) {
                            dirtyFlags or 0x4000000L
                        } else {
                            dirtyFlags or 0x2000000L
                        }
                    }

                    // progressBar is visible exactly while formState.visible is true.
                    suggestionViewVisibilityInt0 = if (androidxDatabindingViewDataBindingSafeUnboxAny) View.VISIBLE else View.GONE
                }

                if ((dirtyFlags and 0x420cL) != 0L && viewModelFormState != null) {
                    formStateHint = viewModelFormState.hint
                }

                if ((dirtyFlags and 0x402cL) != 0L && viewModelFormState != null) {
                    formStateDropdown = viewModelFormState.selectables
                }

                if ((dirtyFlags and 0x480cL) != 0L) {
                    androidxDatabindingViewDataBindingSafeUnboxAny3 =
                        viewModelFormState?.enabled ?: false

                    if (dirtyFlags and 0x480cL != 0L) {
                        // Bit 0x1000000 on the local copy records that enabled is true, which
                        // makes the block further down re-read firstLaunch for titleView.
                        dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxAny3) {
                            dirtyFlags or 0x1000000L
                        } else {
                            dirtyFlags or 0x800000L
                        }
                    }
                }

                if (dirtyFlags and 0x410cL != 0x0L) {
                    if (dirtyFlags and 0x410cL != 0x0L) {
                        dirtyFlags = dirtyFlags or  0x80000L
                    }

                    // 8 is View.GONE, so rootLayout is hidden on every pass that hits mask 0x410c.
                    binaryVisibilityInt0 = 8
                }

                if ((dirtyFlags and 0x600cL) != 0L && viewModelFormState != null) {
                    formStateText = viewModelFormState.value
                }
            }
        }

        // Bit 0x20000 is set above when formState.visible is false; enabled is then re-read for the
        // searchButton check below.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (viewModelFormState != null) {
                androidxDatabindingViewDataBindingSafeUnboxAny3 = viewModelFormState.enabled
            }

            if ((dirtyFlags and 0x480cL) != 0L) {
                dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxAny3) {
                    dirtyFlags or 0x1000000L
                } else {
                    dirtyFlags or 0x800000L
                }
            }
        }

        var booleanAndCheckBooleanTrueInt1: Int

        // searchButton is hidden if either formState.visible or enabled is true, and shown only
        // when both are false.
        if (dirtyFlags and 0x4c0cL != 0x0L) {
            val booleanAndCheckBooleanTrueAny =
                if (androidxDatabindingViewDataBindingSafeUnboxAny) true else androidxDatabindingViewDataBindingSafeUnboxAny3

            if (dirtyFlags and 0x4c0cL != 0x0L) {
                dirtyFlags = if (booleanAndCheckBooleanTrueAny) {
                    dirtyFlags or 0x10000000L
                } else {
                    dirtyFlags or  0x8000000L
                }
            }

            booleanAndCheckBooleanTrueInt1 = if (booleanAndCheckBooleanTrueAny) View.GONE else View.VISIBLE
        } else {
            booleanAndCheckBooleanTrueInt1 = 0
        }

        // Needed when only enabled changed: the 0x4008 block did not run then, and firstLaunch
        // would still hold its false default.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            if (viewModel != null) {
                checkFirstLaunchViewModelFirstLaunch = viewModel.firstLaunch
            }

            if (dirtyFlags and 0x4008L != 0L) {
                dirtyFlags = if (checkFirstLaunchViewModelFirstLaunch) {
                    dirtyFlags or 0x40000000L
                } else {
                    dirtyFlags or 0x20000000L
                }
            }
        }

        var viewModelVisibilityBinary = View.VISIBLE

        if ((dirtyFlags and 0x480cL) != 0L) {

            // titleView is visible only when enabled and firstLaunch are both true; for example,
            // enabled true with firstLaunch false gives GONE.
            if (!androidxDatabindingViewDataBindingSafeUnboxAny3) {
                checkFirstLaunchViewModelFirstLaunch = false
            }

            if (dirtyFlags and 0x480cL != 0x0L) {
                dirtyFlags = if (checkFirstLaunchViewModelFirstLaunch) {
                    dirtyFlags or 0x400000L
                } else {
                    dirtyFlags or 0x200000L
                }
            }

            viewModelVisibilityBinary = if (checkFirstLaunchViewModelFirstLaunch) View.VISIBLE else View.GONE
        }

        if (dirtyFlags and 0x4009L != 0x0L) {
            // resultsList gets counterF's current value and the item handler; with no view model,
            // both are null.
            BindingAdapters.bindRecyclerItems(
                this.resultsList,
                viewModelResultsValue,
                itemClickHandlerItemViewModelResults,
                null,
                false,
                false,
                null,
                null
            )
        }

        if (dirtyFlags and 0x410cL != 0x0L) {
            this.rootLayout.visibility = binaryVisibilityInt0
        }

        if (dirtyFlags and 0x4000L != 0x0L) {
            // Attached only on a full invalidation, since callbackListener never changes.
            this.queryInput.setOnClickListener(callbackListener)
        }

        if (dirtyFlags and 0x420cL != 0x0L) {
            TextViewBindingAdapter.setText(this.queryInput, formStateHint)
        }

        if (dirtyFlags and 0x4008L != 0x0L) {
            // With no view model, these handler locals are still null, so the click listeners on
            // these views are cleared.
            this.searchButton.setOnClickListener(suggestionsItemOnClickListener)
            this.emptyText.setOnClickListener(suggestItemOnClickListener)
            TextViewBindingAdapter.setText(this.emptyText, viewModelSaveContext)
            this.clearButton.setOnClickListener(suggestionsItemOnClickListener3)
            this.titleText.setOnClickListener(suggestionsItemOnClickListener2)
            this.titleText.setVisibility(checkFirstLaunchInt1)
        }

        if (dirtyFlags and 0x4c0cL != 0x0L) {
            this.searchButton.setVisibility(booleanAndCheckBooleanTrueInt1)
        }

        if (dirtyFlags and 0x480cL != 0x0L) {
            this.emptyText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAny3)
            this.titleView.setVisibility(viewModelVisibilityBinary)
        }

        if ((dirtyFlags and 0x500cL) != 0L) {
            this.clearButton.setVisibility(suggestionViewVisibilityFormState)
        }

        if (dirtyFlags and 0x402cL != 0x0L) {
            // bindDropdownItems receives queryLayout, the selectables list and the value handler,
            // which forwards each selection to onTerminalSelected.
            BindingAdapters.bindDropdownItems(
                null,
                suggestItemValueChangeHandler,
                queryLayout,
                formStateDropdown
            )
        }

        if (dirtyFlags and 0x600cL != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, formStateText)
        }

        if (dirtyFlags and 0x404cL != 0x0L) {
            this.inputField.setEnabled(formStateActive)
        }

        if (dirtyFlags and 0x408cL != 0x0L) {
            TextViewBindingAdapter.setText(this.inputField, formStateTitle)
        }

        if ((dirtyFlags and 0x440cL) != 0L) {
            this.progressBar.setVisibility(suggestionViewVisibilityInt0)
        }

        if ((dirtyFlags and 0x400aL) != 0L) {
            // suggestionsList shows paramModels' current value and gets no click handler.
            BindingAdapters.bindRecyclerItems(
                this.suggestionsList,
               suggestionsSuggestionsValue,
                null,
                null,
                false,
                false,
                null,
                null
            )
        }

    }

    /**
     * Only field id 0 from the paramModels slot counts; any other id returns false, and no rebind
     * is requested.
     */
    fun onValueChangedFlag(valueFlag: Int): Boolean {
        if (valueFlag == 0) {
            synchronized(this) {
                pendingFlags = pendingFlags or 0x2L
                return true
            }
        }
        return false
    }
    /**
     * True whenever any bit is queued, until executeBindings copies and clears pendingFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.pendingFlags == 0.toLong()) {
                return false
            }
        }
        return true
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assignment, not or: 0x4000 is in every mask tested on queued bits, so it covers
            // whatever was queued.
            this.pendingFlags = 0x4000L
        }
        requestRebind()
    }
    /**
     * Index is the registration slot: 0 counterF, 1 paramModels, 2 formState. For slot 2, field
     * id 0 means the whole object changed and each other id maps to one property bit; unknown ids
     * return false so no rebind is requested.
     */
    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                val data = value as LiveData<*>?
                return this.onLiveDataChanged(fieldId)
            }
            1 -> {
                val data: MutableLiveData<*>? = value as MutableLiveData<*>?
                return onValueChangedFlag(fieldId)
            }

            2 -> {
                val data2 = value as ObservableState?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x4L
                    }
                } else if (fieldId == 54) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x20L
                    }
                } else if (fieldId == 201) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x40L
                    }
                } else if (fieldId == 502) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x80L
                    }
                } else if (fieldId == 58) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x100L
                    }
                } else if (fieldId == 57) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x200L
                    }
                } else if (fieldId == 398) {
                    // Example: field 398 sets 0x400, which hits only masks 0x440c and 0x4c0c
                    // besides the outer one, so only progressBar and searchButton are rebound.
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x400L
                    }
                } else if (fieldId == 124) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x800L
                    }
                } else if (fieldId == 235) {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or 0x1000L
                    }
                } else if (fieldId != 570) {
                    return false
                } else {
                    synchronized(this) {
                        this.pendingFlags = this.pendingFlags or   0x2000L
                    }
                }

                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            setViewState(variable as AddTerminalViewModel?)
            return true
        }else if (  1 == variableId ) {
            val plainUtils = variable as AppSettings?
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val viewIndexes = SparseIntArray()
        init {
            // mapBindings fills slots 13 and 14 by view id; the remaining slots are matched
            // through binding tags, which init then clears.
            viewIndexes.put(R.id.bankNamesLayout, 13)
            viewIndexes.put(R.id.additionalImageSwitcher, 14)
        }
    }
    class ResetClickListener : View.OnClickListener {

        var viewModel: AddTerminalViewModel? = null

        override fun onClick(v: View?) {
            // Like every handler here, it needs viewModel assigned by executeBindings before a
            // click; otherwise the !! throws.
            val viewModel = this.viewModel!!
            val formState = viewModel.formState
            formState.visible = true
            // Setting visible and notifying 398 sets bit 0x400 through onFieldChange, so the next
            // pass shows progressBar and hides searchButton.
            formState.notifyPropertyChanged(398)
            // The save runs in viewModelScope, so it is cancelled if the view model is cleared.
            viewModel.viewModelScope.launch { SaveTerminalCoroutine(viewModel)() }
        }
    }
    class ElreLiaClickListener : View.OnClickListener {

        var viewModel: AddTerminalViewModel? = null

        override fun onClick(v: View?) {
            val viewModel = this.viewModel!!
            // postValue can be called from any thread; observers get the Event on the main thread,
            // and only the latest value if several are posted before delivery.
            viewModel.stringLiveData.postValue(
                Event(viewModel.context.resources.getString(R.string.multi_scan_key))
            )
        }
    }
    class ConfirmClickListener : View.OnClickListener {

        var viewModel: AddTerminalViewModel? = null

        override fun onClick(v: View?) {
            this.viewModel!!.permissionLiveData.postValue(Event(true))
        }
    }



    class ValueChangeHandler : ValueCallback<Any> {
        var viewModel: AddTerminalViewModel? = null
        override fun onValue(value: Any?) {
            // Receives each dropdown selection from bindDropdownItems, which is handed this
            // handler in executeBindings.
            this.viewModel!!.onTerminalSelected(value)
        }


    }

    class ItemClickHandler : ItemClickListenerInterface {
        var viewModel: AddTerminalViewModel? = null
        override fun onItemClick(itemView: View?, item: ListItem?) {
            viewModel!!
            val itemViewModel = item!! as ZeroCountProvider
            // always ends in a NullPointerException
            throw NullPointerException()
        }


    }

    class StartDeviceClickListener : View.OnClickListener {
        var viewModel: AddTerminalViewModel? = null
        override fun onClick(v: View?) {
            val viewModel = this.viewModel!!
            // Nothing happens, not even the progress indicator, unless every parameter is valid.
            if (!viewModel.hasAllParamsValid()) {
                return
            }

            val formState = viewModel.formState

            formState.visible = true
            // Same visible-and-notify sequence as ResetClickListener: the next pass shows
            // progressBar and hides searchButton.
            formState.notifyPropertyChanged(398)
            val useSettings = viewModel.settingValues
            // settingValues is rebuilt from scratch on each start, so keys from an earlier attempt
            // do not survive.
            useSettings.clear()
            val options = viewModel.paramModels.value

            if (options != null) {
                for (item in options) {
                    // Every paramModels item must be a BaseParamItem, or the cast throws; items
                    // whose state value has length 0 are left out of the map.
                    val param_option = item as BaseParamItem
                    val param_option_state = param_option.state
                    if (param_option_state.value.length > 0) {
                        useSettings.put(
                            param_option.param.key,
                            param_option_state.value
                        )
                    }

                }
            }
            // debug is stored as the string true or false, taken from the isDebug boolean
            // resource.
            useSettings.put(
                "debug",
                viewModel.context.resources.getBoolean(R.bool.isDebug)
                    .toString()
            )

            // A chosen trade object must have an id in evneVexIds; a missing key throws here.
            if (useSettings["TRADE_OBJECT"] != null) {
                useSettings.put(
                    "TRADE_OBJECT_ID",
                     viewModel.evneVexIds[(useSettings["TRADE_OBJECT"]).toString()]!!
                )
            }
            // Same rule for the SBP provider: its name must be a key of sbpProviderUrls, otherwise
            // the !! throws.
            if (useSettings["SBP_PROVIDER"] != null) {
                useSettings.put(
                    "SBP_PROVIDER_URL",
                    viewModel.sbpProviderUrls[(useSettings["SBP_PROVIDER"]).toString()]!!
                )
            }

            // selectedDriver must be set by now; its artifactId and the collected settings make up
            // the DeviceSetting posted to observers.
            val driverSetting: DeviceSetting =
            DeviceSetting(artifactId = viewModel.selectedDriver!!.driverInfo().artifactId, settings = useSettings)
            viewModel.deviceSetting.postValue(Event(driverSetting))

        }



    }

}
