/*
 * Binds a reports screen layout to a ReportsViewModel. The constructor pulls the views out of the
 * inflated tree, setVariable stores the model, and executeBindings turns the model's loading flag
 * and its ReportsViewState into clickability, visibility, a QR bitmap and debounced click
 * handlers. Changes arrive through onFieldChange and setVariable, which only OR bits into the
 * shared mDirtyFlags mask under a lock. executeBindings later swaps that mask for zero and runs
 * only the blocks whose masks intersect it. Bit 0x100, set by invalidateAll, drives a one-time
 * setup of fixed texts and visibilities.
 */
package app.binding2

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import app.format.BindingAdapters
import app.reports.nav.ReportsViewState

/**
 * Each superclass view is a cast of one slot of the array that mapBindings filled, so a view of
 * another type in that slot throws ClassCastException at construction. Slots 0, 7, 13, 14 and 20
 * are not passed up and are kept locally below.
 */
class ReportsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldIds: Array<Any?>
) : ReportsBinding(bindingComponent, root,
    localFieldIds[5] as ConstraintLayout,
    localFieldIds[3] as ConstraintLayout,
    localFieldIds[10] as ConstraintLayout,
    localFieldIds[21] as ImageView,
    localFieldIds[6] as ConstraintLayout,
    localFieldIds[1] as ConstraintLayout,
    localFieldIds[8] as ConstraintLayout,
    localFieldIds[4] as ConstraintLayout,
    localFieldIds[11] as ConstraintLayout,
    localFieldIds[15] as ConstraintLayout,
    localFieldIds[16] as ConstraintLayout,
    localFieldIds[17] as ConstraintLayout,
    localFieldIds[18] as ConstraintLayout,
    localFieldIds[2] as ConstraintLayout,
    localFieldIds[9] as ConstraintLayout,
    localFieldIds[12] as ConstraintLayout,
    localFieldIds[19] as ConstraintLayout) {

    /**
     * mapBindings walks root and fills a 26-slot array: bound views by their tags, and the ids
     * listed in sViewIdIndexes into slots 22 to 25. This class reads only slots 0 to 21.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewIdIndexes)
    )

    /**
     * These fields cache one listener per clickable layout so that later passes reuse the same
     * instance and only re-point its value at the current model. They stay null until a pass runs
     * with a non-null model.
     */
    var localFieldIds_Listener: LongReportClickListener? = null
    var localFieldIds_Listener_1: QueryClickListener? = null
    var localFieldIds_Listener_2: ActionClickListener? = null
    var localFieldIds_Listener_3: TitleClickListener? = null
    var localFieldIds_Listener_4: StatisticsNavigationListener? = null
    var localFieldIds_Listener_5: ShiftClickListener? = null
    var localFieldIds_Listener_6: PrintFdNavigationListener? = null
    var localFieldIds_Listener_7: ShortReportClickListener? = null
    var localFieldIds_Listener_8: ExportClickListener? = null
    var localFieldIds_Listener_9: CloseClickListener? = null
    var localFieldIds_Listener_10: OpenShiftNavigationListener? = null
    var localFieldIds_Listener_11: PrintClickListener? = null
    var localFieldIds_Listener_12: InfoClickListener? = null
    var localFieldIds_Listener_13: RefreshClickListener? = null
    var localFieldIds_Listener_14: HelpClickListener? = null
    /**
     * Pending-change mask. 0x1 is the model's loading flag, 0x2 the whole outputHolder, 0x4 a new
     * viewModel, 0x8 to 0x80 single outputHolder properties and 0x100 a full refresh, so 0x1ff
     * covers them all. It starts at -1 with every bit set, but the init block's invalidateAll
     * replaces it with 0x100 before any pass. Every access in this class is inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -0x1;
    /**
     * These four views are bound here but have no superclass field; each is read from its slot in
     * the init block.
     */
    val mboundView13: TextView
    val mboundView14: TextView
    val mboundView20: ConstraintLayout
    val mboundView7: LinearLayout

    /**
     * Clears the tags that were used to find each bound view, then setRootTag ties root to this
     * binding. invalidateAll must come last so the first pass finds every view field already
     * assigned.
     */
    init {
        helpLayout.setTag(null)
        infoLayout.setTag(null)
        longReportLayout.setTag(null)
        // qrCodeImage has a nullable type, so the !! throws here if slot 21 held no view.
        qrCodeImage!!.setTag(null)
        queryLayout.setTag(null)
        (localFieldIds[0] as ConstraintLayout).setTag(null)
        mboundView13 = localFieldIds[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = localFieldIds[14] as TextView
        mboundView14.setTag(null)
        mboundView20 = localFieldIds[20] as ConstraintLayout
        mboundView20.setTag(null)
        mboundView7 = localFieldIds[7] as LinearLayout
        mboundView7.setTag(null)
        openShiftLayout.setTag(null)
        printFdLayout.setTag(null)
        titleLayout.setTag(null)
        closeLayout.setTag(null)
        actionLayout.setTag(null)
        exportLayout.setTag(null)
        hiddenLayout.setTag(null)
        refreshLayout.setTag(null)
        shiftLayout.setTag(null)
        shortReportLayout.setTag(null)
        statisticsLayout.setTag(null)
        printLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Local id 0 is the ObservableBoolean registered through updateRegistration(0, ...), and id 1
     * is the ReportsViewState registered under 1. Returning true tells the base class to schedule
     * a rebind. Any other local id returns false and changes nothing.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        any: Any?,
        fieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                onBooleanChanged(fieldId)
            }
            1 -> {
                onOutputHolderChanged(any as ReportsViewState?, fieldId)
            }
            else -> false
        }
    }

    /**
     * True from construction until the first executeBindings, and again after any change until the
     * next pass clears the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, which drops any finer bits. Every mask tested in
     * executeBindings includes 0x100, so the next pass rebinds everything anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * The mask is copied and zeroed inside one lock, so a change that arrives during the pass sets
     * fresh bits and gets its own pass instead of being lost. Example: isLoading changes on the
     * holder, so onOutputHolderChanged sets 0x20 and flags is 0x20 here. 0x20 meets 0x1fe and
     * 0x126, so the holder is re-read and the report and close visibilities are reapplied. It
     * misses 0x104, 0x105, 0x116, 0x10e, 0x146, 0x186 and 0x100, so nothing else is touched.
     */
    public override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The model is read once for the whole pass. With a null model every local keeps its
        // default. Layouts are then clickable and mboundView20 is GONE. openShiftLayout is VISIBLE
        // while infoLayout, shiftLayout, refreshLayout and the report layouts are GONE, and the QR
        // bitmap is null.
        val viewModel: ReportsViewModel? = mViewModel
        var androidStringsToolbarStatistics: String? = null
        var flags_Listener: LongReportClickListener? = null
        var flags_Listener_1: QueryClickListener? = null
        var flags_Listener_2: ActionClickListener? = null
        var flags_Listener_3: TitleClickListener? = null
        var flags_Listener_4: StatisticsNavigationListener? = null
        var flags_Listener_5: ShiftClickListener? = null
        var flags_Listener_6: PrintFdNavigationListener? = null
        var flags_Listener_7: ShortReportClickListener? = null
        var flags_Listener_8: ExportClickListener? = null
        var flags_Listener_9: CloseClickListener? = null
        var flags_Listener_10: OpenShiftNavigationListener? = null
        var flags_Listener_11: PrintClickListener? = null
        var flags_Listener_12: InfoClickListener? = null
        var flags_Listener_13: RefreshClickListener? = null
        var flags_Listener_14: HelpClickListener? = null
        var outputHolder: ReportsViewState? = null
        var outputHolderQrCode: Bitmap? = null
        var rootLayoutClickableOne = false;
        var loadingVisibility = 0
        var templateReceiptVisibility = 0
        var templateErrorVisibility = 0
        var templateReloadVisibility = 0
        var templateEmptyVisibility = 0
        var outputHolderIsLoading = false
        // Nothing in this block runs unless at least one source bit is set. The later high bits
        // are added only to the local copy, so they never reach mDirtyFlags.
        if ((flags and 0x1ffL) != 0L) {

            // Listeners are built only when a model exists. Otherwise these locals stay null, and
            // that null is what bindDebouncedClick receives below.
            if ((flags and 0x104L) != 0L && viewModel != null) {
                flags_Listener = if (localFieldIds_Listener == null) LongReportClickListener().also { localFieldIds_Listener = it } else localFieldIds_Listener
                flags_Listener!!.value = viewModel
                flags_Listener_1 = if (localFieldIds_Listener_1 == null) QueryClickListener().also { localFieldIds_Listener_1 = it } else localFieldIds_Listener_1
                flags_Listener_1!!.value = viewModel
                flags_Listener_2 = if (localFieldIds_Listener_2 == null) ActionClickListener().also { localFieldIds_Listener_2 = it } else localFieldIds_Listener_2
                flags_Listener_2!!.value = viewModel
                flags_Listener_3 = if (localFieldIds_Listener_3 == null) TitleClickListener().also { localFieldIds_Listener_3 = it } else localFieldIds_Listener_3
                flags_Listener_3!!.value = viewModel
                flags_Listener_4 = if (localFieldIds_Listener_4 == null) StatisticsNavigationListener().also { localFieldIds_Listener_4 = it } else localFieldIds_Listener_4
                flags_Listener_4!!.value = viewModel
                flags_Listener_5 = if (localFieldIds_Listener_5 == null) ShiftClickListener().also { localFieldIds_Listener_5 = it } else localFieldIds_Listener_5
                flags_Listener_5!!.value = viewModel
                flags_Listener_6 = if (localFieldIds_Listener_6 == null) PrintFdNavigationListener().also { localFieldIds_Listener_6 = it } else localFieldIds_Listener_6
                flags_Listener_6!!.value = viewModel
                flags_Listener_7 = if (localFieldIds_Listener_7 == null) ShortReportClickListener().also { localFieldIds_Listener_7 = it } else localFieldIds_Listener_7
                flags_Listener_7!!.value = viewModel
                flags_Listener_8 = if (localFieldIds_Listener_8 == null) ExportClickListener().also { localFieldIds_Listener_8 = it } else localFieldIds_Listener_8
                flags_Listener_8!!.value = viewModel
                flags_Listener_9 = if (localFieldIds_Listener_9 == null) CloseClickListener().also { localFieldIds_Listener_9 = it } else localFieldIds_Listener_9
                flags_Listener_9!!.value = viewModel
                flags_Listener_10 = if (localFieldIds_Listener_10 == null) OpenShiftNavigationListener().also { localFieldIds_Listener_10 = it } else localFieldIds_Listener_10
                flags_Listener_10!!.value = viewModel
                flags_Listener_11 = if (localFieldIds_Listener_11 == null) PrintClickListener().also { localFieldIds_Listener_11 = it } else localFieldIds_Listener_11
                flags_Listener_11!!.value = viewModel
                flags_Listener_12 = if (localFieldIds_Listener_12 == null) InfoClickListener().also { localFieldIds_Listener_12 = it } else localFieldIds_Listener_12
                flags_Listener_12!!.value = viewModel
                flags_Listener_13 = if (localFieldIds_Listener_13 == null) RefreshClickListener().also { localFieldIds_Listener_13 = it } else localFieldIds_Listener_13
                flags_Listener_13!!.value = viewModel
                flags_Listener_14 = if (localFieldIds_Listener_14 == null) HelpClickListener().also { localFieldIds_Listener_14 = it } else localFieldIds_Listener_14
                flags_Listener_14!!.value = viewModel
            }
            // 0x105 is the loading bit, the model bit and the refresh bit. A change in the holder
            // alone skips this block.
            if ((flags and 0x105L) != 0L) {
                var viewModelLoading: ObservableBoolean? = null
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading
                }
                // Registering under local id 0 routes later changes of this ObservableBoolean to
                // onFieldChange(0). Passing null drops the earlier registration when the model has
                // gone.
                updateRegistration(0, viewModelLoading)

                var isLoading = false;
                if (viewModelLoading != null) {
                    isLoading = viewModelLoading.get()
                }
                // These extra bits only mark which branch was taken. They live in the local flags
                // and are not read back by the checks that apply the results.
                if ((flags and 0x105L) != 0L) {
                    if (isLoading) {
                        flags = flags or 0x1010000L
                    } else {
                        flags = flags or 0x808000L
                    }
                }

                // read !isLoading
                rootLayoutClickableOne = !isLoading
                // read isLoading ? (View.VISIBLE) : (View.GONE)
                loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
            }
            // 0x1fe is every source bit except the loading bit, so a change to loading alone does
            // not read or re-register outputHolder.
            if ((flags and 0x1feL) != 0L) {

                if (viewModel != null) {
                    // read viewModel.outputHolder
                    outputHolder = viewModel.outputHolder
                }
                // Re-registers under local id 1 so that property changes on the current holder
                // reach onOutputHolderChanged. A new holder replaces the registration of the old
                // one.
                updateRegistration(1, outputHolder)
                // With a null holder this stays false, which later hides the report and close
                // layouts.
                if ((flags and 0x126L) != 0L && outputHolder != null) outputHolderIsLoading = outputHolder.isLoading

                // Worked case: isEmpty true gives noReceipt false, so shiftLayout becomes VISIBLE.
                // isEmpty false, or a null holder, gives GONE.
                if ((flags and 0x116L) != 0L) {
                    var outputHolderHasReceipt = false;
                    if (outputHolder != null) {
                        outputHolderHasReceipt = outputHolder.isEmpty
                    }
                    val noReceipt = !outputHolderHasReceipt
                    if ((flags and 0x116L) != 0L) {
                        if (noReceipt) {
                            flags = flags or 0x1000000000L
                        } else {
                            flags = flags or 0x800000000L
                        }
                    }

                    // read (!outputHolder.isEmpty) ? (View.GONE) : (View.VISIBLE)
                    templateReceiptVisibility = if (noReceipt) View.GONE else View.VISIBLE
                }
                // The bitmap is read only under 0x186 (the QR bit plus the holder, model and
                // refresh bits). A null holder leaves null for bindBitmap.
                if ((flags and 0x186L) != 0L && outputHolder != null) {
                    // read outputHolder.qrCode
                    outputHolderQrCode = outputHolder.qrCode
                }
                // hasReceipt drives two opposite visibilities. When it is true, openShiftLayout is
                // GONE and infoLayout is VISIBLE; when it is false, the reverse. Exactly one of
                // the two is shown after this block applies.
                if ((flags and 0x10eL) != 0L) {
                    var outputHolderIsError = false;
                    if (outputHolder != null) {
                        outputHolderIsError = outputHolder.hasReceipt
                    }
                    if ((flags and 0x10eL) != 0L) {
                        if (outputHolderIsError) {
                            flags = flags or 0x100000L
                        } else {
                            flags = flags or 0x80000L
                        }
                    }

                    // read (outputHolder.hasReceipt) ? (View.GONE) : (View.VISIBLE)
                    templateErrorVisibility = if (outputHolderIsError) View.GONE else View.VISIBLE
                    val outputHolderIsError1 = !outputHolderIsError
                    if ((flags and 0x10eL) != 0L) {
                        if (outputHolderIsError1) {
                            flags = flags or 0x4000000000L
                        } else {
                            flags = flags or 0x2000000000L
                        }
                    }

                    // read (!outputHolder.hasReceipt) ? (View.GONE) : (View.VISIBLE)
                    templateReloadVisibility = if (outputHolderIsError1) View.GONE else View.VISIBLE
                }
                // isError true makes noPindropError false, which shows refreshLayout. A null
                // holder counts as false and hides it.
                if ((flags and 0x146L) != 0L) {
                    var outputHolderHasPindropError = false;
                    if (outputHolder != null) {
                        outputHolderHasPindropError = outputHolder.isError
                    }
                    val noPindropError = !outputHolderHasPindropError
                    if ((flags and 0x146L) != 0L) {
                        if (noPindropError) {
                            flags = flags or 0x10000000000L
                        } else {
                            flags = flags or 0x8000000000L
                        }
                    }

                    // read (!outputHolder.isError) ? (View.GONE) : (View.VISIBLE)
                    templateEmptyVisibility = if (noPindropError) View.GONE else View.VISIBLE
                }
            }
        }

        // these branches always take the same side
        if ((flags and 0x126L) != 0L) {
            if ((flags and 0x100L) != 0L) {
                flags = flags or 0x20000L
            }
            if ((flags and 0x126L) != 0L) {
                flags = flags or 0x20200000L
            }
            if ((flags and 0x126L) != 0L) {
                flags = flags or 0x200000000L
            }
            if ((flags and 0x100L) != 0L) {
                flags = flags or 0x80000000000L
            }
        }

        // This block runs only on refresh passes. It prepares the fixed toolbar text read from
        // mboundView13's own resources.
        if ((flags and 0x100L) != 0L) {
            if ((flags and 0x100L) != 0L) {
                flags = flags or 0x2000200L
            }
            if ((flags and 0x100L) != 0L) {
                flags = flags or 0x110000000L
            }
            androidStringsToolbarStatistics = mboundView13.getResources().getString(R.string.statistics)
            if ((flags and 0x100L) != 0L) {
                // This branch only tags the local flags. The actual visibility for printLayout is
                // chosen again where it is applied.
                if (!BuildUtils.isMspos()) {
                    flags = flags or 0x1000L
                } else {
                    flags = flags or 0x800L
                }
            }
        }
        if ((flags and 0x400400000L) != 0L) {
            updateRegistration(1, if (viewModel != null) viewModel.outputHolder else outputHolder)
        }
        // Both start at 0 but are applied only under the same 0x126 mask, where they are always
        // assigned first.
        var reportVisibility = 0
        var closeVisibility = 0
        if ((flags and 0x126L) != 0L) {
            if ((flags and 0x126L) != 0L) {
                flags = flags or 0x2000L
            }
            if ((flags and 0x126L) != 0L) {
                flags = flags or 0x20000000000L
            }
            // read (outputHolder.isLoading) ? (View.VISIBLE) : (View.GONE)
            reportVisibility = if (outputHolderIsLoading) View.VISIBLE else View.GONE
            // closeLayout shares the report value. The long report, short report and close layouts
            // are visible only while outputHolder.isLoading is true.
            closeVisibility = reportVisibility
        }
        // Uses the same 0x104 mask as listener creation, so handlers are rebound exactly when the
        // model, and with it the listeners, may have changed.
        if ((flags and 0x104L) != 0L) {
            BindingAdapters.bindDebouncedClick(flags_Listener_14, helpLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_12, infoLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener, longReportLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_1, queryLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_10, openShiftLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_6, printFdLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_3, titleLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_9, closeLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_2, actionLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_8, exportLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_13, refreshLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_5, shiftLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_7, shortReportLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_4, statisticsLayout)
            BindingAdapters.bindDebouncedClick(flags_Listener_11, printLayout)
        }
        // While loading, every listed layout stops taking clicks and mboundView20 is shown. When
        // loading ends, clicks come back and mboundView20 is hidden.
        if ((flags and 0x105L) != 0L) {
            helpLayout.setClickable(rootLayoutClickableOne)
            infoLayout.setClickable(rootLayoutClickableOne)
            longReportLayout.setClickable(rootLayoutClickableOne)
            queryLayout.setClickable(rootLayoutClickableOne)
            mboundView20.setVisibility(loadingVisibility)
            openShiftLayout.setClickable(rootLayoutClickableOne)
            printFdLayout.setClickable(rootLayoutClickableOne)
            titleLayout.setClickable(rootLayoutClickableOne)
            closeLayout.setClickable(rootLayoutClickableOne)
            actionLayout.setClickable(rootLayoutClickableOne)
            exportLayout.setClickable(rootLayoutClickableOne)
            hiddenLayout.setClickable(rootLayoutClickableOne)
            refreshLayout.setClickable(rootLayoutClickableOne)
            shiftLayout.setClickable(rootLayoutClickableOne)
            shortReportLayout.setClickable(rootLayoutClickableOne)
            statisticsLayout.setClickable(rootLayoutClickableOne)
            printLayout.setClickable(rootLayoutClickableOne)
        }
        if ((flags and 0x10eL) != 0L) {
            infoLayout.setVisibility(templateReloadVisibility)
            openShiftLayout.setVisibility(templateErrorVisibility)
        }
        if ((flags and 0x126L) != 0L) {
            longReportLayout.setVisibility(reportVisibility)
            closeLayout.setVisibility(closeVisibility)
            shortReportLayout.setVisibility(reportVisibility)
        }
        // Runs when the QR bit, the holder, the model or a refresh is pending. A null bitmap is
        // passed through to bindBitmap as is.
        if ((flags and 0x186L) != 0L) {
            BindingAdapters.bindBitmap(qrCodeImage!!, outputHolderQrCode)
        }
        // Fixed setup that does not depend on the model. It runs only when 0x100 is set, which is
        // at construction and after each invalidateAll.
        if ((flags and 0x100L) != 0L) {
            BindingAdapters.bindSelected(queryLayout, true)
            TextViewBindingAdapter.setText(mboundView13, androidStringsToolbarStatistics)
            mboundView14.setVisibility(View.VISIBLE)
            mboundView7.setVisibility(View.GONE)
            printFdLayout.setVisibility(View.GONE)
            titleLayout.setVisibility(View.GONE)
            actionLayout.setVisibility(View.GONE)
            exportLayout.setVisibility(View.GONE)
            hiddenLayout.setVisibility(View.GONE)
            statisticsLayout.setVisibility(View.GONE)
            // printLayout is shown only when BuildUtils.isMspos() returns true at the time of the
            // refresh pass.
            printLayout.setVisibility(if (!BuildUtils.isMspos()) View.GONE else View.VISIBLE)
        }
        if ((flags and 0x146L) != 0L) {
            refreshLayout.setVisibility(templateEmptyVisibility)
        }
        if ((flags and 0x116L) != 0L) {
            shiftLayout.setVisibility(templateReceiptVisibility)
        }
    }

    /**
     * Only field id 0 counts, and it sets 0x1. The masks 0x1ff and 0x105 are the only ones
     * containing that bit, so the next pass reapplies just clickability and mboundView20.
     */
    fun onBooleanChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Each ReportsViewState property id maps to its own dirty bit, so only the views that depend
     * on that property are rebound: 0x8 hasReceipt, 0x10 isEmpty, 0x20 isLoading, 0x40 isError,
     * 0x80 QR code; fieldId 0 (0x2) marks every property as changed.
     */
    private fun onOutputHolderChanged(outputHolder: ReportsViewState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 317) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 390) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 569) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 389) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 285) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        // Other property ids of the holder set no bit and request no rebind.
        return false
    }

    /**
     * Only variable id 617 is accepted. Its bit 0x4 is in every mask except the refresh-only one,
     * so a new model rebinds the listeners, the loading state and every holder-driven view. A
     * false return tells the caller that this binding has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        if (617 == variableId) {
            mViewModel = value as ReportsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Each listener below holds the model set by the last pass that had one. Its onClick throws
     * NullPointerException through value!! if clicked before any such pass.
     */
    class LongReportClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            // The long and short report listeners call the same model method and differ only in
            // the ReportOperation they pass.
            value!!.showGaltatraDialog(view, ReportOperation.LONG_REPORT)
        }
    }

    class QueryClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            // value!! only checks that a model was bound. openReports is called on
            // ReportsViewModel itself and not on value.
            value!!
            ReportsViewModel.openReports(view)
        }
    }

    class ActionClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onGoodsReportClick(view)
        }
    }

    class TitleClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            // As with QueryClickListener, only the null check uses value, and the call goes to
            // ReportsViewModel itself.
            value!!
            ReportsViewModel.openUserProfile(view)
        }
    }

    class StatisticsNavigationListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!
            // findNavController looks up the NavController from the clicked view, so the view must
            // sit inside a navigation host or the call throws IllegalStateException.
            view.findNavController().navigate(R.id.action_reportsFragment_to_statisticsFragment)
        }
    }

    class ShiftClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onXReportClick(view)
        }
    }

    class PrintFdNavigationListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!
            // Same lookup as StatisticsNavigationListener, with a different destination action.
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }
    }

    class ShortReportClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.showGaltatraDialog(view, ReportOperation.SHORT_REPORT)
        }
    }

    class ExportClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onIntroductionPaymentClick(view)
        }
    }

    class CloseClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onOpenSessionClick(view)
        }
    }

    class OpenShiftNavigationListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!
            // Same lookup as StatisticsNavigationListener, with a different destination action.
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }
    }

    class PrintClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onNotRealizedClick(view)
        }
    }

    class InfoClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.closeShift(view)
        }
    }

    class RefreshClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onOfdStatusClick(view)
        }
    }

    class HelpClickListener : View.OnClickListener {
        var value: ReportsViewModel? = null

        override fun onClick(view: View) {
            value!!.onCloseClick(view)
        }
    }

    /**
     * The ids in sViewIdIndexes belong to views that have no tag of their own. They let
     * mapBindings still collect those views into slots 22 to 25, the last four of the 26-slot
     * array.
     */
    companion object {
        @JvmField
        val sViewIdIndexes: SparseIntArray = SparseIntArray()
        init {
            sViewIdIndexes.put(R.id.closeShiftLinearLayout, 22)
            sViewIdIndexes.put(R.id.textView6, 23)
            sViewIdIndexes.put(R.id.textView5, 24)
            sViewIdIndexes.put(R.id.progress, 25)
        }
    }
}
