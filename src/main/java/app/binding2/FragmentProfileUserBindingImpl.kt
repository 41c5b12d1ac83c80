/*
 * Binds the user profile screen to a ProfileUserViewModel. It shows two lists from LiveData,
 * organization items and trade object items, the personal fields of the view model's
 * profileBindings form state, an avatar picture URL, and two editable names that write back into
 * that form state. Observables sit in three local slots: 0 for trade object items, 1 for the form
 * state and 2 for organization items. Their changes and setViewModel OR bits into dirtyFlags;
 * executeBindings takes and clears those bits, recomputes only the values whose masks match, then
 * writes the views. Nested handlers are created once, repointed at the current view model on each
 * pass and forward clicks to view model calls or coroutines.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.facebook.drawee.view.SimpleDraweeView
import app.base.Event
import app.base.ItemClickCallback
import app.base.ListItem
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.profile.FormFieldsState
import app.profile.ProfileSaveCoroutine
import app.profile.ProfileSelectOrganizationCoroutine
import app.profile.ProfileToItem
import app.profile.ProfileUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentProfileUserBindingImpl : FragmentProfileUserBinding, ClickCallback.Listener {
    /**
     * These four are created lazily in executeBindings and reused, so the views keep the same
     * listener objects across rebinds and only their viewModel field changes.
     */
    var itemPressHandler: ItemPressHandler? = null
    var imagePickClickListener: ImagePickClickListener? = null
    var tradeObjectSelector: TradeObjectSelector? = null
    var confirmClickListener: ConfirmClickListener? = null

    // Two-way binding: organization name typed into the title text.
    val organizationNameAttrChanged: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(titleText)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.profileBindings
            if (formState != null) {
                formState.organizationName = text
                // The id must match the one that updateDirtyForProperty maps to bit 2048, which
                // rebinds the title text. The text typed here is fed back through that same path.
                formState.notifyPropertyChanged(BR.organizationName)
            }
        }
    }

    // Two-way binding: trade object name typed into the summary text.
    val evneVexNameAttrChanged: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(summaryText)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val formState = viewModel.profileBindings
            if (formState != null) {
                formState.evneVexName = text
                // The id maps to bit 4096, which rebinds the summary text, in the same way as the
                // organization name listener.
                formState.notifyPropertyChanged(BR.evneVexName)
            }
        }
    }

    /**
     * Bits: 1 trade object items LiveData, 2 form state as a whole, 4 organization items LiveData,
     * 8 view model replaced, 16 pictureId, 32 login, 64 last name, 128 first name, 256 middleName,
     * 512 inn, 1024 position, 2048 organizationName, 4096 evneVexName, 8192 selectionsReady, 16384
     * full rebind. The field starts at -1, so bindings count as pending until invalidateAll runs.
     */
    var dirtyFlags: Long = -1L
    val innInput: EditText
    val positionInput: EditText
    val phoneInput: EditText
    val lastNameInput: EditText
    val firstNameInput: EditText
    val surnameInput: EditText
    /**
     * Built in the constructor with this object as listener; executeBindings attaches them to
     * rootLayout and summaryLayout on a full rebind.
     */
    val organizationClickCallback: ClickCallback?
    val tradeObjectClickCallback: ClickCallback?

    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 39, null, viewsWithIds))

    /**
     * mapBindings fills 39 slots. The superclass receives lists, image switchers, the avatar,
     * layouts and the button by index, and the six EditTexts at slots 3, 5, 7, 9, 11 and 13 are
     * kept here. Of the slots set by viewsWithIds, only the switchers at 36 and 38 are passed on.
     */
    private constructor(dataBindingComponent: DataBindingComponent?, view: View, components: Array<Any?>) : super(dataBindingComponent, view, components[16] as RecyclerView?, components[19] as RecyclerView?, components[36] as ImageSwitcher?, components[38] as ImageSwitcher?, components[1] as SimpleDraweeView?, components[14] as ConstraintLayout?, components[15] as TextView?, components[6] as ConstraintLayout?, components[10] as ConstraintLayout?, components[4] as ConstraintLayout?, components[2] as ConstraintLayout?, components[12] as ConstraintLayout?, components[8] as ConstraintLayout?, components[20] as Button?, components[17] as ConstraintLayout?, components[18] as TextView?) {
        // Clearing each bound view's tag removes the markers that mapBindings used; setRootTag
        // then links the root view back to this binding.
        this.itemsList.setTag(null)
        this.secondaryList.setTag(null)
        this.avatarImage.setTag(null)
        (components[0] as NestedScrollView).setTag(null)
        this.innInput = components[11] as EditText
        this.innInput.setTag(null)
        this.positionInput = components[13] as EditText
        this.positionInput.setTag(null)
        this.phoneInput = components[3] as EditText
        this.phoneInput.setTag(null)
        this.lastNameInput = components[5] as EditText
        this.lastNameInput.setTag(null)
        this.firstNameInput = components[7] as EditText
        this.firstNameInput.setTag(null)
        this.surnameInput = components[9] as EditText
        this.surnameInput.setTag(null)
        this.rootLayout.setTag(null)
        this.titleText.setTag(null)
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.bodyLayout.setTag(null)
        this.footerLayout.setTag(null)
        this.actionLayout.setTag(null)
        this.toolbarLayout.setTag(null)
        this.actionButton.setTag(null)
        this.summaryLayout.setTag(null)
        this.summaryText.setTag(null)
        this.setRootTag(view)
        // onCallbackClick branches on sourceId 1 and 2, the ids these two callbacks are built
        // with, so each id selects its own list.
        this.organizationClickCallback = ClickCallback(this, 1)
        this.tradeObjectClickCallback = ClickCallback(this, 2)
        // Runs last, so the first executeBindings sees a fully built object with only bit 16384
        // set.
        this.invalidateAll()
    }

    /**
     * Id 1 toggles the organization list, itemsList, with the primary image switcher; id 2 toggles
     * the trade object list, secondaryList, with the secondary one. With no view model the click
     * does nothing.
     */
    override fun onCallbackClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel ?: return
                viewModel.toggleContent(this.root.context, this.primaryImageSwitcher, this.itemsList)
            }
            2 -> {
                val viewModel = this.viewModel ?: return
                viewModel.toggleContent(this.root.context, this.secondaryImageSwitcher, this.secondaryList)
            }
        }
    }

    override fun setViewModel(viewModel: ProfileUserViewModel?) {
        this.mViewModel = viewModel
        // Bit 8 is in every mask that executeBindings uses except the bare 0x4000, so a new view
        // model refreshes the lists, listeners and every form field.
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 8L }
        this.notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Called for the form state slot. Field id 0 means the whole state changed and raises bit 2.
     * Each known property id raises one bit, and unknown ids return false, so no rebind is
     * requested.
     */
    fun updateDirtyForProperty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 2L }
            BR.pictureId -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 16L }
            BR.login -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 32L }
            // Ids 274, 217, 260 and 367 raise bits 64, 128, 512 and 1024, which the last name,
            // first name, inn and position masks include.
            274 -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 64L }
            217 -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 128L }
            BR.middleName -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 256L }
            260 -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 512L }
            367 -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 1024L }
            BR.organizationName -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 2048L }
            BR.evneVexName -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 4096L }
            BR.selectionsReady -> synchronized(this) { this.dirtyFlags = this.dirtyFlags or 8192L }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        // Bits are taken and cleared under the lock, so a change that arrives while binding starts
        // a new pass instead of being lost.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var organizationItems: List<*>? = null
        var tradeObjectItems: List<*>? = null
        var pressHandler: ItemPressHandler? = null
        var selector: TradeObjectSelector? = null
        var imagePickListener: ImagePickClickListener? = null
        var confirmListener: ConfirmClickListener? = null
        var pictureUrl: String? = null
        var phone: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var surname: String? = null
        var inn: String? = null
        var position: String? = null
        var organizationName: String? = null
        var evneVexName: String? = null
        var phoneVisibility = View.VISIBLE
        var lastNameVisibility = View.VISIBLE
        var firstNameVisibility = View.VISIBLE
        var surnameVisibility = View.VISIBLE
        var innVisibility = View.VISIBLE
        var positionVisibility = View.VISIBLE
        var buttonEnabled = false
        // 0x7fff covers every bit from 1 to 16384; with none set, no value is read and every later
        // mask fails.
        if ((flags and 0x7fffL) != 0L) {
            // 0x4009 means trade object items are refetched on a full rebind, on a new view model
            // or when that LiveData changes.
            if ((flags and 0x4009L) != 0L) {
                var items: LiveData<*>? = null
                if (viewModel != null) {
                    items = viewModel.tradeObjectItemsView
                    selector = this.tradeObjectSelector
                    if (selector == null) {
                        selector = TradeObjectSelector()
                        this.tradeObjectSelector = selector
                    }
                    selector.viewModel = viewModel
                }
                // Slot 0 is re-registered on each matching pass, with null when there is no view
                // model, so a previous LiveData stops being observed.
                this.updateLiveDataRegistration(0, items)
                if (items != null) {
                    tradeObjectItems = items.value as List<*>?
                }
            }
            // 0x400c does the same for organization items, observed in slot 2, with
            // ItemPressHandler as the click handler.
            if ((flags and 0x400cL) != 0L) {
                var items: LiveData<*>? = null
                if (viewModel != null) {
                    pressHandler = this.itemPressHandler
                    if (pressHandler == null) {
                        pressHandler = ItemPressHandler()
                        this.itemPressHandler = pressHandler
                    }
                    pressHandler.viewModel = viewModel
                    items = viewModel.organizationItemsView
                }
                this.updateLiveDataRegistration(2, items)
                if (items != null) {
                    organizationItems = items.value as List<*>?
                }
            }
            // The two listeners depend only on the view model, so they refresh on a full rebind or
            // a new view model; with no view model they stay null and the views get null
            // listeners.
            if ((flags and 0x4008L) != 0L && viewModel != null) {
                imagePickListener = this.imagePickClickListener
                if (imagePickListener == null) {
                    imagePickListener = ImagePickClickListener()
                    this.imagePickClickListener = imagePickListener
                }
                imagePickListener.viewModel = viewModel
                confirmListener = this.confirmClickListener
                if (confirmListener == null) {
                    confirmListener = ConfirmClickListener()
                    this.confirmClickListener = confirmListener
                }
                confirmListener.viewModel = viewModel
            }
            // 0x7ffa is every bit except 1 and 4, the two list LiveData bits, so a list change
            // alone never rereads the form state.
            if ((flags and 0x7ffaL) != 0L) {
                val formState: FormFieldsState? = viewModel?.profileBindings
                // Registering in slot 1 routes the form state's property notifications to
                // updateDirtyForProperty; passing null when there is no view model stops the old
                // registration.
                this.updateRegistration(1, formState)
                // Each mask is 0x4000 (full rebind) plus 8 (new view model) plus 2 (form state
                // replaced or notified as a whole) plus the field's own bit. For example, 0x600a
                // adds 8192, the bit raised for selectionsReady, which TradeObjectSelector notifies
                // after setting it.
                if ((flags and 0x600aL) != 0L && formState != null) {
                    buttonEnabled = formState.selectionsReady
                }
                // An empty field hides its layout (View.GONE).
                val firstNameFlags = flags and 0x408aL
                if (firstNameFlags != 0L) {
                    firstName = formState?.firstName
                    // A null value counts as not empty, so a missing first name keeps headerLayout
                    // visible; only "" gives View.GONE. The other five fields follow the same
                    // rule.
                    val empty = if (firstName != null) firstName.isEmpty() else false
                    if (firstNameFlags != 0L) {
                        flags = flags or if (empty) 1048576L else 524288L
                    }
                    firstNameVisibility = if (empty) View.GONE else View.VISIBLE
                }
                val innFlags = flags and 0x420aL
                if (innFlags != 0L) {
                    inn = formState?.inn
                    val empty = if (inn != null) inn.isEmpty() else false
                    if (innFlags != 0L) {
                        flags = flags or if (empty) 65536L else 32768L
                    }
                    innVisibility = if (empty) View.GONE else View.VISIBLE
                }
                if ((flags and 0x401aL) != 0L) {
                    val photoId: Long? = formState?.pictureId
                    val context = this.root.context
                    // With no form state or a null pictureId the URL is an empty string. Otherwise
                    // base_url, base_api, "protected/pictures/" and the id are joined; id 42, for
                    // example, yields a URL ending in "protected/pictures/42".
                    pictureUrl = if (photoId == null) {
                        ""
                    } else {
                        context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + photoId
                    }
                }
                // With no form state the name stays null, so titleText is set to null.
                if ((flags and 0x480aL) != 0L && formState != null) {
                    organizationName = formState.organizationName
                }
                val surnameFlags = flags and 0x410aL
                if (surnameFlags != 0L) {
                    // surnameInput is filled from middleName, so bit 256 is what refreshes it.
                    surname = formState?.middleName
                    val empty = if (surname != null) surname.isEmpty() else false
                    if (surnameFlags != 0L) {
                        flags = flags or if (empty) 262144L else 131072L
                    }
                    surnameVisibility = if (empty) View.GONE else View.VISIBLE
                }
                val positionFlags = flags and 0x440aL
                if (positionFlags != 0L) {
                    position = formState?.position
                    val empty = if (position != null) position.isEmpty() else false
                    if (positionFlags != 0L) {
                        flags = flags or if (empty) 16777216L else 8388608L
                    }
                    positionVisibility = if (empty) View.GONE else View.VISIBLE
                }
                if ((flags and 0x500aL) != 0L && formState != null) {
                    evneVexName = formState.evneVexName
                }
                val lastNameFlags = flags and 0x404aL
                if (lastNameFlags != 0L) {
                    // lastName and the bodyLayout visibility come from bit 64 or a whole-state
                    // change, following the same empty rule as the other fields.
                    lastName = formState?.lastName
                    val empty = if (lastName != null) lastName.isEmpty() else false
                    if (lastNameFlags != 0L) {
                        flags = flags or if (empty) 4194304L else 2097152L
                    }
                    lastNameVisibility = if (empty) View.GONE else View.VISIBLE
                }
                val phoneFlags = flags and 0x402aL
                if (phoneFlags != 0L) {
                    // phoneInput shows the form state's login, so bit 32 is what refreshes it.
                    phone = formState?.login
                    val empty = if (phone != null) phone.isEmpty() else false
                    if (phoneFlags != 0L) {
                        flags = flags or if (empty) 67108864L else 33554432L
                    }
                    phoneVisibility = if (empty) View.GONE else View.VISIBLE
                }
            }
        }
        // Views are written only after every value is computed, each under the same mask used to
        // compute it, so a view is touched only when one of its inputs changed.
        if ((flags and 0x400cL) != 0L) {
            // Organization items go to itemsList with ItemPressHandler; trade object items go to
            // secondaryList with TradeObjectSelector.
            BindingAdapters.bindItems(this.itemsList, organizationItems as List<ListItem>?, pressHandler, null, false, false, null, null)
        }
        if ((flags and 0x4009L) != 0L) {
            BindingAdapters.bindItems(this.secondaryList, tradeObjectItems as List<ListItem>?, selector, null, false, false, null, null)
        }
        if ((flags and 0x4008L) != 0L) {
            this.avatarImage.setOnClickListener(imagePickListener)
            this.actionButton.setOnClickListener(confirmListener)
        }
        if ((flags and 0x401aL) != 0L) {
            BindingAdapters.setImageUrl(this.avatarImage, pictureUrl)
        }
        // Each text field and the layout it hides are set together: inn with contentLayout,
        // position with actionLayout, phone with footerLayout, last name with bodyLayout, first
        // name with headerLayout and surname with toolbarLayout.
        if ((flags and 0x420aL) != 0L) {
            TextViewBindingAdapter.setText(this.innInput, inn)
            this.contentLayout.setVisibility(innVisibility)
        }
        if ((flags and 0x440aL) != 0L) {
            TextViewBindingAdapter.setText(this.positionInput, position)
            this.actionLayout.setVisibility(positionVisibility)
        }
        if ((flags and 0x402aL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone)
            this.footerLayout.setVisibility(phoneVisibility)
        }
        if ((flags and 0x404aL) != 0L) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastName)
            this.bodyLayout.setVisibility(lastNameVisibility)
        }
        if ((flags and 0x408aL) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstName)
            this.headerLayout.setVisibility(firstNameVisibility)
        }
        if ((flags and 0x410aL) != 0L) {
            TextViewBindingAdapter.setText(this.surnameInput, surname)
            this.toolbarLayout.setVisibility(surnameVisibility)
        }
        // The click callbacks and text watchers are fixed objects, so they are attached only on a
        // full rebind. The watchers call organizationNameAttrChanged and evneVexNameAttrChanged,
        // which write the typed text back into the form state.
        if ((flags and 0x4000L) != 0L) {
            this.rootLayout.setOnClickListener(this.organizationClickCallback)
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.organizationNameAttrChanged)
            this.summaryLayout.setOnClickListener(this.tradeObjectClickCallback)
            TextViewBindingAdapter.setTextWatcher(this.summaryText, null, null, null, this.evneVexNameAttrChanged)
        }
        if ((flags and 0x480aL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, organizationName)
        }
        // The confirm button is enabled only when a form state exists and its selectionsReady is
        // true; otherwise it is set disabled.
        if ((flags and 0x600aL) != 0L) {
            this.actionButton.setEnabled(buttonEnabled)
        }
        if ((flags and 0x500aL) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, evneVexName)
        }
    }

    /**
     * Handles slot 0, the trade object items LiveData; field id 0 is a value change and raises bit
     * 1, which the trade object list mask 0x4009 includes.
     */
    fun updateDirtyForViewModel(fieldId: Int): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 1L }
        return true
    }

    /**
     * Any set bit, including the initial -1, means a pass is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 16384 is in every mask, so on its own it rebinds
            // everything and any other pending bit is redundant.
            this.dirtyFlags = 16384L
        }
        this.requestRebind()
    }

    /**
     * Slots match executeBindings: 0 is trade object items, 1 the form state and 2 organization
     * items. The casts only check the observable's type.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                return this.updateDirtyForViewModel(fieldId)
            }
            1 -> {
                observable as FormFieldsState?
                return this.updateDirtyForProperty(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                if (fieldId != 0) return false
                // Field id 0 is the organization items value change; it raises bit 4, which only
                // the organization list mask 0x400c includes.
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 4L }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 617 is the only variable id accepted, the same id setViewModel notifies.
        if (617 != variableId) return false
        this.setViewModel(variable as ProfileUserViewModel?)
        return true
    }

    /**
     * Bound as the trade object list's click handler. Its viewModel is set in executeBindings
     * before it is handed to the list, so the !! holds for clicks that come from that list.
     */
    class TradeObjectSelector : ItemClickCallback {
        var viewModel: ProfileUserViewModel? = null

        override fun onItemClick(view: View, itemViewModel: ListItem) {
            val viewModel = this.viewModel!!
            val item = itemViewModel as ProfileToItem
            val belroRex: List<EvneVexEntity>? = viewModel.belroRex
            // Matches by name, so the first belroRex entity with the clicked item's name wins. No
            // match, or a null belroRex, sets selectedTradeObject to null and skips the form
            // updates.
            val selected = belroRex?.firstOrNull { it.name == item.name }
            viewModel.selectedTradeObject = selected
            if (selected != null) {
                val name = selected.name
                val formState = viewModel.profileBindings
                // Writing and notifying evneVexName raises bit 4096, so summaryText shows the
                // picked name on the next pass.
                formState.evneVexName = name
                formState.notifyPropertyChanged(BR.evneVexName)
                formState.selectedEvneVexName = name
                // selectionsReady is set after rebuildSelections, so the button is enabled once a
                // trade object is picked, whatever rebuildSelections decided.
                viewModel.rebuildSelections()
                formState.selectionsReady = true
                formState.notifyPropertyChanged(BR.selectionsReady)
                // A new Event wrapping a plain object is posted to saveStatusView; postValue hands
                // it to the main thread, so observers see it after the current work there.
                viewModel.saveStatusView.postValue(Event(Any()))
            }
        }
    }

    class ItemPressHandler : ItemClickCallback {
        var viewModel: ProfileUserViewModel? = null

        override fun onItemClick(view: View, itemViewModel: ListItem) {
            val viewModel = this.viewModel!!
            // Runs the organization selection on Dispatchers.IO inside viewModelScope, so it does
            // not block the click and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.ProfileSelectOrganizationCoroutine(itemViewModel)
            }
        }
    }

    class ImagePickClickListener : View.OnClickListener {
        var viewModel: ProfileUserViewModel? = null

        override fun onClick(v: View) {
            val viewModel = this.viewModel!!
            viewModel.userContext.hasPermission(Permission.IMAGE_STORE)
        }
    }

    class ConfirmClickListener : View.OnClickListener {
        var viewModel: ProfileUserViewModel? = null

        override fun onClick(view: View?) {
            val viewModel = this.viewModel!!
            // Saving runs the same way, on Dispatchers.IO inside viewModelScope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.ProfileSaveCoroutine()
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots in the mapBindings array; of these, only slots 36 and 38 are read
         * by the constructor.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray()
        init {
            viewsWithIds.put(R.id.additionalImageSwitcher1, 36)
            viewsWithIds.put(R.id.additionalImageSwitcher2, 38)
            viewsWithIds.put(R.id.org_additional_name_title, 35)
            viewsWithIds.put(R.id.text_input_first_name, 27)
            viewsWithIds.put(R.id.personal_first_name_title, 26)
            viewsWithIds.put(R.id.personal_data, 21)
            viewsWithIds.put(R.id.text_input_inn, 31)
            viewsWithIds.put(R.id.organization_data, 34)
            viewsWithIds.put(R.id.text_input_last_name, 25)
            viewsWithIds.put(R.id.personal_inn_title, 30)
            viewsWithIds.put(R.id.text_input_position, 33)
            viewsWithIds.put(R.id.personal_position_title, 32)
            viewsWithIds.put(R.id.text_input_surname, 29)
            viewsWithIds.put(R.id.personal_last_name_title, 24)
            viewsWithIds.put(R.id.text_input_phone, 23)
            viewsWithIds.put(R.id.personal_phone_number_title, 22)
            viewsWithIds.put(R.id.personal_surname_title, 28)
            viewsWithIds.put(R.id.to_additional_name_title, 37)
        }
    }
}
