/*
 * Binds a NomenclatureCreateViewModel and its NomenclatureFormState to a long item-creation form
 * of check boxes, text fields, dropdown layouts, an image and buttons. Changes reported by the
 * form state (local field 0) and by the view model's loading flag (local field 1) become bits of
 * the 64-bit mDirtyFlags. executeBindings reads each value only when a mask containing its bit is
 * dirty. User edits flow back through inverse listeners that write formState properties. Dropdown
 * choices and clicks go through small listener and callback classes, each holding a view model
 * that executeBindings assigns before attaching them.
 */
package app.binding2

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.db.entity.UnitEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.Event
import app.base.ValueCallback
import app.callback.ClickCallback
import app.format.BindingAdapters
import app.nomenclature.create.NomenclatureCreateViewModel
import app.nomenclature.create.NomenclatureFormState
import app.nomenclature.create.NomenclatureCreateToNomenclaturePictureAction
import app.nomenclature.create.process
import app.nomenclature.create.weightedClick
import app.nomenclature.create.selectAgentType
import kotlinx.coroutines.launch

/**
 * Typed views from fixed slots of the 44-slot bindings array go to the superclass, and slot 0 is
 * the root ScrollView. Slots 17, 22, 24, 28, 32, 35 and 37 become fields in init, and slots 40 to
 * 43 are the views found through sViewsWithIds. ClickCallback.Listener lets the two header
 * callbacks report clicks to onCallbackClick.
 */
class FragmentNomenclatureCreateBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentNomenclatureCreateBinding(
    bindingComponent, root, bindings[15] as ConstraintLayout,
    bindings[43] as ConstraintLayout,
    bindings[41] as ImageSwitcher,
    bindings[42] as ImageSwitcher,
    bindings[14] as ConstraintLayout,
    bindings[39] as Button,
    bindings[30] as CheckBox,
    bindings[18] as CheckBox,
    bindings[29] as CheckBox,
    bindings[4] as CheckBox,
    bindings[13] as CheckBox,
    bindings[10] as EditText,
    bindings[6] as TextInputEditText,
    bindings[20] as TextInputEditText,
    bindings[3] as EditText,
    bindings[12] as EditText,
    bindings[26] as TextInputEditText,
    bindings[8] as EditText,
    bindings[1] as SimpleDraweeView,
    bindings[33] as ConstraintLayout,
    bindings[38] as Button,
    bindings[34] as TextInputLayout,
    bindings[5] as TextInputLayout,
    bindings[36] as TextInputLayout,
    bindings[31] as TextInputLayout,
    bindings[19] as TextInputLayout,
    bindings[16] as TextInputLayout,
    bindings[2] as TextInputLayout,
    bindings[11] as TextInputLayout,
    bindings[23] as TextInputLayout,
    bindings[25] as TextInputLayout,
    bindings[27] as TextInputLayout,
    bindings[9] as TextInputLayout,
    bindings[21] as TextInputLayout,
    bindings[7] as TextInputLayout
), ClickCallback.Listener {

    /**
     * Maps the inflated hierarchy into 44 slots before the private constructor unpacks them.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 44, null, sViewsWithIds)
    )

    /**
     * These instances are created by the first pass that needs them and reused afterwards. Later
     * passes only swap the view model they act on.
     */
    var actionClickListener: ActionButtonClickListener? = null
    var nomenclatureTypeCallback: NomenclatureTypeSelectedCallback? = null
    var vatCallback: VatSelectedCallback? = null
    var goodsKindCallback: GoodsKindSelectedCallback? = null
    var weightedClickListener: WeightedClickListener? = null
    var imageClickListener: ImageClickListener? = null
    var unitCallback: UnitSelectedCallback? = null
    var markTypeCallback: MarkTypeSelectedCallback? = null
    var contractorCallback: ContractorSelectedCallback? = null
    var saveClickListener: SaveClickListener? = null
    var agentTypeCallback: AgentTypeSelectedCallback? = null

    /**
     * Each inverse listener reads one view's current value and copies it into a formState
     * property, and does nothing while data or its formState is null. Most of them then notify a
     * field id, which onChangeFormState turns into a dirty bit so the matching block of
     * executeBindings runs again. This one writes firstCheckBox into detailsVisible.
     */
    val exciseCheckedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = firstCheckBox.isChecked
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.detailsVisible = checked
                    // Id 25 sets bit 0x1000000000 in onChangeFormState, which re-checks
                    // firstCheckBox.
                    formState.notifyPropertyChanged(25)
                }
            }
        }
    }

    /**
     * Writes secondCheckBox into enabledFlag. Id 379 sets bit 0x200000, which guards the
     * setChecked for secondCheckBox.
     */
    val prescriptionCheckedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = secondCheckBox.isChecked
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.enabledFlag = checked
                    formState.notifyPropertyChanged(379)
                }
            }
        }
    }

    /**
     * Writes thirdCheckBox into contractorsLoaded and notifies no id. thirdCheckBox is re-read
     * from contractorsLoaded on bit 0x800000000 (field 621) or on a data, formState or full
     * refresh.
     */
    val weightedCheckedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = thirdCheckBox.isChecked
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.contractorsLoaded = checked
                }
            }
        }
    }

    /**
     * Writes fourthCheckBox into editable. Id 222 sets bit 0x80, which guards the setChecked for
     * fourthCheckBox.
     */
    val focusedCheckedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = fourthCheckBox.isChecked
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.editable = checked
                    formState.notifyPropertyChanged(222)
                }
            }
        }
    }

    /**
     * Writes fifthCheckBox into evneVexPrice. Id 595 sets bit 0x20000, which guards the setChecked
     * for fifthCheckBox.
     */
    val allowDiscountCheckedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = fifthCheckBox.isChecked
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.evneVexPrice = checked
                    formState.notifyPropertyChanged(595)
                }
            }
        }
    }

    /**
     * Typing into nameInput clears gtin (id 60, bit 0x100), which refreshes phoneLayout's error.
     * It stores the text in errorText (id 59, bit 0x200), which re-sets nameInput's own text.
     */
    val barcodeTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.gtin = ""
                    formState.notifyPropertyChanged(60)
                    formState.errorText = text
                    formState.notifyPropertyChanged(59)
                }
            }
        }
    }

    /**
     * phoneInput's text goes to description with no notification. phoneInput is re-set from
     * description on bit 0x2000000 (field 244).
     */
    val gtinTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(phoneInput)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.description = text
                }
            }
        }
    }

    /**
     * Editing emailEdit clears article (id 306, bit 0x10), which redoes countryLayout's error. It
     * stores the text in price (id 305, bit 0x20), which re-sets emailEdit's text.
     */
    val nameTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailEdit)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.article = ""
                    formState.notifyPropertyChanged(306)
                    formState.price = text
                    formState.notifyPropertyChanged(305)
                }
            }
        }
    }

    /**
     * cityInput writes nomenclatureCode with no notification. cityInput and genderLayout's error
     * flag refresh on bit 0x40000000 (field 416).
     */
    val quantityTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(cityInput)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.nomenclatureCode = text
                }
            }
        }
    }

    /**
     * Editing zipEdit clears agentInn (id 530, bit 0x400), which redoes extraLayout's error. It
     * stores nomenclatureName (id 529, bit 0x800), which re-sets zipEdit's text.
     */
    val shortNameTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(zipEdit)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.agentInn = ""
                    formState.notifyPropertyChanged(530)
                    formState.nomenclatureName = text
                    formState.notifyPropertyChanged(529)
                }
            }
        }
    }

    /**
     * editMarkType's text goes to unitType. Id 300 sets bit 0x100000, which re-sets editMarkType
     * from unitType.
     */
    val markTypeTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(editMarkType)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.unitType = text
                    formState.notifyPropertyChanged(300)
                }
            }
        }
    }

    /**
     * Editing editVendorCode clears vendorCodeError (id 614, bit 0x4000000), which redoes
     * promoLayout's error. It stores measureUnit (id 613, bit 0x8000000), which re-sets
     * editVendorCode's text.
     */
    val vendorCodeTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(editVendorCode)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.vendorCodeError = ""
                    formState.notifyPropertyChanged(614)
                    formState.measureUnit = text
                    formState.notifyPropertyChanged(613)
                }
            }
        }
    }

    /**
     * editPrice writes weightedUnit with no notification. editPrice is re-set from weightedUnit on
     * bit 0x20000000 (field 363).
     */
    val priceTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(editPrice)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.weightedUnit = text
                }
            }
        }
    }

    /**
     * Trace: id 127 sets bit 0x40000000000, which passes mask 0x840000000005 and clears
     * emailLayout's error. Id 30 sets bit 0x10000000000, which passes 0x810000000005 and re-sets
     * editAgentType's text from agentType.
     */
    val agentTypeTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(editAgentType)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.errorMessage = ""
                    formState.notifyPropertyChanged(127)
                    formState.agentType = text
                    formState.notifyPropertyChanged(30)
                }
            }
        }
    }

    /**
     * editContractor writes searchText with no notification. Its text is re-set on bit
     * 0x100000000000, which is field 128 and is notified by ContractorSelectedCallback.
     */
    val contractorNameTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(editContractor)
            val viewModel = data
            if (viewModel != null) {
                val formState = viewModel.formState
                if (formState != null) {
                    formState.searchText = text
                }
            }
        }
    }

    /**
     * Bits 0 to 47 mark pending changes: bit 0 is formState as a whole, bit 1 is loading, and bit
     * 2 is data. Bits 3 to 46 are single formState properties, mapped in onChangeFormState, and
     * bit 47 is a full refresh. Higher bits are only added to the local copy during
     * executeBindings. The field starts as all ones until init's invalidateAll replaces it.
     */
    var mDirtyFlags: Long = -1L

    /**
     * These views come from slots 17, 22, 24, 28, 32, 35 and 37 and are assigned in init rather
     * than held by the superclass.
     */
    val editMarkType: TextInputEditText
    val editVendorCode: TextInputEditText
    val editPrice: TextInputEditText
    val editUnit: EditText
    val editGoodsKind: TextInputEditText
    val editAgentType: TextInputEditText
    val editContractor: TextInputEditText
    /**
     * Click callbacks for the two section headers, built in init with source ids 2 and 1.
     */
    val contractorHeaderClickCallback: ClickCallback?
    val additionalHeaderClickCallback: ClickCallback?

    init {
        // Tags are cleared once the views are mapped, and setRootTag ties this binding to its
        // root. Both header callbacks exist before invalidateAll schedules the first full bind,
        // which attaches them.
        firstLayout.tag = null
        thirdLayout.tag = null
        saveButton.tag = null
        firstCheckBox.tag = null
        secondCheckBox.tag = null
        thirdCheckBox.tag = null
        fourthCheckBox.tag = null
        fifthCheckBox.tag = null
        firstEdit.tag = null
        nameInput.tag = null
        phoneInput.tag = null
        emailEdit.tag = null
        addressEdit.tag = null
        cityInput.tag = null
        zipEdit.tag = null
        avatarImage.tag = null
        contentLayout.tag = null
        (bindings[0] as ScrollView).tag = null
        editMarkType = bindings[17] as TextInputEditText
        editMarkType.tag = null
        editVendorCode = bindings[22] as TextInputEditText
        editVendorCode.tag = null
        editPrice = bindings[24] as TextInputEditText
        editPrice.tag = null
        editUnit = bindings[28] as EditText
        editUnit.tag = null
        editGoodsKind = bindings[32] as TextInputEditText
        editGoodsKind.tag = null
        editAgentType = bindings[35] as TextInputEditText
        editAgentType.tag = null
        editContractor = bindings[37] as TextInputEditText
        editContractor.tag = null
        confirmButton.tag = null
        nameLayout.tag = null
        phoneLayout.tag = null
        emailLayout.tag = null
        addressLayout.tag = null
        cityLayout.tag = null
        zipLayout.tag = null
        countryLayout.tag = null
        stateLayout.tag = null
        birthLayout.tag = null
        genderLayout.tag = null
        passportLayout.tag = null
        noteLayout.tag = null
        promoLayout.tag = null
        extraLayout.tag = null
        setRootTag(root)
        contractorHeaderClickCallback = ClickCallback(this, 2)
        additionalHeaderClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Source id 1, the callback on thirdLayout, toggles firstSwitcher and firstLayout. Id 2, the
     * callback on contentLayout, toggles secondSwitcher and secondLayout. Any other id, or a null
     * data, does nothing.
     */
    override fun onCallbackClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = data
                if (viewModel != null) {
                    viewModel.toggleContent(
                        root.context, secondSwitcher, secondLayout
                    )
                }
            }
        } else {
            val viewModel = data
            if (viewModel != null) {
                viewModel.toggleContent(root.context, firstSwitcher, firstLayout)
            }
        }
    }

    /**
     * Bit 4 is part of the masks of every block that reads the view model or its formState. Id 617
     * is the one setVariable accepts.
     */
    override fun setData(viewModel: NomenclatureCreateViewModel?) {
        data = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Each formState id maps to exactly one dirty bit, from id 0 at bit 0x1 to id 388 at bit
     * 0x400000000000. An unknown id returns false and schedules nothing. Example:
     * VatSelectedCallback notifies 609 and 503, setting 0x1000 and 0x4000, so noteLayout's error
     * and firstEdit's text are redone.
     */
    fun onChangeFormState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        if (fieldId == 254) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        if (fieldId == 306) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        if (fieldId == 305) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        if (fieldId == 242) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        }
        if (fieldId == 222) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        if (fieldId == 60) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        }
        if (fieldId == 59) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            return true
        }
        if (fieldId == 530) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            return true
        }
        if (fieldId == 529) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            return true
        }
        if (fieldId == 609) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
            return true
        }
        if (fieldId == 610) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
            return true
        }
        if (fieldId == 503) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
            return true
        }
        if (fieldId == 348) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
            return true
        }
        if (fieldId == 347) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
            return true
        }
        if (fieldId == 595) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            return true
        }
        if (fieldId == 14) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            return true
        }
        if (fieldId == 302) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
            return true
        }
        if (fieldId == 300) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
            return true
        }
        if (fieldId == 379) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
            return true
        }
        if (fieldId == 378) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
            return true
        }
        if (fieldId == 246) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
            return true
        }
        if (fieldId == 245) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
            return true
        }
        if (fieldId == 244) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
            return true
        }
        if (fieldId == 614) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000L }
            return true
        }
        if (fieldId == 613) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000L }
            return true
        }
        if (fieldId == 364) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000L }
            return true
        }
        if (fieldId == 363) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000L }
            return true
        }
        if (fieldId == 416) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000L }
            return true
        }
        if (fieldId == 417) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000L }
            return true
        }
        if (fieldId == 600) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000000L }
            return true
        }
        if (fieldId == 601) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000000L }
            return true
        }
        if (fieldId == 599) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000000L }
            return true
        }
        if (fieldId == 621) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000000L }
            return true
        }
        if (fieldId == 25) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000000L }
            return true
        }
        if (fieldId == 241) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000000L }
            return true
        }
        if (fieldId == 240) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000000000L }
            return true
        }
        if (fieldId == 34) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000000000L }
            return true
        }
        if (fieldId == 30) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000000000L }
            return true
        }
        if (fieldId == 130) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000000000L }
            return true
        }
        if (fieldId == 127) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000000000L }
            return true
        }
        if (fieldId == 129) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000000000L }
            return true
        }
        if (fieldId == 128) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000000000L }
            return true
        }
        if (fieldId == 69) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000000000L }
            return true
        }
        if (fieldId == 388) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000000000L }
            return true
        }
        return false
    }

    /**
     * Works in two phases. First, under masks, it reads values and prepares listeners into locals;
     * then it writes each view whose mask is dirty. The flags are taken and zeroed under the lock,
     * so changes made during the pass schedule another one. Phase one may OR branch bits above bit
     * 47 into the local copy. Of these, bit 0x4000000000000 later enables the lockedFlag read.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = data
        var additionalContractorVisibility = 0
        var weightedClickListener: WeightedClickListener? = null
        var imageClickListener: ImageClickListener? = null
        var discountVisibility = 0
        var isGroup = false
        var agentTypeCallback: AgentTypeSelectedCallback? = null
        var nomenclatureTypeCallback: NomenclatureTypeSelectedCallback? = null
        var actionClickListener: ActionButtonClickListener? = null
        var formState: NomenclatureFormState? = null
        var excise = false
        var barcode: String? = null
        var markType: String? = null
        var agentTypes: List<String>? = null
        var quantity: String? = null
        var goodsKinds: List<String?>? = null
        var vatError: String? = null
        var nomenclatureTypes: List<String>? = null
        var markTypes: List<String>? = null
        var shortNameErrorEnabled = false
        var shortNameError: String? = null
        var focusedText: String? = null
        var units: List<String?>? = null
        var contractorNames: List<String?>? = null
        var gtin: String? = null
        var prescriptionVisibility = View.VISIBLE
        var weighted = false
        var quantityErrorEnabled = false
        var barcodeError: String? = null
        var vatList: List<String>? = null
        var actionText: String? = null
        var price: String? = null
        var vatErrorEnabled = false
        var priceError: String? = null
        var vendorCode: String? = null
        var agentType: String? = null
        var barcodeErrorEnabled = false
        var nameError: String? = null
        var name: String? = null
        var selectedVat: String? = null
        var contractorName: String? = null
        var priceErrorEnabled = false
        var gtinError: String? = null
        var nameErrorEnabled = false
        var gtinErrorEnabled = false
        var nomenclatureType: String? = null
        var unit: String? = null
        var image: Bitmap? = null
        var contractorError: String? = null
        var quantityError: String? = null
        var prescription = false
        var goodsKind: String? = null
        var unitError: String? = null
        var focused = false
        var gtinHint: String? = null
        var allowDiscount = false
        var unitErrorEnabled = false
        var vendorCodeError: String? = null
        var vendorCodeErrorEnabled = false
        var contractorEnabled = false
        var vatCallback: VatSelectedCallback? = null
        var goodsKindCallback: GoodsKindSelectedCallback? = null
        var unitCallback: UnitSelectedCallback? = null
        var markTypeCallback: MarkTypeSelectedCallback? = null
        var contractorCallback: ContractorSelectedCallback? = null
        var notLoading = false
        var priceVisibility = 0
        var imageUri: String? = null
        var additionalVisibility = View.VISIBLE
        var saveClickListener: SaveClickListener? = null
        var gtinVisibility = 0
        var groupHiddenVisibility = 0
        var shortName: String? = null
        // 0xffffffffffff covers bits 0 to 47. If none of them is set, phase one is skipped and no
        // view-update block runs.
        if ((0xffffffffffffL and dirtyFlags) != 0L) {
            // Bits 4 and 47 (data set, full refresh) guard the visibilities and click listeners
            // that depend only on the view model. With a null data these locals stay null or 0, so
            // the later block detaches the listeners and makes those views visible.
            if ((dirtyFlags and 0x800000000004L) != 0L && viewModel != null) {
                priceVisibility = viewModel.getWeightedVisibility()
                gtinVisibility = viewModel.getGtinVisibility()
                additionalContractorVisibility = viewModel.getAgentsVisibility()
                actionClickListener = this.actionClickListener
                if (actionClickListener == null) {
                    actionClickListener = ActionButtonClickListener()
                    this.actionClickListener = actionClickListener
                }
                actionClickListener.viewModel = viewModel
                imageUri = viewModel.getPictureUrl(root.context)
                weightedClickListener = this.weightedClickListener
                if (weightedClickListener == null) {
                    weightedClickListener = WeightedClickListener()
                    this.weightedClickListener = weightedClickListener
                }
                weightedClickListener.viewModel = viewModel
                imageClickListener = this.imageClickListener
                if (imageClickListener == null) {
                    imageClickListener = ImageClickListener()
                    this.imageClickListener = imageClickListener
                }
                imageClickListener.viewModel = viewModel
                discountVisibility = viewModel.getCreateVisibility()
                saveClickListener = this.saveClickListener
                if (saveClickListener == null) {
                    saveClickListener = SaveClickListener()
                    this.saveClickListener = saveClickListener
                }
                saveClickListener.viewModel = viewModel
            }
            // This mask is reused below for subjectItems, so the type dropdown's list and its
            // callback always come from the same pass.
            val nomenclatureTypeMask = dirtyFlags and 0x800000008005L
            if (nomenclatureTypeMask != 0L && viewModel != null) {
                nomenclatureTypeCallback = this.nomenclatureTypeCallback
                if (nomenclatureTypeCallback == null) {
                    nomenclatureTypeCallback = NomenclatureTypeSelectedCallback()
                    this.nomenclatureTypeCallback = nomenclatureTypeCallback
                }
                nomenclatureTypeCallback.viewModel = viewModel
            }
            // 0xfffffffffffd excludes only bit 1, so a change to loading alone does not re-read
            // formState.
            if ((dirtyFlags and 0xfffffffffffdL) != 0L) {
                formState = viewModel?.formState
                // Registers formState as local field 0 so its notifications reach onFieldChange. A
                // replaced or null formState takes over the registration.
                updateRegistration(0, formState)
                if ((dirtyFlags and 0x800000000805L) != 0L && formState != null) {
                    shortName = formState.nomenclatureName
                }
                if ((dirtyFlags and 0x802000000005L) != 0L && formState != null) {
                    goodsKinds = formState.agentNames
                }
                if ((dirtyFlags and 0x808000000005L) != 0L && formState != null) {
                    agentTypes = formState.agentTypeItems
                }
                if ((dirtyFlags and 0x800000100005L) != 0L && formState != null) {
                    markType = formState.unitType
                }
                if ((dirtyFlags and 0x800040000005L) != 0L) {
                    quantity = formState?.nomenclatureCode
                    // Error flags are true when the text is null or non-empty: null gives !(false)
                    // = true, "" gives false and "x" gives true.
                    quantityErrorEnabled = !(quantity?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x800000001005L) != 0L) {
                    vatError = formState?.titleError
                    vatErrorEnabled = !(vatError?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x801000000005L) != 0L && formState != null) {
                    excise = formState.detailsVisible
                }
                if (nomenclatureTypeMask != 0L && formState != null) {
                    nomenclatureTypes = formState.subjectItems
                }
                if ((dirtyFlags and 0x800000080005L) != 0L && formState != null) {
                    markTypes = formState.markTypeItems
                }
                if ((dirtyFlags and 0x800000000405L) != 0L) {
                    shortNameError = formState?.agentInn
                    shortNameErrorEnabled = !(shortNameError?.isEmpty() ?: false)
                }
                // 8 is View.GONE.
                val hiddenVisibility = 8
                val additionalMask = dirtyFlags and 0x800000040005L
                // visibleFlag (field 14, bit 0x40000) decides firstLayout's visibility. A null
                // formState counts as false and hides it.
                if (additionalMask != 0L) {
                    val additionalVisible = formState?.visibleFlag ?: false
                    if (additionalMask != 0L) {
                        dirtyFlags = dirtyFlags or if (additionalVisible) 36028797018963968L else 18014398509481984L
                    }
                    additionalVisibility = if (!additionalVisible) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x800200000005L) != 0L && formState != null) {
                    units = formState.contractorItems
                }
                if ((dirtyFlags and 0x820000000005L) != 0L && formState != null) {
                    contractorNames = formState.contractorNames
                }
                if ((dirtyFlags and 0x800002000005L) != 0L && formState != null) {
                    gtin = formState.description
                }
                // marked (field 378, bit 0x400000) shows or hides secondCheckBox. A null formState
                // hides it.
                val prescriptionMask = dirtyFlags and 0x800000400005L
                if (prescriptionMask != 0L) {
                    val prescriptionVisible = formState?.marked ?: false
                    if (prescriptionMask != 0L) {
                        dirtyFlags = dirtyFlags or if (prescriptionVisible) 562949953421312L else 281474976710656L
                    }
                    prescriptionVisibility = if (!prescriptionVisible) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x800800000005L) != 0L && formState != null) {
                    weighted = formState.contractorsLoaded
                }
                if ((dirtyFlags and 0x800000000105L) != 0L) {
                    barcodeError = formState?.gtin
                    barcodeErrorEnabled = !(barcodeError?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x800000002005L) != 0L && formState != null) {
                    vatList = formState.vatItems
                }
                if ((dirtyFlags and 0xa00000000005L) != 0L && formState != null) {
                    actionText = formState.createLabel
                }
                if ((dirtyFlags and 0x800020000005L) != 0L && formState != null) {
                    price = formState.weightedUnit
                }
                if ((dirtyFlags and 0x800010000005L) != 0L) {
                    priceError = formState?.weightedUnitError
                    priceErrorEnabled = !(priceError?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x800008000005L) != 0L && formState != null) {
                    vendorCode = formState.measureUnit
                }
                if ((dirtyFlags and 0x810000000005L) != 0L && formState != null) {
                    agentType = formState.agentType
                }
                if ((dirtyFlags and 0x800000000015L) != 0L) {
                    nameError = formState?.article
                    nameErrorEnabled = !(nameError?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x800000000025L) != 0L && formState != null) {
                    name = formState.price
                }
                if ((dirtyFlags and 0x800000004005L) != 0L && formState != null) {
                    selectedVat = formState.title
                }
                if ((dirtyFlags and 0x900000000005L) != 0L && formState != null) {
                    contractorName = formState.searchText
                }
                if ((dirtyFlags and 0x800001000005L) != 0L) {
                    gtinError = formState?.errorCode
                    gtinErrorEnabled = !(gtinError?.isEmpty() ?: false)
                }
                // formState.loading (field 242, bit 0x40) is read as isGroup. Bit 0x400000000000
                // (field 388) is also in groupMask. It re-evaluates the save button without
                // redoing the group-hidden views, which need 0x800000000045.
                val groupMask = dirtyFlags and 0xc00000000045L
                if (groupMask != 0L) {
                    isGroup = formState?.loading ?: false
                    if (groupMask != 0L) {
                        // Bit 0x4000000000000 marks the non-group case, which is what lets the
                        // lockedFlag read below happen.
                        if (isGroup) {
                            dirtyFlags = dirtyFlags or 0x8000000000000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000000000000L
                        }
                    }
                    if ((dirtyFlags and 0x800000000045L) != 0L) {
                        dirtyFlags = dirtyFlags or if (isGroup) 720575940379279360L else 360287970189639680L
                    }
                    if ((dirtyFlags and 0x800000000045L) != 0L) {
                        // Not a group gives 0, visible; a group gives 8, gone. The fourthCheckBox
                        // label switches between the group and item strings.
                        groupHiddenVisibility = if (!isGroup) 0 else hiddenVisibility
                        focusedText = fourthCheckBox.resources
                            .getString(if (isGroup) R.string.focused_group else R.string.focused_nomenclature)
                    }
                }
                if ((dirtyFlags and 0x800000010005L) != 0L && formState != null) {
                    nomenclatureType = formState.subtitle
                }
                if ((dirtyFlags and 0x800400000005L) != 0L && formState != null) {
                    unit = formState.selectedAgent
                }
                // 0x80000000000d adds bit 3 (field 254) to the usual 0x5, so only a barcodeImage
                // notification refreshes the bitmap alone.
                if ((dirtyFlags and 0x80000000000dL) != 0L && formState != null) {
                    image = formState.barcodeImage
                }
                if ((dirtyFlags and 0x840000000005L) != 0L && formState != null) {
                    contractorError = formState.errorMessage
                }
                if ((dirtyFlags and 0x800080000005L) != 0L && formState != null) {
                    quantityError = formState.nomenclatureCodeError
                }
                if ((dirtyFlags and 0x800000200005L) != 0L && formState != null) {
                    prescription = formState.enabledFlag
                }
                if ((dirtyFlags and 0x804000000005L) != 0L && formState != null) {
                    goodsKind = formState.hint
                }
                if ((dirtyFlags and 0x800100000005L) != 0L) {
                    unitError = formState?.unitError
                    unitErrorEnabled = !(unitError?.isEmpty() ?: false)
                }
                if ((dirtyFlags and 0x800000000085L) != 0L && formState != null) {
                    focused = formState.editable
                }
                if ((dirtyFlags and 0x800000800005L) != 0L && formState != null) {
                    gtinHint = formState.gtinLabel
                }
                if ((dirtyFlags and 0x800000020005L) != 0L && formState != null) {
                    allowDiscount = formState.evneVexPrice
                }
                if ((dirtyFlags and 0x800004000005L) != 0L) {
                    vendorCodeError = formState?.vendorCodeError
                    vendorCodeErrorEnabled = !(vendorCodeError?.isEmpty() ?: false)
                }
                // contractorsAvailable (field 129, bit 0x80000000000) enables or disables
                // emailLayout.
                if ((dirtyFlags and 0x880000000005L) != 0L && formState != null) {
                    contractorEnabled = formState.contractorsAvailable
                }
                if ((dirtyFlags and 0x800000000205L) != 0L && formState != null) {
                    barcode = formState.errorText
                }
            }
            // Each dropdown callback is prepared under the same mask as the list it is paired with
            // in phase two.
            if ((dirtyFlags and 0x800000002005L) != 0L && viewModel != null) {
                vatCallback = this.vatCallback
                if (vatCallback == null) {
                    vatCallback = VatSelectedCallback()
                    this.vatCallback = vatCallback
                }
                vatCallback.viewModel = viewModel
            }
            if ((dirtyFlags and 0x802000000005L) != 0L && viewModel != null) {
                goodsKindCallback = this.goodsKindCallback
                if (goodsKindCallback == null) {
                    goodsKindCallback = GoodsKindSelectedCallback()
                    this.goodsKindCallback = goodsKindCallback
                }
                goodsKindCallback.viewModel = viewModel
            }
            if ((dirtyFlags and 0x800200000005L) != 0L && viewModel != null) {
                unitCallback = this.unitCallback
                if (unitCallback == null) {
                    unitCallback = UnitSelectedCallback()
                    this.unitCallback = unitCallback
                }
                unitCallback.viewModel = viewModel
            }
            if ((dirtyFlags and 0x800000080005L) != 0L && viewModel != null) {
                markTypeCallback = this.markTypeCallback
                if (markTypeCallback == null) {
                    markTypeCallback = MarkTypeSelectedCallback()
                    this.markTypeCallback = markTypeCallback
                }
                markTypeCallback.viewModel = viewModel
            }
            if ((dirtyFlags and 0x820000000005L) != 0L && viewModel != null) {
                contractorCallback = this.contractorCallback
                if (contractorCallback == null) {
                    contractorCallback = ContractorSelectedCallback()
                    this.contractorCallback = contractorCallback
                }
                contractorCallback.viewModel = viewModel
            }
            // The view model's loading flag is observed as local field 1. A null data or loading
            // counts as not loading, which leaves saveButton clickable.
            val loadingMask = dirtyFlags and 0x800000000006L
            if (loadingMask != 0L) {
                val loading: ObservableBoolean? = viewModel?.loading
                updateRegistration(1, loading)
                val loadingValue = loading?.get() ?: false
                if (loadingMask != 0L) {
                    dirtyFlags = dirtyFlags or if (loadingValue) 9007199254740992L else 4503599627370496L
                }
                notLoading = !loadingValue
            }
            if ((dirtyFlags and 0x808000000005L) != 0L && viewModel != null) {
                agentTypeCallback = this.agentTypeCallback
                if (agentTypeCallback == null) {
                    agentTypeCallback = AgentTypeSelectedCallback()
                    this.agentTypeCallback = agentTypeCallback
                }
                agentTypeCallback.viewModel = viewModel
            }
        }
        var showSaveButton: Boolean
        val notLocked: Boolean
        // lockedFlag is read only when the group check found a non-group item. Otherwise notLocked
        // stays false and is ignored.
        if ((dirtyFlags and 0x4000000000000L) != 0L) {
            val locked = formState?.lockedFlag ?: false
            showSaveButton = true
            notLocked = !locked
        } else {
            showSaveButton = true
            notLocked = false
        }
        val saveVisibilityMask = dirtyFlags and 0xc00000000045L
        var saveButtonVisibility = 0
        // Trace: a non-group item with lockedFlag true gives notLocked false, so showSaveButton
        // becomes false and toVisibility receives true. A non-group unlocked item and any group
        // keep showSaveButton true. A null data sets visibility 0.
        if (saveVisibilityMask != 0L) {
            if (!isGroup) {
                showSaveButton = notLocked
            }
            saveButtonVisibility = if (viewModel != null) {
                with(NomenclatureCreateViewModel) { (!showSaveButton).toVisibility() }
            } else {
                0
            }
        }
        if ((dirtyFlags and 0x800000040005L) != 0L) {
            firstLayout.visibility = additionalVisibility
        }
        // Bit 47 alone, a full refresh, attaches both header callbacks and every inverse listener,
        // so each is installed once.
        if ((dirtyFlags and 0x800000000000L) != 0L) {
            thirdLayout.setOnClickListener(additionalHeaderClickCallback)
            CompoundButtonBindingAdapter.setListeners(firstCheckBox, null, exciseCheckedListener)
            CompoundButtonBindingAdapter.setListeners(secondCheckBox, null, prescriptionCheckedListener)
            CompoundButtonBindingAdapter.setListeners(thirdCheckBox, null, weightedCheckedListener)
            CompoundButtonBindingAdapter.setListeners(fourthCheckBox, null, focusedCheckedListener)
            CompoundButtonBindingAdapter.setListeners(fifthCheckBox, null, allowDiscountCheckedListener)
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, barcodeTextListener)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, gtinTextListener)
            TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, nameTextListener)
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, quantityTextListener)
            TextViewBindingAdapter.setTextWatcher(zipEdit, null, null, null, shortNameTextListener)
            contentLayout.setOnClickListener(contractorHeaderClickCallback)
            TextViewBindingAdapter.setTextWatcher(editMarkType, null, null, null, markTypeTextListener)
            TextViewBindingAdapter.setTextWatcher(editVendorCode, null, null, null, vendorCodeTextListener)
            TextViewBindingAdapter.setTextWatcher(editPrice, null, null, null, priceTextListener)
            TextViewBindingAdapter.setTextWatcher(editAgentType, null, null, null, agentTypeTextListener)
            TextViewBindingAdapter.setTextWatcher(editContractor, null, null, null, contractorNameTextListener)
        }
        // The group case hides thirdLayout, two check boxes and most input layouts together with
        // one value.
        if ((dirtyFlags and 0x800000000045L) != 0L) {
            thirdLayout.visibility = groupHiddenVisibility
            firstCheckBox.visibility = groupHiddenVisibility
            thirdCheckBox.visibility = groupHiddenVisibility
            TextViewBindingAdapter.setText(fourthCheckBox, focusedText)
            nameLayout.visibility = groupHiddenVisibility
            phoneLayout.visibility = groupHiddenVisibility
            emailLayout.visibility = groupHiddenVisibility
            addressLayout.visibility = groupHiddenVisibility
            zipLayout.visibility = groupHiddenVisibility
            stateLayout.visibility = groupHiddenVisibility
            genderLayout.visibility = groupHiddenVisibility
            passportLayout.visibility = groupHiddenVisibility
            noteLayout.visibility = groupHiddenVisibility
            promoLayout.visibility = groupHiddenVisibility
            extraLayout.visibility = groupHiddenVisibility
        }
        // With a null data the listener locals are null, so these calls detach the listeners.
        if ((dirtyFlags and 0x800000000004L) != 0L) {
            BindingAdapters.bindClickListener(saveClickListener, saveButton)
            thirdCheckBox.setOnClickListener(weightedClickListener)
            fifthCheckBox.visibility = discountVisibility
            avatarImage.setOnClickListener(imageClickListener)
            BindingAdapters.loadImage(avatarImage, imageUri)
            contentLayout.visibility = additionalContractorVisibility
            confirmButton.setOnClickListener(actionClickListener)
            cityLayout.visibility = gtinVisibility
            birthLayout.visibility = priceVisibility
        }
        // SaveClickListener sets loading to true, onFieldChange turns that into bit 2, and this
        // block then makes saveButton unclickable until loading is reset.
        if ((0x800000000006L and dirtyFlags) != 0L) {
            saveButton.isClickable = notLoading
        }
        if (saveVisibilityMask != 0L) {
            saveButton.visibility = saveButtonVisibility
        }
        if ((dirtyFlags and 0x801000000005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstCheckBox, excise)
        }
        if ((0x800000200005L and dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondCheckBox, prescription)
        }
        if ((dirtyFlags and 0x800000400005L) != 0L) {
            secondCheckBox.visibility = prescriptionVisibility
        }
        if ((dirtyFlags and 0x800800000005L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(thirdCheckBox, weighted)
        }
        if ((0x800000000085L and dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fourthCheckBox, focused)
        }
        if ((0x800000020005L and dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(fifthCheckBox, allowDiscount)
        }
        if ((dirtyFlags and 0x800000004005L) != 0L) {
            TextViewBindingAdapter.setText(firstEdit, selectedVat)
        }
        if ((0x800000000205L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(nameInput, barcode)
        }
        if ((dirtyFlags and 0x800002000005L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, gtin)
        }
        if ((dirtyFlags and 0x800000000025L) != 0L) {
            TextViewBindingAdapter.setText(emailEdit, name)
        }
        if ((dirtyFlags and 0x800000010005L) != 0L) {
            TextViewBindingAdapter.setText(addressEdit, nomenclatureType)
        }
        // cityInput and genderLayout's error flag share bit 0x40000000. The flag comes from
        // nomenclatureCode itself, while the error text comes from nomenclatureCodeError under
        // 0x80000000.
        if ((dirtyFlags and 0x800040000005L) != 0L) {
            TextViewBindingAdapter.setText(cityInput, quantity)
            genderLayout.isErrorEnabled = quantityErrorEnabled
        }
        if ((dirtyFlags and 0x800000000805L) != 0L) {
            TextViewBindingAdapter.setText(zipEdit, shortName)
            // The short-name error and its flag are set separately, at the end of this pass.
        }
        if ((dirtyFlags and 0x80000000000dL) != 0L) {
            BindingAdapters.bindBitmap(avatarImage, image)
        }
        if ((dirtyFlags and 0x800000100005L) != 0L) {
            TextViewBindingAdapter.setText(editMarkType, markType)
        }
        if ((dirtyFlags and 0x800008000005L) != 0L) {
            TextViewBindingAdapter.setText(editVendorCode, vendorCode)
        }
        if ((dirtyFlags and 0x800020000005L) != 0L) {
            TextViewBindingAdapter.setText(editPrice, price)
        }
        if ((dirtyFlags and 0x800400000005L) != 0L) {
            TextViewBindingAdapter.setText(editUnit, unit)
        }
        if ((0x804000000005L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(editGoodsKind, goodsKind)
        }
        if ((dirtyFlags and 0x810000000005L) != 0L) {
            TextViewBindingAdapter.setText(editAgentType, agentType)
        }
        if ((dirtyFlags and 0x900000000005L) != 0L) {
            TextViewBindingAdapter.setText(editContractor, contractorName)
        }
        if ((dirtyFlags and 0xa00000000005L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, actionText)
        }
        // Each dropdown receives its list and callback from the same mask, so both always belong
        // to the same pass.
        if ((dirtyFlags and 0x808000000005L) != 0L) {
            BindingAdapters.setDropdownItems(null, agentTypeCallback, nameLayout, agentTypes)
        }
        // The error-enabled flag and the error text of phoneLayout both come from gtin.
        if ((dirtyFlags and 0x800000000105L) != 0L) {
            phoneLayout.isErrorEnabled = barcodeErrorEnabled
            BindingAdapters.setError(phoneLayout, barcodeError)
        }
        if ((0x840000000005L and dirtyFlags) != 0L) {
            BindingAdapters.setError(emailLayout, contractorError)
        }
        if ((0x880000000005L and dirtyFlags) != 0L) {
            emailLayout.isEnabled = contractorEnabled
        }
        if ((dirtyFlags and 0x820000000005L) != 0L) {
            BindingAdapters.setDropdownItems(null, contractorCallback, emailLayout, contractorNames)
        }
        if ((dirtyFlags and 0x802000000005L) != 0L) {
            BindingAdapters.setDropdownItems(null, goodsKindCallback, addressLayout, goodsKinds)
        }
        if ((0x800000800005L and dirtyFlags) != 0L) {
            // gtinLabel, set by MarkTypeSelectedCallback, becomes cityLayout's hint.
            cityLayout.hint = gtinHint
        }
        if ((dirtyFlags and 0x800001000005L) != 0L) {
            cityLayout.isErrorEnabled = gtinErrorEnabled
            BindingAdapters.setError(cityLayout, gtinError)
        }
        if ((dirtyFlags and 0x800000080005L) != 0L) {
            BindingAdapters.setDropdownItems(null, markTypeCallback, zipLayout, markTypes)
        }
        if ((dirtyFlags and 0x800000000015L) != 0L) {
            countryLayout.isErrorEnabled = nameErrorEnabled
            BindingAdapters.setError(countryLayout, nameError)
        }
        if ((dirtyFlags and 0x800000008005L) != 0L) {
            BindingAdapters.setDropdownItems(null, nomenclatureTypeCallback, stateLayout, nomenclatureTypes)
        }
        if ((dirtyFlags and 0x800010000005L) != 0L) {
            birthLayout.isErrorEnabled = priceErrorEnabled
            BindingAdapters.setError(birthLayout, priceError)
        }
        if ((0x800080000005L and dirtyFlags) != 0L) {
            BindingAdapters.setError(genderLayout, quantityError)
        }
        if ((0x800100000005L and dirtyFlags) != 0L) {
            passportLayout.isErrorEnabled = unitErrorEnabled
            BindingAdapters.setError(passportLayout, unitError)
        }
        if ((dirtyFlags and 0x800200000005L) != 0L) {
            BindingAdapters.setDropdownItems(null, unitCallback, passportLayout, units)
        }
        if ((dirtyFlags and 0x800000001005L) != 0L) {
            noteLayout.isErrorEnabled = vatErrorEnabled
            BindingAdapters.setError(noteLayout, vatError)
        }
        if ((dirtyFlags and 0x800000002005L) != 0L) {
            BindingAdapters.setDropdownItems(null, vatCallback, noteLayout, vatList)
        }
        if ((0x800004000005L and dirtyFlags) != 0L) {
            promoLayout.isErrorEnabled = vendorCodeErrorEnabled
            BindingAdapters.setError(promoLayout, vendorCodeError)
        }
        if ((dirtyFlags and 0x800000000405L) != 0L) {
            extraLayout.isErrorEnabled = shortNameErrorEnabled
            BindingAdapters.setError(extraLayout, shortNameError)
        }
    }

    /**
     * Any set bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Bit 47 is part of every view-update mask, so this one bit forces a complete refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 140737488355328L
        }
        requestRebind()
    }

    /**
     * Local field 0 is formState, which is passed to onChangeFormState. Local field 1 is loading,
     * whose value change arrives as field id 0 and sets bit 2. Any other local id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var changed = false
            if (localFieldId != 1) {
                return false
            }
            val loading = `object` as ObservableBoolean
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    changed = true
                }
            }
            return changed
        }
        val formState = `object` as NomenclatureFormState
        return onChangeFormState(fieldId)
    }

    /**
     * Only id 617 binds; every other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (617 == variableId) {
            setData(variable as NomenclatureCreateViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Runs process in viewModelScope, so the work is cancelled when the view model is cleared.
     */
    class ActionButtonClickListener : View.OnClickListener {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch { viewModel.process() }
        }
    }

    /**
     * Runs weightedClick in viewModelScope whenever thirdCheckBox is clicked.
     */
    class WeightedClickListener : View.OnClickListener {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.viewModelScope.launch { viewModel.weightedClick() }
        }
    }

    /**
     * Navigates to the picture screen with the current nomenclatureData only if the user holds
     * IMAGE_STORE. Otherwise it posts the no-permission message, wrapped in an Event, to
     * errorMessage.
     */
    class ImageClickListener : View.OnClickListener {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            if (viewModel.userContext.hasPermission(Permission.IMAGE_STORE)) {
                view.findNavController().navigate(NomenclatureCreateToNomenclaturePictureAction(viewModel.nomenclatureData))
            } else {
                viewModel.errorMessage.postValue(
                    Event(viewModel.context.getString(R.string.section_no_permission_error))
                )
            }
        }
    }

    /**
     * Does nothing while nomenclatureData is null. Otherwise it sets loading first, which through
     * bit 2 makes saveButton unclickable, and then posts the data as an Event on
     * nomenclatureResult.
     */
    class SaveClickListener : View.OnClickListener {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val nomenclature: NomenclatureData? = viewModel.nomenclatureData
            if (nomenclature != null) {
                viewModel.loading.set(true)
                viewModel.nomenclatureResult.postValue(Event(nomenclature))
            }
        }
    }

    /**
     * Dropdown values arrive as Any and are cast to String, and null selections are ignored. Id
     * 347 sets bit 0x10000, which re-sets addressEdit's text from subtitle.
     */
    class NomenclatureTypeSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val formState = viewModel.formState
                formState.subtitle = value as String
                formState.notifyPropertyChanged(347)
            }
        }
    }

    /**
     * Clears titleError together with the new title, so choosing a value removes noteLayout's
     * error.
     */
    class VatSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val formState = viewModel.formState
                formState.title = value as String
                formState.titleError = ""
                formState.notifyPropertyChanged(609)
                formState.notifyPropertyChanged(503)
            }
        }
    }

    /**
     * Id 240 sets bit 0x4000000000, which re-sets editGoodsKind's text from hint.
     */
    class GoodsKindSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val formState = viewModel.formState
                formState.hint = value as String
                formState.notifyPropertyChanged(240)
            }
        }
    }

    /**
     * Stores the unit with no notification. editUnit is re-set when field 599 (bit 0x400000000) is
     * reported.
     */
    class UnitSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                viewModel.formState.selectedAgent = value as String
            }
        }
    }

    /**
     * Reloads units for the chosen MarkType, resets gtinLabel, then branches on the type's code.
     * Alcohol and tobacco preselect the unit whose name matches a fixed literal, ignoring case,
     * and show details; perfume hides them. OSU and PPE relabel the GTIN field. Medicament and
     * veterinary drug set marked and clear enabledFlag and selectedAgent. Any other type clears
     * selectedAgent only while contractorsLoaded is false.
     */
    class MarkTypeSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val description = value as String
                val type = MarkType.fromDescription(description)
                viewModel.updateUnitsForMarkType(MarkType.fromDescription(description))
                val context: Context = viewModel.context
                val gtinHint = context.getString(R.string.calretec_gtin)
                val formState = viewModel.formState
                formState.gtinLabel = gtinHint
                formState.notifyPropertyChanged(246)
                val code = type.code
                if (code == MarkType.ALCOHOL.code) {
                    // The loop does not stop at a match, so with several matching units the last
                    // one wins. The units list must already be loaded, because a null list throws
                    // here.
                    for (entity: UnitEntity in viewModel.units!!) {
                        if ("\u041b\u0438\u0442\u0440".equals(entity.name, ignoreCase = true)) {
                            formState.selectedAgent = entity.name
                        }
                    }
                    formState.detailsVisible = true
                    formState.notifyPropertyChanged(25)
                    formState.contractorsLoaded = false
                    formState.marked = false
                } else if (code == MarkType.TOBACCO.code) {
                    for (entity: UnitEntity in viewModel.units!!) {
                        if ("\u0428\u0442\u0443\u043a\u0430".equals(entity.name, ignoreCase = true)) {
                            formState.selectedAgent = entity.name
                        }
                    }
                    formState.detailsVisible = true
                    formState.notifyPropertyChanged(25)
                    formState.contractorsLoaded = false
                    formState.marked = false
                } else if (code == MarkType.PERFUME.code) {
                    formState.detailsVisible = false
                    formState.notifyPropertyChanged(25)
                    formState.contractorsLoaded = false
                    formState.marked = false
                } else if (code == MarkType.OSU.code || code == MarkType.PPE.code) {
                    formState.gtinLabel = context.getString(R.string.nomenclature_code_for_ofd)
                    formState.notifyPropertyChanged(246)
                    formState.contractorsLoaded = false
                    formState.marked = false
                } else if (code == MarkType.MEDICAMENT.code) {
                    formState.marked = true
                    formState.enabledFlag = false
                    formState.notifyPropertyChanged(379)
                    formState.selectedAgent = ""
                    formState.contractorsLoaded = false
                } else if (code == MarkType.VETERINARY_DRUG.code) {
                    formState.marked = true
                    formState.enabledFlag = false
                    formState.notifyPropertyChanged(379)
                    formState.selectedAgent = ""
                    formState.contractorsLoaded = false
                } else {
                    if (!formState.contractorsLoaded) {
                        formState.selectedAgent = ""
                    }
                    formState.marked = false
                }
            }
        }
    }

    /**
     * The not_selected label clears the contractor and its error. Any other name is matched by
     * shortName in viewModel.contractors, and the first match or null becomes selectedContractor.
     * With no list, no match, null info or null inn, the empty-INN error is posted. Id 128 sets
     * bit 0x100000000000, which re-sets editContractor from searchText.
     */
    class ContractorSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                val shortName = value as String
                val context: Context = viewModel.context
                val notSelected = shortName == context.getString(R.string.not_selected)
                val formState = viewModel.formState
                var inn: String? = null
                if (notSelected) {
                    formState.errorMessage = ""
                    formState.notifyPropertyChanged(127)
                    formState.selectedContractor = null
                    formState.notifyPropertyChanged(128)
                } else {
                    val contractors: List<ContractorEntity>? = viewModel.contractors
                    val entity: ContractorEntity? = contractors?.firstOrNull { it.info.shortName == shortName }
                    formState.errorMessage = ""
                    formState.notifyPropertyChanged(127)
                    formState.selectedContractor = entity
                    formState.notifyPropertyChanged(128)
                    if (entity != null) {
                        val info: Contractor? = entity.info
                        if (info != null) {
                            inn = info.inn
                        }
                    }
                    if (inn == null) {
                        viewModel.errorMessage.postValue(
                            Event(context.getString(R.string.error_empty_contractor_inn))
                        )
                    }
                }
            }
        }
    }

    /**
     * A null value is ignored; otherwise the agent type is applied in viewModelScope.
     */
    class AgentTypeSelectedCallback : ValueCallback<Any> {
        var viewModel: NomenclatureCreateViewModel? = null

        override fun onValue(value: Any?) {
            val viewModel = this.viewModel!!
            if (value != null) {
                viewModel.viewModelScope.launch { viewModel.selectAgentType(value) }
            }
        }
    }

    /**
     * mapBindings finds these four ids and places them in slots 40 to 43.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.additionalTextView, 40)
            sViewsWithIds.put(R.id.additionalImageSwitcher, 41)
            sViewsWithIds.put(R.id.additionalImageSwitcherContractor, 42)
            sViewsWithIds.put(R.id.additionalContentLayoutContractor, 43)
        }
    }
}
