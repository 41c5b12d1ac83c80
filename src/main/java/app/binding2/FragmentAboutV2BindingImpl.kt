package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.about.logs.LogsViewModel
import app.about.logs.sendLogs
import app.ui.nomenclature.PositionClickListener
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class FragmentAboutV2BindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentAboutV2Binding(
    bindingComponent, root, bindings[19] as TextView, 
    bindings[21] as TextView, bindings[6] as TextView, bindings[4] as View, 
    bindings[31] as TextView, bindings[11] as TextView, 
    bindings[5] as Button, bindings[3] as ConstraintLayout, bindings[2] as TextView, 
    bindings[27] as TextView, bindings[25] as TextView, bindings[28] as TextView, 
    bindings[36] as TextView, bindings[1] as TextView
), PositionClickListener.ItemClickCallback {
    /**
     * Starts at -1, but invalidateAll in init replaces it with 0x10 before the first bind.
     */
    private var dirtyFlags: Long = -1
    private val mCallback64: PositionClickListener

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, null, sViewsWithIds)
    )

    init {
        dateView.tag = null
        divider.tag = null
        (bindings[0] as ScrollView).tag = null
        actionButton.tag = null
        container.tag = null
        noteView.tag = null
        footerView.tag = null
        setRootTag(root)

        // Must be assigned before the first executeBindings attaches it to actionButton;
        // invalidateAll only schedules that pass.
        mCallback64 = PositionClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var dfl: Long
        // Taking and clearing the bits under one lock means a change that arrives during binding
        // sets new bits and triggers another pass.
        synchronized(this) {
            dfl = dirtyFlags
            dirtyFlags = 0
        }
        val vm = detail
        var text4: String? = null
        var val1 = false

        if (dfl and 0x1f != 0L) {
            // Version text is rebuilt only when the view model or a full rebind is dirty; with no
            // view model it stays null and footerView receives null.
            if (dfl and 0x18 != 0L && vm != null) {
                val context = vm.context
                text4 = context.getString(
                    R.string.app_version,
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                )
            }

            val subText2: ObservableBoolean? = vm?.sending
            updateRegistration(1, subText2)
            val1 = subText2?.get() ?: false
            // 0x1000 marks sending as true and gates the sendAllowed read below.
            dfl = dfl or (if (val1) 0x1000L else 0x800L)
        }

        var val0 = false
        if (dfl and 0x1000 != 0L) {
            val subText3: ObservableBoolean? = vm?.sendAllowed
            updateRegistration(2, subText3)
            // val0 is true only when sendAllowed reads false; a null field also reads as false, so
            // val0 becomes true in that case too.
            val0 = !(subText3?.get() ?: false)
        }
        if (dfl and 0x1f != 0L) {
            if (!val1) {
                val0 = false
            }
            // 0x400 marks that sending is true and sendAllowed is false, and it gates the read of
            // loading.
            dfl = dfl or (if (val0) 0x400L else 0x200L)
        } else {
            val0 = false
        }

        var val2 = false
        // loading is observed in slot 0 only when its value can still change the result; otherwise
        // the button stays hidden whatever its value.
        if (dfl and 0x400 != 0L) {
            val busy: ObservableBoolean? = vm?.loading
            updateRegistration(0, busy)
            val2 = busy?.get() ?: false
        }

        // The send button is only shown when sending is possible, not enabled-blocked and busy is set
        var subText1 = 0
        if (dfl and 0x1f != 0L) {
            if (!val0) {
                val2 = false
            }
            dfl = dfl or (if (val2) 0x40L else 0x20L)
            // Example: sending true, sendAllowed false and loading true give VISIBLE; switching
            // sendAllowed to true gives INVISIBLE, which keeps the button's space.
            subText1 = if (!val2) View.INVISIBLE else View.VISIBLE
        }

        if (dfl and 0x10 != 0L) {
            dateView.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(
                dateView,
                "\u00a9 1999\u2013" + Calendar.getInstance().get(Calendar.YEAR) + " Example Soft"
            )
            divider.visibility = View.GONE
            actionButton.setOnClickListener(mCallback64)
            container.visibility = View.GONE
            noteView.visibility = View.GONE
        }
        if (dfl and 0x1f != 0L) {
            actionButton.visibility = subText1
        }
        if (dfl and 0x18 != 0L) {
            TextViewBindingAdapter.setText(footerView, text4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slots match updateRegistration: 0 for loading, 1 for sending and 2 for sendAllowed.
            // Each handler accepts only fieldId 0, a whole-value change.
            0 -> return onChangeItemBusy(sender as ObservableBoolean?, fieldId)
            1 -> return onChangeItemSending(sender as ObservableBoolean?, fieldId)
            2 -> return onChangeItemEnabled(sender as ObservableBoolean?, fieldId)
        }
        return false
    }

    override fun onItemClick(position: Int, view: View) {
        // Does nothing when no view model is bound.
        val vm = detail
        if (vm != null) {
            val context = root.context
            // The logger states are captured before both loggers are turned off, so sendLogs
            // receives the settings that were in force at the click.
            val verboseLogging = vm.logFileStore.enabled
            val fullLogging = vm.crptLogger.enabled
            vm.logFileStore.enabled = false
            vm.crptLogger.enabled = false

            // Runs on the IO dispatcher in viewModelScope, so it is cancelled if the view model is
            // cleared.
            vm.viewModelScope.launch(
                Dispatchers.IO,
                block = { vm.sendLogs(context, verboseLogging, fullLogging) }
            )
        }
    }

    /**
     * Marks bit 0x4 for the sendAllowed slot and ignores any fieldId other than 0.
     */
    private fun onChangeItemEnabled(sender: ObservableBoolean?, info: Int): Boolean {
        if (info != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        return true
    }

    private fun onChangeItemSending(sender: ObservableBoolean?, info: Int): Boolean {
        if (info != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        return true
    }

    private fun onChangeItemBusy(sender: ObservableBoolean?, info: Int): Boolean {
        if (info != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 617 is the same variable id that FragmentAboutBindingImpl uses for its view model.
        return if (617 == variableId) {
            detail = value as LogsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(617)
            super.requestRebind()
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * Slots for the views found by id; slots 11, 19, 21, 25, 27, 28, 31 and 36 are also passed
         * to the base constructor.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.root, 7)
            put(R.id.iv_header, 8)
            put(R.id.ic_sys, 9)
            put(R.id.number_system_title, 10)
            put(R.id.number_system_body, 11)
            put(R.id.ic_support, 12)
            put(R.id.ic_contact, 13)
            put(R.id.contact_title, 14)
            put(R.id.contact_body, 15)
            put(R.id.ic_after, 16)
            put(R.id.after_call_title, 17)
            put(R.id.ic_after_call, 18)
            put(R.id.after_call_body, 19)
            put(R.id.ic_after_call_2, 20)
            put(R.id.after_call_body_2, 21)
            put(R.id.card_contacts, 22)
            put(R.id.tv_contacts_title, 23)
            put(R.id.ic_phone, 24)
            put(R.id.tv_phone, 25)
            put(R.id.tv_phone_note, 26)
            put(R.id.tv_menu_hint, 27)
            put(R.id.tv_tech1, 28)
            put(R.id.divider_docs, 29)
            put(R.id.image_document, 30)
            put(R.id.documentLink, 31)
            put(R.id.tg_subscribe, 32)
            put(R.id.qr_root, 33)
            put(R.id.card_qr, 34)
            put(R.id.iv_qr, 35)
            put(R.id.tv_tg_handle, 36)
            put(R.id.iv_qr_badge, 37)
        }
    }
}
