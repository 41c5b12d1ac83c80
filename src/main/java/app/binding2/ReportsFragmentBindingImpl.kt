/*
 * Binds a reports screen to a ReportsViewModel. The view model's loading flag and its outputHolder
 * state control which layouts are shown, and click listeners pass taps on to the view model or to
 * navigation. setVariable and onFieldChange only set bits in dirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The constructor ends with invalidateAll, so the first pass sees 0x80 and sets
 * every view; listener objects are cached in fields and repointed at the current view model on
 * each pass.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.navigation.findNavController
import app.format.BindingAdapters
import app.reports.nav.ReportsViewState
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.BuildUtils

/**
 * The private constructor receives os, the view array from ViewDataBinding.mapBindings, and casts
 * its slots to the layout types ReportsBinding expects, so a view of another type at a slot throws
 * ClassCastException. Slots 0, 7, 13, 14 and 20 are not passed up; init handles them here.
 */
class ReportsFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ReportsBinding(
    component, root,
    os[5] as androidx.constraintlayout.widget.ConstraintLayout,
    os[3] as androidx.constraintlayout.widget.ConstraintLayout,
    os[10] as androidx.constraintlayout.widget.ConstraintLayout,
    null,
    os[6] as androidx.constraintlayout.widget.ConstraintLayout,
    os[1] as androidx.constraintlayout.widget.ConstraintLayout,
    os[8] as androidx.constraintlayout.widget.ConstraintLayout,
    os[4] as androidx.constraintlayout.widget.ConstraintLayout,
    os[11] as androidx.constraintlayout.widget.ConstraintLayout,
    os[15] as androidx.constraintlayout.widget.ConstraintLayout,
    os[16] as androidx.constraintlayout.widget.ConstraintLayout,
    os[17] as androidx.constraintlayout.widget.ConstraintLayout,
    os[18] as androidx.constraintlayout.widget.ConstraintLayout,
    os[2] as androidx.constraintlayout.widget.ConstraintLayout,
    os[9] as androidx.constraintlayout.widget.ConstraintLayout,
    os[12] as androidx.constraintlayout.widget.ConstraintLayout,
    os[19] as androidx.constraintlayout.widget.ConstraintLayout
) {
    /**
     * Each listener field below starts null and is filled on the first executeBindings pass that
     * has a view model. Later passes reuse the same object and only reassign its viewModel.
     */
    var staticClickListener: StaticClickListener? = null

    var reportClickListener: ReportClickListener? = null

    var staticTapListener: StaticTapListener? = null

    var statisticsClickListener: StatisticsClickListener? = null

    var viewClickListener: ViewClickListener? = null

    var printFdClickListener: PrintFdDialogClickListener? = null
    var shortReportClickListener: ShortReportClickListener? = null
    var introductionPaymentClickListener: ClickIntroductionPaymentListener? = null
    var onOpenSessionClickImpl: OnOpenSessionClickImpl? = null
    var openShiftClickListener: OpenShiftDialogClickListener? = null
    var notRealizedClickListener: ClickNotRealizedListener? = null
    var closeShiftClickListener: ClickCloseShiftListener? = null
    var onOfdStatusClickImpl: OnOfdStatusClickImpl? = null
    var onCloseClickImpl: OnCloseClickImpl? = null
    var longReportListener: LongReportClickListener? = null
    /**
     * Pending-change bits, read and written under synchronized(this). 0x1 is the loading flag, 0x2
     * a whole outputHolder change, 0x4 a new view model, 0x8/0x10/0x20/0x40 outputHolder fields
     * 317/390/569/389, and 0x80 a full invalidation. The value is -1 only until init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * These four views are held by this class rather than ReportsBinding; init fills them from os
     * slots 13, 14, 20 and 7.
     */
    val titleTextView: TextView
    val waitTextView: TextView
    val progressLayout: LinearLayout
    val contentLayout: LinearLayout

    init {
        // Clearing each tag removes the marker mapBindings found the view by. setRootTag then
        // links the root view to this binding, and invalidateAll schedules the first full pass.
        helpLayout.tag = null
        infoLayout.tag = null
        longReportLayout.tag = null
        queryLayout.tag = null
        (os[0] as NestedScrollView).tag = null
        titleTextView = os[13] as TextView
        titleTextView.tag = null
        waitTextView = os[14] as TextView
        waitTextView.tag = null
        progressLayout = os[20] as LinearLayout
        progressLayout.tag = null
        contentLayout = os[7] as LinearLayout
        contentLayout.tag = null
        openShiftLayout.tag = null
        printFdLayout.tag = null
        titleLayout.tag = null
        closeLayout.tag = null
        actionLayout.tag = null
        exportLayout.tag = null
        hiddenLayout.tag = null
        refreshLayout.tag = null
        shiftLayout.tag = null
        shortReportLayout.tag = null
        statisticsLayout.tag = null
        printLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True from construction until the first pass, and again whenever any change bit is waiting.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs because every mask in executeBindings contains 0x80, so 0x80 alone
     * already makes every block run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Only id 617 is accepted, and it stores mViewModel; any other id returns false so the caller
     * knows it was not handled. A value that is not a ReportsViewModel throws ClassCastException,
     * and null is allowed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            mViewModel = variable as ReportsViewModel?
            synchronized(this) {
                // Bit 0x4 is in masks 0x84, 0x85 and 0xfe, so a new view model rebuilds listeners,
                // busy state and every outputHolder-derived visibility.
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(617)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 for the loading flag, 1 for
     * outputHolder. A true result means a bit was set and a rebind is needed; unknown ids return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_VIEW_MODEL_OUTPUT_HOLDER -> return onChangeViewModelOutputHolder(
                (`object` as ReportsViewState?),
                fieldId
            )
            LOCAL_FIELD_VIEW_MODEL_BUSY -> return onChangeViewModelBusy(fieldId)
        }
        return false
    }

    /**
     * Field 0 marks the whole holder as changed. It sets 0x2, which every outputHolder mask (0x96,
     * 0xa6, 0x8e, 0xc6) contains. A single field touches one mask: for example, 390 sets 0x10,
     * found only in 0x96 (0x80|0x10|0x04|0x02), so only shiftLayout's visibility is redone.
     */
    private fun onChangeViewModelOutputHolder(viewModelOutputHolder: ReportsViewState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            317 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            390 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            569 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            389 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only field 0 counts. Its bit 0x1 appears only in masks 0xff and 0x85, so a loading change
     * updates just progressLayout and statisticsLayout's clickability.
     */
    fun onChangeViewModelBusy(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are taken and cleared in one locked step. A change that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Read once so the whole pass works against a single view model instance.
        val viewModel: ReportsViewModel? = this.mViewModel
        // Each local is written and later applied under the same mask, so a default (0 is
        // View.VISIBLE, null for listeners) reaches a view only when no view model or holder
        // exists.
        var titleText: String? = null
        var viewStateIsLoading = false
        var notBusy = false
        var progressVisibility = 0
        var loadingVisibility = 0
        var errorVisibility = 0
        var receiptGoneVisibility = 0
        var receiptVisibility = 0
        var emptyVisibility = 0
        var longReport: LongReportClickListener? = null
        var staticClick: StaticClickListener? = null
        var goodsReport: ReportClickListener? = null
        var staticTap: StaticTapListener? = null
        var statistics: StatisticsClickListener? = null
        var xReport: ViewClickListener? = null
        var printFd: PrintFdDialogClickListener? = null
        var shortReport: ShortReportClickListener? = null
        var introductionPayment: ClickIntroductionPaymentListener? = null
        var openSession: OnOpenSessionClickImpl? = null
        var openShift: OpenShiftDialogClickListener? = null
        var notRealized: ClickNotRealizedListener? = null
        var closeShift: ClickCloseShiftListener? = null
        var ofdStatus: OnOfdStatusClickImpl? = null
        var onCloseClick: OnCloseClickImpl? = null
        // 0xff covers all eight change bits; the nested masks below choose which values to
        // recompute.
        if (dirtyFlags and 0xffL != 0L) {
            // On the first pass the flags are 0x80, and 0x80 and 0x84 is non-zero, so with a view
            // model present every listener is created here. Without one, the locals stay null.
            if (dirtyFlags and 0x84L != 0L && viewModel != null) {
                longReport = longReportListener ?: LongReportClickListener().also { longReportListener = it }
                longReport.viewModel = viewModel
                staticClick = staticClickListener ?: StaticClickListener().also { staticClickListener = it }
                staticClick.viewModel = viewModel
                goodsReport = reportClickListener ?: ReportClickListener().also { reportClickListener = it }
                goodsReport.viewModel = viewModel
                staticTap = staticTapListener ?: StaticTapListener().also { staticTapListener = it }
                staticTap.viewModel = viewModel
                xReport = viewClickListener ?: ViewClickListener().also { viewClickListener = it }
                xReport.viewModel = viewModel
                printFd = printFdClickListener ?: PrintFdDialogClickListener().also { printFdClickListener = it }
                printFd.viewModel = viewModel
                shortReport = shortReportClickListener ?: ShortReportClickListener().also { shortReportClickListener = it }
                shortReport.viewModel = viewModel
                introductionPayment = introductionPaymentClickListener
                    ?: ClickIntroductionPaymentListener().also { introductionPaymentClickListener = it }
                introductionPayment.viewModel = viewModel
                openSession = onOpenSessionClickImpl ?: OnOpenSessionClickImpl().also { onOpenSessionClickImpl = it }
                openSession.viewModel = viewModel
                openShift = openShiftClickListener ?: OpenShiftDialogClickListener().also { openShiftClickListener = it }
                openShift.viewModel = viewModel
                notRealized = notRealizedClickListener ?: ClickNotRealizedListener().also { notRealizedClickListener = it }
                notRealized.viewModel = viewModel
                closeShift = closeShiftClickListener ?: ClickCloseShiftListener().also { closeShiftClickListener = it }
                closeShift.viewModel = viewModel
                ofdStatus = onOfdStatusClickImpl ?: OnOfdStatusClickImpl().also { onOfdStatusClickImpl = it }
                ofdStatus.viewModel = viewModel
                onCloseClick = onCloseClickImpl ?: OnCloseClickImpl().also { onCloseClickImpl = it }
                onCloseClick.viewModel = viewModel
            }

            // 0x85 is loading, new view model or full pass. statisticsLayout's listener is built
            // here rather than above because it is applied together with the busy flag.
            if (dirtyFlags and 0x85L != 0L) {
                var viewModelBusy: ObservableBoolean? = null
                if (viewModel != null) {
                    statistics = statisticsClickListener ?: StatisticsClickListener().also { statisticsClickListener = it }
                    statistics.viewModel = viewModel
                    viewModelBusy = viewModel.loading
                }
                // Registers as local field 0 so later loading changes reach onChangeViewModelBusy.
                // Passing null drops the observation of a previous view model's flag.
                updateRegistration(0, viewModelBusy)
                // A null view model counts as not busy: progressLayout is hidden and
                // statisticsLayout stays clickable.
                val isBusy = viewModelBusy?.get() ?: false
                dirtyFlags = dirtyFlags or (if (isBusy) 34078720L else 17039360L)
                notBusy = !isBusy
                progressVisibility = if (isBusy) View.VISIBLE else View.GONE
            }

            // 0xfe leaves out 0x1, so a loading change alone does not re-read outputHolder.
            if (dirtyFlags and 0xfeL != 0L) {
                val viewModelOutputHolder: ReportsViewState? = viewModel?.outputHolder
                // Registers the holder as local field 1, so its field changes reach
                // onChangeViewModelOutputHolder.
                updateRegistration(1, viewModelOutputHolder)

                if (dirtyFlags and 0x96L != 0L) {
                    // A null holder counts as not empty, so shiftLayout is hidden, for example
                    // when no view model is set.
                    val notEmpty = !(viewModelOutputHolder?.isEmpty ?: false)
                    dirtyFlags = dirtyFlags or (if (notEmpty) 34359738368L else 17179869184L)
                    emptyVisibility = if (notEmpty) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0xa6L != 0L) {
                    // Stored outside this block because the later 0xa6 block reads it again to
                    // derive reportLoadingVisibility.
                    viewStateIsLoading = viewModelOutputHolder?.isLoading ?: false
                    val notLoading = !viewStateIsLoading
                    dirtyFlags = dirtyFlags or (if (notLoading) 2048L else 1024L)
                    loadingVisibility = if (notLoading) View.GONE else View.VISIBLE
                }
                // 0x8e is hasReceipt (0x08). The two visibilities are complements: with a receipt,
                // infoLayout is visible and openShiftLayout is gone, and without one the reverse.
                if (dirtyFlags and 0x8eL != 0L) {
                    val hasReceipt = viewModelOutputHolder?.hasReceipt ?: false
                    dirtyFlags = dirtyFlags or (if (hasReceipt) 8388608L else 4194304L)
                    receiptGoneVisibility = if (hasReceipt) View.GONE else View.VISIBLE
                    val noReceipt = !hasReceipt
                    dirtyFlags = dirtyFlags or (if (noReceipt) 137438953472L else 68719476736L)
                    receiptVisibility = if (noReceipt) View.GONE else View.VISIBLE
                }
                // 0xc6 is isError (0x40); a null holder counts as no error, hiding refreshLayout.
                if (dirtyFlags and 0xc6L != 0L) {
                    val noError = !(viewModelOutputHolder?.isError ?: false)
                    dirtyFlags = dirtyFlags or (if (noError) 549755813888L else 274877906944L)
                    errorVisibility = if (noError) View.GONE else View.VISIBLE
                }
            }
        }
        // the high flag bits set below are never read again
        if (dirtyFlags and 0xa6L != 0L) {
            dirtyFlags = dirtyFlags or 0x100L
            if (dirtyFlags and 0x80L != 0L) {
                dirtyFlags = dirtyFlags or 0x40100000L
            }
            if (dirtyFlags and 0x80L != 0L) {
                dirtyFlags = dirtyFlags or 0x10000000000L
            }
        }
        // Runs only on a full invalidation, so the title string and the isMspos check are
        // evaluated again only after invalidateAll.
        if (dirtyFlags and 0x80L != 0L) {
            dirtyFlags = dirtyFlags or 0x4001000L
            dirtyFlags = dirtyFlags or 0x220000000L
            titleText = titleTextView.resources.getString(R.string.statistics)
            dirtyFlags = dirtyFlags or (if (!BuildUtils.isMspos()) 131072L else 65536L)
        }
        var reportLoadingVisibility = 0
        // Uses the same mask as the block that set viewStateIsLoading, so it never reads an
        // unassigned default.
        if (dirtyFlags and 0xa6L != 0L) {
            dirtyFlags = dirtyFlags or (if (viewStateIsLoading) 32768L else 16384L)
            // longReportLayout and shortReportLayout show only while loading, and closeLayout uses the
            // opposite visibility from loadingVisibility.
            reportLoadingVisibility = if (!viewStateIsLoading) View.GONE else View.VISIBLE
        }
        // With no view model the listeners are null here, which removes any listener attached on
        // an earlier pass.
        if (dirtyFlags and 0x84L != 0L) {
            helpLayout.setOnClickListener(onCloseClick)
            infoLayout.setOnClickListener(closeShift)
            longReportLayout.setOnClickListener(longReport)
            queryLayout.setOnClickListener(staticClick)
            openShiftLayout.setOnClickListener(openShift)
            printFdLayout.setOnClickListener(printFd)
            titleLayout.setOnClickListener(staticTap)
            closeLayout.setOnClickListener(openSession)
            actionLayout.setOnClickListener(goodsReport)
            exportLayout.setOnClickListener(introductionPayment)
            refreshLayout.setOnClickListener(ofdStatus)
            shiftLayout.setOnClickListener(xReport)
            shortReportLayout.setOnClickListener(shortReport)
            printLayout.setOnClickListener(notRealized)
        }
        if (dirtyFlags and 0x8eL != 0L) {
            infoLayout.visibility = receiptVisibility
            openShiftLayout.visibility = receiptGoneVisibility
        }
        if (dirtyFlags and 0xa6L != 0L) {
            longReportLayout.visibility = reportLoadingVisibility
            closeLayout.visibility = loadingVisibility
            shortReportLayout.visibility = reportLoadingVisibility
        }
        // These views are set only when 0x80 is present. Passes triggered by other bits leave them
        // as they are, including the GONE given to statisticsLayout here.
        if (dirtyFlags and 0x80L != 0L) {
            BindingAdapters.bindSelected(queryLayout, true)
            TextViewBindingAdapter.setText(titleTextView, titleText)
            waitTextView.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            printFdLayout.visibility = View.GONE
            titleLayout.visibility = View.GONE
            actionLayout.visibility = View.GONE
            exportLayout.visibility = View.GONE
            hiddenLayout.visibility = View.GONE
            statisticsLayout.visibility = View.GONE
            // printLayout is shown only when BuildUtils.isMspos() is true.
            printLayout.visibility = if (!BuildUtils.isMspos()) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x85L != 0L) {
            progressLayout.visibility = progressVisibility
            // setOnClick attaches the listener and sets clickability from notBusy, so
            // statisticsLayout ignores taps while loading is true.
            ViewBindingAdapter.setOnClick(statisticsLayout, statistics, notBusy)
        }
        if (dirtyFlags and 0xc6L != 0L) {
            // refreshLayout is visible only while the holder reports an error.
            refreshLayout.visibility = errorVisibility
        }
        if (dirtyFlags and 0x96L != 0L) {
            // shiftLayout is visible only while the holder reports empty.
            shiftLayout.visibility = emptyVisibility
        }
    }

    // Listener Stub Implementations
    class LongReportClickListener : View.OnClickListener {
        /**
         * Each listener that uses viewModel!! throws NullPointerException if tapped while its
         * viewModel is null. executeBindings attaches a listener only after giving it a non-null
         * view model. This one passes LONG_REPORT where ShortReportClickListener passes
         * SHORT_REPORT.
         */
        override fun onClick(view: View) {
            viewModel!!.showGaltatraDialog(view, ReportOperation.LONG_REPORT)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Calls openReports on ReportsViewModel itself, not on the instance, so the viewModel field
     * plays no part in the click.
     */
    class StaticClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ReportsViewModel.openReports(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to actionLayout and forwards the tap to onGoodsReportClick.
     */
    class ReportClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onGoodsReportClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Calls openUserProfile on ReportsViewModel itself; attached to titleLayout.
     */
    class StaticTapListener : View.OnClickListener {
        var viewModel: ReportsViewModel? = null
        override fun onClick(view: View) {
            ReportsViewModel.openUserProfile(view)
        }
    }

    /**
     * Attached to shiftLayout, which is visible only when the holder reports empty.
     */
    class ViewClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onXReportClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Navigates with the NavController found from the tapped view. findNavController throws
     * IllegalStateException if the view is outside a navigation host.
     */
    class PrintFdDialogClickListener : View.OnClickListener {
        var viewModel: ReportsViewModel? = null
        override fun onClick(view: View) {
            // a view model must be set even though navigation does not use it
            viewModel!!
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }
    }

    /**
     * Attached to shortReportLayout, which shows only while the holder is loading.
     */
    class ShortReportClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.showGaltatraDialog(view, ReportOperation.SHORT_REPORT)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to exportLayout.
     */
    class ClickIntroductionPaymentListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onIntroductionPaymentClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to closeLayout, whose visibility follows the holder's isLoading.
     */
    class OnOpenSessionClickImpl : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onOpenSessionClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to openShiftLayout, which is visible only when the holder has no receipt.
     */
    class OpenShiftDialogClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // a view model must be set even though navigation does not use it
            viewModel!!
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to printLayout, which is visible only when BuildUtils.isMspos() is true.
     */
    class ClickNotRealizedListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onNotRealizedClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to infoLayout, which is visible only when the holder has a receipt.
     */
    class ClickCloseShiftListener : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.closeShift(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to refreshLayout, which is visible only on error.
     */
    class OnOfdStatusClickImpl : View.OnClickListener {
        override fun onClick(view: View) {
            viewModel!!.onOfdStatusClick(view)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * Attached to helpLayout.
     */
    class OnCloseClickImpl : View.OnClickListener {
        var viewModel: ReportsViewModel? = null
        override fun onClick(view: View) {
            viewModel!!.onCloseClick(view)
        }
    }

    /**
     * Attached through ViewBindingAdapter.setOnClick, so its clicks are enabled only while loading
     * is false.
     */
    class StatisticsClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // a view model must be set even though navigation does not use it
            viewModel!!
            view.findNavController().navigate(R.id.action_reportsFragment_to_statisticsFragment)
        }

        var viewModel: ReportsViewModel? = null
    }

    /**
     * These values must match the first argument of each updateRegistration call, since
     * onFieldChange dispatches on them.
     */
    companion object {
        private const val LOCAL_FIELD_VIEW_MODEL_BUSY = 0
        private const val LOCAL_FIELD_VIEW_MODEL_OUTPUT_HOLDER = 1
        /**
         * Maps view ids to os slots 21–24. mapBindings fills those slots by id rather than by
         * binding tag.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.closeShiftLinearLayout, 21)
            sViewsWithIds.put(R.id.progress, 22)
            sViewsWithIds.put(R.id.progressTextView, 23)
            sViewsWithIds.put(R.id.waitTextView, 24)
        }
    }

    /**
     * Public entry point: mapBindings walks the inflated view tree into a 25-slot array (indices
     * 0–24) before the private constructor runs.
     */
    constructor(view: View, component: DataBindingComponent?) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 25, null, sViewsWithIds))
}
