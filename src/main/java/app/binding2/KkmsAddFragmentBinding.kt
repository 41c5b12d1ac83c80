/*
 * Binds an AddKkmViewModel to the KKM-connection screen. Its params LiveData fills a RecyclerView,
 * and its AddKkmViewState drives texts, visibility and enabled states. Five listener classes send
 * clicks and dropdown choices back to the view model. Each change source sets a bit in dirtyFlags:
 * 0x1 for params, 0x2 and 0x10–0x400 for the state and its property ids, 0x4 for a new view model
 * and 0x800 for invalidateAll. executeBindings clears these bits, recomputes only what a matching
 * mask covers and writes each view under that same mask.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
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
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.base.Event
import app.base.ListItem
import app.base.ValueCallback
import kotlinx.coroutines.launch
import app.format.BindingAdapters
import app.kkm.add.AddKkmViewModel
import app.kkm.add.AddKkmViewState
import app.kkm.add.SaveKkmContinuation
import app.params.BaseParamItem as ParamModel
import app.util.AppSettings

/** Привязка данных к макету подключения ккм */
class KkmsAddFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentKkmsAddBinding(
    component,
    view,
    os[7] as TextView,
    os[8] as Button,
    os[6] as TextView,
    os[9] as Button,
    os[4] as TextView,
    os[1] as TextInputLayout,
    os[5] as ProgressBar,
    os[3] as RecyclerView
) {
    /**
     * These listener objects survive rebinds. executeBindings creates each one once and afterwards
     * only replaces its viewModel.
     */
    var toggleListener: ToggleClickListener? = null
    var paramsObserver: ParamsObserver? = null
    var scanListener: ElreLiaClickListener? = null
    var saveListener: SaveSettingsClickListener? = null
    var refreshListener: RefreshClickListener? = null
    /**
     * Starts with every bit set, and init's invalidateAll overwrites that with 0x800. Every access
     * happens inside synchronized(this).
     */
    var dirtyFlags: Long = -1L
    /**
     * Slot 2 of the bindings array is not among the views passed to the parent constructor, so it
     * is held here.
     */
    val modelInput: TextInputEditText

    /**  Конструктор */
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap))

    /**
     * Runs after the parent constructor with the 11-slot array. Slot 10 (btnLogic in viewIdMap) is
     * only cast; clearing the tags and invalidating make the first pass write every view.
     */
    init {
        os[10] as LinearLayout
        titleText.tag = null
        confirmButton.tag = null
        subtitleText.tag = null
        cancelButton.tag = null
        messageText.tag = null
        inputLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        modelInput = os[2] as TextInputEditText
        modelInput.tag = null
        progressBar.tag = null
        itemList.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /** На изменении данных */
    fun onDataChanged(fieldId: Int): Boolean {
        // Reached for the params LiveData. Field id 0 sets bit 0x1, which the 0x805 mask turns
        // into a fresh list for itemList.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        // The bits are copied and cleared together, so a change made during the pass leaves a
        // fresh bit and triggers another rebind.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this@KkmsAddFragmentBinding.dirtyFlags
            this@KkmsAddFragmentBinding.dirtyFlags = 0L
        }

        // state holds the view model that setVariable stores for id 617.
        val viewModel = this.state
        var paramState: AddKkmViewState?
        var loading: Boolean
        var params: List<ListItem>?
        var inputEnabled: Boolean
        var scanVisibility: Int
        var progressVisibility: Int
        var models: List<String>?
        var saveListener: SaveSettingsClickListener?
        var scanListener: ElreLiaClickListener?
        var statusVisibility: Int
        var modelText: String?
        var hasPermission: Boolean
        var refreshListener: RefreshClickListener?
        var saveText: String?
        var toggleListener: ToggleClickListener?
        var resultText: String?
        var toggleVisibility: Int
        var checked: Boolean
        var paramsObserver: ParamsObserver?

        if ((dirtyFlags and 0xff7L) != 0L) {
            val viewModelFlags = dirtyFlags and 0x804L
            // 0x804 means a new view model or a full invalidation. The listeners, save text,
            // cancelButton visibility and permission depend only on the view model itself.
            if (viewModelFlags != 0L) {
                val testAvailable: Boolean
                val userContext: UserContext?
                if (viewModel != null) {
                    toggleListener = this.toggleListener
                    if (toggleListener == null) {
                        toggleListener = ToggleClickListener()
                        this.toggleListener = toggleListener
                    }
                    toggleListener.viewModel = viewModel
                    scanListener = this.scanListener
                    if (scanListener == null) {
                        scanListener = ElreLiaClickListener()
                        this.scanListener = scanListener
                    }
                    scanListener.viewModel = viewModel
                    saveText = viewModel.context.getString(R.string.save)
                    saveListener = this.saveListener
                    if (saveListener == null) {
                        saveListener = SaveSettingsClickListener()
                        this.saveListener = saveListener
                    }
                    saveListener.viewModel = viewModel
                    // firstLaunch decides cancelButton's visibility: true gives VISIBLE, false
                    // gives GONE.
                    testAvailable = viewModel.firstLaunch
                    userContext = viewModel.userContext
                    refreshListener = this.refreshListener
                    if (refreshListener == null) {
                        refreshListener = RefreshClickListener()
                        this.refreshListener = refreshListener
                    }
                    refreshListener.viewModel = viewModel
                } else {
                    toggleListener = null
                    scanListener = null
                    saveText = null
                    saveListener = null
                    testAvailable = false
                    userContext = null
                    refreshListener = null
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags = if (testAvailable) {
                        dirtyFlags or 8388608L
                    } else {
                        dirtyFlags or 4194304L
                    }
                }
                toggleVisibility = if (testAvailable) View.VISIBLE else View.GONE
                if (userContext != null) {
                    // KKM_EDIT feeds BindingAdapters.setAllowed on confirmButton; without a user
                    // context the button is treated as not allowed.
                    hasPermission = userContext.hasPermission(Permission.KKM_EDIT)
                } else {
                    hasPermission = false
                }
            } else {
                toggleListener = null
                scanListener = null
                saveText = null
                saveListener = null
                toggleVisibility = View.VISIBLE
                hasPermission = false
                refreshListener = null
            }

            // 0x816 adds field 54 and the whole-state bit to the view-model bits. The observer
            // exists only while a view model is set.
            val observerFlags = dirtyFlags and 0x816L
            if (observerFlags != 0L && viewModel != null) {
                paramsObserver = this.paramsObserver
                if (paramsObserver == null) {
                    paramsObserver = ParamsObserver()
                    this.paramsObserver = paramsObserver
                }
                paramsObserver.viewModel = viewModel
            } else {
                paramsObserver = null
            }

            // Registering params at local id 0 makes later list changes arrive as bit 0x1; a null
            // view model drops the registration.
            if ((dirtyFlags and 0x805L) != 0L) {
                val paramsData: LiveData<*>? = if (viewModel != null) viewModel.params else null
                updateLiveDataRegistration(0, paramsData)
                params = if (paramsData != null) paramsData.value as List<ListItem>? else null
            } else {
                params = null
            }

            // 0xff6 covers any change that touches paramState. Registering it at local id 1 sends
            // its property notifications to onFieldChange with their field ids.
            if ((dirtyFlags and 0xff6L) != 0L) {
                paramState = if (viewModel != null) viewModel.paramState else null
                updateRegistration(1, paramState)
                // deviceNames feeds the dropdown, where null becomes an empty list.
                models = if (observerFlags != 0L && paramState != null) paramState.deviceNames else null

                // 0x906 adds field 124 (bit 0x100) to the base bits. The value read is
                // paramState.loading: it enables confirmButton and shows messageText. For example,
                // loading false gives a disabled button and a GONE message.
                val checkedFlags = dirtyFlags and 0x906L
                if (checkedFlags != 0L) {
                    checked = if (paramState != null) paramState.loading else false
                    if (checkedFlags != 0L) {
                        dirtyFlags = if (checked) {
                            dirtyFlags or 0x80000L
                        } else {
                            dirtyFlags or 0x40000L
                        }
                    }
                    statusVisibility = if (!checked) View.GONE else View.VISIBLE
                } else {
                    checked = false
                    statusVisibility = View.VISIBLE
                }

                // errorMessage (bit 0x40, field 502) becomes modelInput's text, and showHints (bit
                // 0x20, field 201) becomes modelInput's enabled state.
                modelText = if ((dirtyFlags and 0x846L) != 0L && paramState != null) paramState.errorMessage else null
                inputEnabled = if ((dirtyFlags and 0x826L) != 0L && paramState != null) paramState.showHints else false

                // 0xc06 adds field 235. paramState.connected true shows subtitleText, which
                // carries the scan listener, and false hides it.
                val scanFlags = dirtyFlags and 0xc06L
                if (scanFlags != 0L) {
                    val scanVisible = if (paramState != null) paramState.connected else false
                    if (scanFlags != 0L) {
                        dirtyFlags = if (scanVisible) {
                            dirtyFlags or 8192L
                        } else {
                            dirtyFlags or 4096L
                        }
                    }
                    scanVisibility = if (!scanVisible) View.GONE else View.VISIBLE
                } else {
                    scanVisibility = View.VISIBLE
                }

                // kkmName (bit 0x80, field 271) becomes messageText's text.
                resultText = if ((dirtyFlags and 0x886L) != 0L && paramState != null) paramState.kkmName else null

                // The local named loading holds paramState.saveEnabled, which the save and refresh
                // listeners set. Field 398 (bit 0x200) is in 0xa06; 0xb06 also takes field 124,
                // because the hidden state below needs both values.
                if ((dirtyFlags and 0xb06L) != 0L) {
                    loading = if (paramState != null) paramState.saveEnabled else false
                    if ((dirtyFlags and 0xa06L) != 0L) {
                        dirtyFlags = if (loading) {
                            dirtyFlags or 32768L
                        } else {
                            dirtyFlags or 16384L
                        }
                    }
                    if ((dirtyFlags and 0xb06L) != 0L) {
                        // In the local copy, bit 0x10000 marks "save not enabled"; the block after
                        // the branches uses it to reread the loading state.
                        dirtyFlags = if (loading) {
                            dirtyFlags or 0x20000L
                        } else {
                            dirtyFlags or 0x10000L
                        }
                    }
                    // saveEnabled true shows the progress bar (0) and false hides it (8). Outside
                    // 0xa06 the progress bar is not written at all.
                    progressVisibility = if ((dirtyFlags and 0xa06L) != 0L) {
                        if (loading) 0 else 8
                    } else {
                        0
                    }
                } else {
                    loading = false
                    progressVisibility = 0
                }
            } else {
                paramState = null
                loading = false
                scanVisibility = View.VISIBLE
                checked = false
                modelText = null
                inputEnabled = false
                models = null
                progressVisibility = 0
                statusVisibility = View.VISIBLE
                resultText = null
            }
        } else {
            paramState = null
            loading = false
            scanVisibility = View.VISIBLE
            resultText = null
            statusVisibility = View.VISIBLE
            toggleVisibility = View.VISIBLE
            hasPermission = false
            toggleListener = null
            scanListener = null
            paramsObserver = null
            refreshListener = null
            saveText = null
            saveListener = null
            checked = false
            params = null
            modelText = null
            inputEnabled = false
            models = null
            progressVisibility = 0
        }

        // Состояние проверки нужно и тогда, когда загрузка не идёт
        if ((dirtyFlags and 0x10000L) != 0L) {
            if (paramState != null) {
                checked = paramState.loading
            }
            if ((dirtyFlags and 0x906L) != 0L) {
                dirtyFlags = if (checked) {
                    dirtyFlags or 0x80000L
                } else {
                    dirtyFlags or 0x40000L
                }
            }
        }

        val hiddenFlags = dirtyFlags and 0xb06L
        val saveSettingsVisibility: Int
        if (hiddenFlags != 0L) {
            // hidden = saveEnabled || loading. For example, false and true give titleText GONE,
            // and false and false give VISIBLE.
            val hidden = if (loading) true else checked
            if (hiddenFlags != 0L) {
                dirtyFlags = if (hidden) {
                    dirtyFlags or 2097152L
                } else {
                    dirtyFlags or 1048576L
                }
            }
            saveSettingsVisibility = if (hidden) View.GONE else View.VISIBLE
        } else {
            saveSettingsVisibility = View.VISIBLE
        }

        if ((dirtyFlags and 0xb06L) != 0L) {
            // titleText is the save-settings control: it takes saveListener below and hides while
            // saving or loading.
            titleText.visibility = saveSettingsVisibility
        }
        if ((dirtyFlags and 0x804L) != 0L) {
            // All listeners and values derived from the view model are applied together on a new
            // view model or a full invalidation.
            titleText.setOnClickListener(saveListener)
            TextViewBindingAdapter.setText(confirmButton, saveText)
            // confirmButton runs RefreshClickListener and is gated by KKM_EDIT through setAllowed.
            // Its isEnabled follows paramState.loading under the 0x906 mask.
            confirmButton.setOnClickListener(refreshListener)
            BindingAdapters.setAllowed(confirmButton, hasPermission)
            subtitleText.setOnClickListener(scanListener)
            cancelButton.visibility = toggleVisibility
            cancelButton.setOnClickListener(toggleListener)
        }
        if ((dirtyFlags and 0x906L) != 0L) {
            confirmButton.isEnabled = checked
            messageText.visibility = statusVisibility
        }
        if ((dirtyFlags and 0xc06L) != 0L) {
            subtitleText.visibility = scanVisibility
        }
        if ((dirtyFlags and 0x886L) != 0L) {
            TextViewBindingAdapter.setText(messageText, resultText)
        }
        if ((dirtyFlags and 0x816L) != 0L) {
            // paramsObserver receives the dropdown selection.
            BindingAdapters.setDropdownItems(null, paramsObserver, inputLayout, models ?: emptyList())
        }
        if ((dirtyFlags and 0x826L) != 0L) {
            modelInput.isEnabled = inputEnabled
        }
        if ((dirtyFlags and 0x846L) != 0L) {
            TextViewBindingAdapter.setText(modelInput, modelText)
        }
        if ((dirtyFlags and 0xa06L) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x805L) != 0L) {
            // Parameter rows get no click callback.
            BindingAdapters.bindRecyclerItems(itemList, params, null, null, false, false, null, null)
        }
    }

    /**
     * Reports pending work while any bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask used in executeBindings includes 0x800, so this value alone forces a full
            // pass.
            dirtyFlags = 0x800L
        }

        requestRebind()
    }

    /**
     * Local id 1 is the AddKkmViewState. Its field id 0 sets 0x2, each listed property id sets its
     * own bit, and unknown ids return false with no rebind. Local id 0 is the params LiveData; any
     * other local id is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, mapVar: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            mapVar as AddKkmViewState?
            when (fieldId) {
                0 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                54 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                201 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                502 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                271 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                124 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                398 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                235 -> synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                else -> return false
            }
            return true
        }
        mapVar as MutableLiveData<*>?
        return onDataChanged(fieldId)
    }

    /**
     * Id 617 stores the view model, marks 0x4 and requests a rebind. Id 1 is cast to AppSettings
     * and reported as handled without setting a bit. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            state = variable as AddKkmViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else if (1 == variableId) {
            variable as AppSettings?
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * btnLogic maps to slot 10 of the bindings array.
         */
        val viewIdMap: SparseIntArray? = run {
            val viewSparseIntArray = SparseIntArray()
            viewSparseIntArray.put(R.id.btnLogic, 10)
            viewSparseIntArray
        }
    }

    /**
     * Posts Event(true) to testEnabledState. viewModel is assigned in executeBindings before the
     * listener is set on cancelButton.
     */
    class ToggleClickListener : View.OnClickListener {
        lateinit var viewModel: AddKkmViewModel

        override fun onClick(view: View) {
            viewModel.testEnabledState.postValue(Event(true))
        }
    }

    /**
     * Posts the multi_scan_key string, wrapped in an Event, to scanResultState.
     */
    class ElreLiaClickListener : View.OnClickListener {
        lateinit var viewModel: AddKkmViewModel

        override fun onClick(view: View) {
            val viewModel = viewModel
            viewModel.scanResultState.postValue(
                Event(
                    viewModel.context.resources.getString(R.string.multi_scan_key)
                )
            )
        }
    }

    /** Обработчик нажатия сохранения настроек */
    class SaveSettingsClickListener : View.OnClickListener {
        lateinit var viewModel: AddKkmViewModel

        /**
         * Nothing happens without a kkmDriver. Otherwise the order is: validate every parameter,
         * mark saving, rebuild settings, then post a DeviceSetting.
         */
        override fun onClick(view: View) {
            val viewModel = viewModel
            if (viewModel.kkmDriver != null) {
                val params = viewModel.params
                val value = params.value as List<*>?
                val context = viewModel.context

                // When params has no value, validation is skipped and settings end up holding only
                // the debug entry.
                if (value != null) {
                    // Все параметры должны пройти проверку
                    var state = true
                    for (par in value) {
                        // && short-circuits: after one failure, the remaining parameters are not
                        // validated. With three parameters and the second invalid, the third's
                        // validate is never called and the click returns before anything changes.
                        state = state && (par as ParamModel).validate(context)
                    }
                    if (!state) {
                        return
                    }
                }

                val paramState = viewModel.paramState
                // Notifying id 398 comes back through onFieldChange as bit 0x200, which shows the
                // progress bar and hides titleText.
                paramState.saveEnabled = true
                paramState.notifyPropertyChanged(398)

                val settings = viewModel.settings
                // settings is refilled on every save; only parameters with a non-empty value are
                // put in, keyed by param.key.
                settings.clear()

                val values = params.value as List<*>?
                if (values != null) {
                    for (iter in values) {
                        val paramModel = iter as ParamModel
                        val state = paramModel.state

                        if (state.value.length > 0) {
                            val param = paramModel.param
                            if (param.key == "model") {
                                // busy (the Sigma flag) changes only when a non-empty model entry is present.
                                // Otherwise it keeps its earlier value, which still chooses the
                                // artifact below.
                                viewModel.busy = BuildUtils.isSigma(state.value)
                            }

                            settings[param.key] = state.value
                        }
                    }
                }

                // The debug entry is always added, as the text of the R.bool.isDebug resource.
                settings["debug"] = context.resources.getBoolean(R.bool.isDebug).toString()

                val deviceSettingsState = viewModel.deviceSettingsState
                // busy true gives the Sigma artifact id; otherwise the artifact id comes from the
                // driver checked at the top of onClick.
                val artifactId = if (viewModel.busy) {
                    BuildUtils.sigmaArtifactId()
                } else {
                    viewModel.kkmDriver!!.driverInfo().artifactId
                }
                deviceSettingsState.postValue(
                    Event(
                        DeviceSetting(artifactId = artifactId, settings = settings)
                    )
                )
            }
        }
    }

    class RefreshClickListener : View.OnClickListener {
        lateinit var viewModel: AddKkmViewModel

        override fun onClick(view: View) {
            val viewModel = viewModel
            val paramState = viewModel.paramState
            // Same progress signal as in the save listener: saveEnabled plus id 398 show the
            // progress bar before the save starts.
            paramState.saveEnabled = true
            paramState.notifyPropertyChanged(398)
            // The save runs as a coroutine in viewModelScope, so the click returns immediately and
            // the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { SaveKkmContinuation(viewModel).save() }
        }
    }

    class ParamsObserver : ValueCallback<Any> {
        lateinit var viewModel: AddKkmViewModel

        override fun onValue(value: Any) {
            // The value chosen in the dropdown goes to selectDriver unchanged.
            viewModel.selectDriver(value)
        }
    }
}
