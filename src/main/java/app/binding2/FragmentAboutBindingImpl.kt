package app.binding2

import android.util.SparseIntArray
import android.view.View
import app.callback.ClickCallback
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import app.about.AboutViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class FragmentAboutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentAboutBinding(
    bindingComponent,
    view,
    bindings[15] as TextView,
    bindings[8] as ConstraintLayout,
    bindings[3] as ConstraintLayout,
    bindings[10] as ImageView,
    bindings[11] as ImageView,
    bindings[12] as ImageView,
    bindings[5] as ConstraintLayout,
    bindings[13] as ProgressBar,
    bindings[14] as Button,
    bindings[17] as ConstraintLayout,
    bindings[19] as TextView,
    bindings[27] as TextView,
    bindings[9] as TextView,
    bindings[7] as TextView,
    bindings[1] as TextView,
    bindings[2] as View,
    bindings[4] as View,
    bindings[6] as View,
    bindings[21] as ConstraintLayout
), ClickCallback.Listener {

    // Bits 0x1-0x4: observable fields, 0x8: viewModel variable, 0x10: invalidateAll
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Created with this binding as its listener and id 1; the id arrives at onCallbackClick as
     * index, which does not read it.
     */
    @JvmField
    val callback2 = ClickCallback(this, 1)

    public constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 31, null, viewIdMap)
    )

    init {
        // Clears the binding tags that mapBindings used to find each view. Init runs after
        // mDirtyFlags is set to -1, and invalidateAll then replaces that value with 0x10.
        titleText.setTag(null)
        headerLayout.setTag(null)
        contentLayout.setTag(null)
        iconFirst.setTag(null)
        iconSecond.setTag(null)
        iconThird.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        footerLayout.setTag(null)
        progressBar.setTag(null)
        retryButton.setTag(null)
        totalText.setTag(null)
        dividerTop.setTag(null)
        dividerMiddle.setTag(null)
        dividerBottom.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough, because each top-level mask in executeBindings (0x1f, 0x18,
            // 0x1c and 0x10) contains it, so every value is recomputed.
            mDirtyFlags = 0x10L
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
        // 617 is the id of the view model variable
        if (617 == variableId) {
            screen = variable as AboutViewModel?
            synchronized(this) {
                // Marks only the view model bit. The next pass reruns the 0x18, 0x1c and 0x1f
                // branches but skips the constant setup under 0x10.
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // localFieldId matches the slot passed to updateRegistration: 0 for loading, 1 for sending
        // and 2 for loading3.
        when (localFieldId) {
            0 -> return onChangeViewModelLoading(fieldId)
            1 -> return onChangeViewModelSending(fieldId)
            2 -> {
                // 0 is BR._all
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * A fieldId other than 0 is ignored, so only a whole-value change marks the bit;
     * onChangeViewModelSending follows the same rule for 0x2.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelSending(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Reads and resets the dirty bits atomically; changes that arrive during this pass set new
        // bits and request another pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val jViewModel = screen
        var versionText: String? = null
        var supportVisibility = 0
        var viewModelSendingGet = false
        var viewModelLoading3: ObservableBoolean? = null
        var viewModelLoading3Get = false
        var viewModelVisibilityProgress = 0
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x18L) != 0L) {
                var userContext: UserContext? = null
                if (jViewModel != null) {
                    val context = jViewModel.context
                    // Built only when the view model or full-rebind bit is set, from the installed
                    // package's versionName; with no view model it stays null.
                    versionText = context.getString(
                        R.string.app_version,
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    )
                    userContext = jViewModel.userContext
                }
                // A missing view model or user context counts as no permission, so the support
                // views become GONE.
                val hasPermission = userContext?.hasPermission(Permission.SUPPORT) ?: false
                dirtyFlags = dirtyFlags or if (hasPermission) 0x400L else 0x200L
                dirtyFlags = dirtyFlags or if (hasPermission) 0x4000L else 0x2000L
                supportVisibility = if (hasPermission) View.VISIBLE else View.GONE
            }
            val viewModelSending = jViewModel?.sending
            // Slot 1 is registered again on each pass, so the binding follows the current view
            // model's sending field, or stops observing when that field is null.
            updateRegistration(1, viewModelSending)
            viewModelSendingGet = viewModelSending?.get() ?: false
            // 0x10000 records that sending is true; the block below reads it to decide whether
            // loading3 must be checked.
            dirtyFlags = dirtyFlags or if (viewModelSendingGet) 0x10000L else 0x8000L
            if ((dirtyFlags and 0x1cL) != 0L) {
                // Needed only when loading3, the view model or a full rebind changed; it drives
                // the progress bar, which is VISIBLE while loading3 is true.
                viewModelLoading3 = jViewModel?.loading3
                updateRegistration(2, viewModelLoading3)
                viewModelLoading3Get = viewModelLoading3?.get() ?: false
                dirtyFlags = dirtyFlags or if (viewModelLoading3Get) 0x40000L else 0x20000L
                viewModelVisibilityProgress = if (viewModelLoading3Get) View.VISIBLE else View.GONE
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            dirtyFlags = dirtyFlags or 0x100L
            dirtyFlags = dirtyFlags or 0x80000L
            dirtyFlags = dirtyFlags or 0x200000L
        }

        // The button is shown only while sending is set, loading3 is not and loading is set
        var sendAvailable: Boolean
        // Reached only when sending is true. loading3 is fetched and registered again here because
        // the earlier read is skipped when only bit 0x1 or 0x2 is dirty.
        if ((dirtyFlags and 0x10000L) != 0L) {
            if (jViewModel != null) {
                viewModelLoading3 = jViewModel.loading3
            }
            updateRegistration(2, viewModelLoading3)
            if (viewModelLoading3 != null) {
                viewModelLoading3Get = viewModelLoading3.get()
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelLoading3Get) 0x40000L else 0x20000L
            }
            sendAvailable = !viewModelLoading3Get
        } else {
            sendAvailable = false
        }
        // Example: with sending true and loading3 false, sendAvailable stays true and 0x1000 is
        // set; with sending false it becomes false whatever loading3 holds.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if (!viewModelSendingGet) {
                sendAvailable = false
            }
            dirtyFlags = dirtyFlags or if (sendAvailable) 0x1000L else 0x800L
        } else {
            sendAvailable = false
        }
        var viewModelLoadingGet = false
        // loading is read and registered in slot 0 only when sending is available, since otherwise
        // the button stays INVISIBLE whatever its value.
        if ((dirtyFlags and 0x1000L) != 0L) {
            val viewModelLoading = jViewModel?.loading
            updateRegistration(0, viewModelLoading)
            viewModelLoadingGet = viewModelLoading?.get() ?: false
        }
        var viewModelVisibilityDumpLogs = 0
        if ((dirtyFlags and 0x1fL) != 0L) {
            if (!sendAvailable) {
                viewModelLoadingGet = false
            }
            dirtyFlags = dirtyFlags or if (viewModelLoadingGet) 0x40L else 0x20L
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            viewModelVisibilityDumpLogs = if (viewModelLoadingGet) View.VISIBLE else View.INVISIBLE
        }

        // Constant setup applied only on a full rebind; the year comes from the device clock at
        // that moment and later passes do not refresh it.
        if ((dirtyFlags and 0x10L) != 0L) {
            titleText.setVisibility(View.VISIBLE)
            TextViewBindingAdapter.setText(titleText, "© 1999–" + Calendar.getInstance().get(Calendar.YEAR) + " Northwind")
            headerLayout.setVisibility(View.GONE)
            iconFirst.setVisibility(View.VISIBLE)
            iconSecond.setVisibility(View.VISIBLE)
            iconThird.setVisibility(View.VISIBLE)
            // callback2 is attached only here, and onCallbackClick looks up the view model at
            // click time.
            retryButton.setOnClickListener(callback2)
            totalText.setVisibility(View.VISIBLE)
            dividerTop.setVisibility(View.GONE)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            contentLayout.setVisibility(supportVisibility)
            footerLayout.setVisibility(supportVisibility)
            // The cast needs the view behind dividerMiddle to be a TextView; versionText is null
            // when no view model is bound.
            TextViewBindingAdapter.setText(dividerMiddle as TextView, versionText)
            dividerBottom.setVisibility(supportVisibility)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            progressBar.setVisibility(viewModelVisibilityProgress)
        }
        if ((dirtyFlags and 0x1fL) != 0L) {
            retryButton.setVisibility(viewModelVisibilityDumpLogs)
        }
    }

    override fun onCallbackClick(index: Int, view: View) {
        // Does nothing when no view model is bound.
        screen?.let { vm ->
            val context = root.context
            // The current enabled states are captured before both loggers are turned off, so
            // sendLogs receives the settings that were in force at the click.
            val debug = vm.logger.enabled
            val crptDebug = vm.crptLogger.enabled
            vm.logger.enabled = false
            vm.crptLogger.enabled = false

            // Runs on the main dispatcher inside viewModelScope, so it is cancelled if the view
            // model is cleared.
            vm.viewModelScope.launch(Dispatchers.Main) {
                vm.sendLogs(context, debug, crptDebug)
            }
        }
    }

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.imageLogoText, 16)
            viewIdMap.put(R.id.supportConstraintLayout, 17)
            viewIdMap.put(R.id.supportText, 18)
            viewIdMap.put(R.id.supportNames, 19)
            viewIdMap.put(R.id.callInfo, 20)
            viewIdMap.put(R.id.webLink, 21)
            viewIdMap.put(R.id.image_web_link, 22)
            viewIdMap.put(R.id.text_web_link, 23)
            viewIdMap.put(R.id.image_email, 24)
            viewIdMap.put(R.id.text_email, 25)
            viewIdMap.put(R.id.image_phone, 26)
            viewIdMap.put(R.id.text_phone, 27)
            viewIdMap.put(R.id.image_document, 28)
            viewIdMap.put(R.id.text_document, 29)
            viewIdMap.put(R.id.sendLogConstraintLayout, 30)
        }
    }
}
