/*
 * Binds a reports screen's tiles to a ReportsViewModel. setVariable stores the view model. The
 * view model's loading observable is registered as local field 0 and its outputHolder as local
 * field 1, and their changes set bits in dirtyFlags through onFieldChange. executeBindings clears
 * those bits and recomputes only the visibilities whose bits are set. When the view model changes,
 * it also attaches one reusable listener per tile, each holding the current model. A full rebind
 * (0x80) additionally applies fixed visibilities that no other bit touches. The nested listener
 * classes forward clicks to the view model or navigate through the clicked view's NavController.
 */
package app.binding2

import app.format.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.utils.BuildUtils

/**
 * The base class receives seventeen ConstraintLayouts taken from their binding slots and null in
 * its fourth view position. Slot 0 is the root NestedScrollView, and slots 7 and 18 are the
 * LinearLayouts held as fields below.
 */
class FragmentReportsBindingSw720dpImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        ReportsBinding(component, view,
                bindings[5] as ConstraintLayout,
                bindings[3] as ConstraintLayout,
                bindings[10] as ConstraintLayout,
                null,
                bindings[6] as ConstraintLayout,
                bindings[1] as ConstraintLayout,
                bindings[8] as ConstraintLayout,
                bindings[4] as ConstraintLayout,
                bindings[11] as ConstraintLayout,
                bindings[13] as ConstraintLayout,
                bindings[14] as ConstraintLayout,
                bindings[15] as ConstraintLayout,
                bindings[16] as ConstraintLayout,
                bindings[2] as ConstraintLayout,
                bindings[9] as ConstraintLayout,
                bindings[12] as ConstraintLayout,
                bindings[17] as ConstraintLayout
        ) {
    // Bit 0x1: view model loading flag, 0x2: output holder, 0x4: view model,
    // 0x8..0x40: output holder properties, 0x80: full rebind
    var dirtyFlags: Long = -1L

    companion object {
        /**
         * Sends four views with ids into slots 19 to 22; with them mapBindings needs 23 slots in
         * total.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.closeShiftLinearLayout, 19)
            put(R.id.progress, 20)
            put(R.id.progressTextView, 21)
            put(R.id.waitTextView, 22)
        }
    }

    /**
     * Its visibility follows the view model's loading flag: it is shown only while loading is
     * true.
     */
    val reportsLayout: LinearLayout = bindings[18] as LinearLayout

    /**
     * Hidden on each full rebind; this class never makes it visible.
     */
    val contentLayout: LinearLayout = bindings[7] as LinearLayout

    /**
     * Each listener is created on the first bind with a non-null view model, then reused, and its
     * value is pointed at the current model on every view model change.
     */
    var longReportListener: LongReportClickListener? = null
    var openReportsListener: OpenReportsClickListener? = null
    var goodsReportListener: GoodsReportClickListener? = null
    var userProfileListener: UserProfileClickListener? = null
    var statisticsListener: StatisticsNavigationClickListener? = null
    var xReportListener: XReportClickListener? = null
    var printFdDialogListener: PrintFdDialogClickListener? = null
    var shortReportListener: ShortReportClickListener? = null
    var introductionPaymentListener: IntroductionPaymentClickListener? = null
    var openSessionListener: OpenSessionClickListener? = null
    var openShiftListener: OpenShiftDialogClickListener? = null
    var notRealizedListener: NotRealizedClickListener? = null
    var closeShiftListener: CloseShiftClickListener? = null
    var ofdStatusListener: OfdStatusClickListener? = null
    var closeListener: CloseClickListener? = null

    /**
     * Clears the marker tags on the bound views, sets the root tag, and calls invalidateAll, which
     * schedules the first full bind.
     */
    init {
        this.helpLayout.setTag(null)
        this.infoLayout.setTag(null)
        this.longReportLayout.setTag(null)
        this.queryLayout.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        this.reportsLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.openShiftLayout.setTag(null)
        this.printFdLayout.setTag(null)
        this.titleLayout.setTag(null)
        this.closeLayout.setTag(null)
        this.actionLayout.setTag(null)
        this.exportLayout.setTag(null)
        this.hiddenLayout.setTag(null)
        this.refreshLayout.setTag(null)
        this.shiftLayout.setTag(null)
        this.shortReportLayout.setTag(null)
        this.statisticsLayout.setTag(null)
        this.printLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds))

    /**
     * Used for local field 0, the loading observable. Only field id 0 sets bit 0x1; other ids
     * report no change.
     */
    fun markFlagDirty(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            // Snapshot and clear under the lock; a change made during this pass sets new bits for
            // the next one.
            dirty = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var longReportClick: LongReportClickListener? = null
        var openReportsClick: OpenReportsClickListener? = null
        var goodsReportClick: GoodsReportClickListener? = null
        var userProfileClick: UserProfileClickListener? = null
        var statisticsClick: StatisticsNavigationClickListener? = null
        var xReportClick: XReportClickListener? = null
        var printFdDialogClick: PrintFdDialogClickListener? = null
        var shortReportClick: ShortReportClickListener? = null
        var introductionPaymentClick: IntroductionPaymentClickListener? = null
        var openSessionClick: OpenSessionClickListener? = null
        var openShiftClick: OpenShiftDialogClickListener? = null
        var notRealizedClick: NotRealizedClickListener? = null
        var closeShiftClick: CloseShiftClickListener? = null
        var ofdStatusClick: OfdStatusClickListener? = null
        var closeClick: CloseClickListener? = null
        var outputHolderLoading = false
        var loadingVisibility = View.VISIBLE
        var emptyVisibility = View.VISIBLE
        var outputHolderLoadingVisibility = View.VISIBLE
        var noReceiptVisibility = View.VISIBLE
        var receiptVisibility = View.VISIBLE
        var errorVisibility = View.VISIBLE
        // Skips all value computation when none of the eight low bits is set.
        if (dirty and 0xffL != 0L) {
            // 0x84 means the view model changed or a full rebind. With a null view model, every
            // click local stays null, so the tiles below lose their click listeners.
            if (dirty and 0x84L != 0L && viewModel != null) {
                var longReport = longReportListener
                if (longReport == null) {
                    longReport = LongReportClickListener()
                    longReportListener = longReport
                }
                longReport.value = viewModel
                longReportClick = longReport

                var openReports = openReportsListener
                if (openReports == null) {
                    openReports = OpenReportsClickListener()
                    openReportsListener = openReports
                }
                openReports.value = viewModel
                openReportsClick = openReports

                var goodsReport = goodsReportListener
                if (goodsReport == null) {
                    goodsReport = GoodsReportClickListener()
                    goodsReportListener = goodsReport
                }
                goodsReport.value = viewModel
                goodsReportClick = goodsReport

                var userProfile = userProfileListener
                if (userProfile == null) {
                    userProfile = UserProfileClickListener()
                    userProfileListener = userProfile
                }
                userProfile.value = viewModel
                userProfileClick = userProfile

                var statistics = statisticsListener
                if (statistics == null) {
                    statistics = StatisticsNavigationClickListener()
                    statisticsListener = statistics
                }
                statistics.value = viewModel
                statisticsClick = statistics

                var xReport = xReportListener
                if (xReport == null) {
                    xReport = XReportClickListener()
                    xReportListener = xReport
                }
                xReport.value = viewModel
                xReportClick = xReport

                var printFdDialog = printFdDialogListener
                if (printFdDialog == null) {
                    printFdDialog = PrintFdDialogClickListener()
                    printFdDialogListener = printFdDialog
                }
                printFdDialog.value = viewModel
                printFdDialogClick = printFdDialog

                var shortReport = shortReportListener
                if (shortReport == null) {
                    shortReport = ShortReportClickListener()
                    shortReportListener = shortReport
                }
                shortReport.value = viewModel
                shortReportClick = shortReport

                var introductionPayment = introductionPaymentListener
                if (introductionPayment == null) {
                    introductionPayment = IntroductionPaymentClickListener()
                    introductionPaymentListener = introductionPayment
                }
                introductionPayment.value = viewModel
                introductionPaymentClick = introductionPayment

                var openSession = openSessionListener
                if (openSession == null) {
                    openSession = OpenSessionClickListener()
                    openSessionListener = openSession
                }
                openSession.value = viewModel
                openSessionClick = openSession

                var openShift = openShiftListener
                if (openShift == null) {
                    openShift = OpenShiftDialogClickListener()
                    openShiftListener = openShift
                }
                openShift.value = viewModel
                openShiftClick = openShift

                var notRealized = notRealizedListener
                if (notRealized == null) {
                    notRealized = NotRealizedClickListener()
                    notRealizedListener = notRealized
                }
                notRealized.value = viewModel
                notRealizedClick = notRealized

                var closeShift = closeShiftListener
                if (closeShift == null) {
                    closeShift = CloseShiftClickListener()
                    closeShiftListener = closeShift
                }
                closeShift.value = viewModel
                closeShiftClick = closeShift

                var ofdStatus = ofdStatusListener
                if (ofdStatus == null) {
                    ofdStatus = OfdStatusClickListener()
                    ofdStatusListener = ofdStatus
                }
                ofdStatus.value = viewModel
                ofdStatusClick = ofdStatus

                var close = closeListener
                if (close == null) {
                    close = CloseClickListener()
                    closeListener = close
                }
                close.value = viewModel
                closeClick = close
            }
            // 0x85 adds the loading bit. Registration at slot 0 follows the current view model's
            // observable. A null view model or null observable counts as not loading, which makes
            // reportsLayout GONE.
            if (dirty and 0x85L != 0L) {
                val loading = viewModel?.loading
                updateRegistration(0, loading)
                val isLoading = loading?.get() ?: false
                dirty = dirty or if (isLoading) 0x200000L else 0x100000L
                loadingVisibility = if (!isLoading) View.GONE else View.VISIBLE
            }
            // 0xfe is every low bit except 0x1, so a loading change alone never touches the output
            // holder. The holder is registered at slot 1.
            if (dirty and 0xfeL != 0L) {
                val outputHolder = viewModel?.outputHolder
                updateRegistration(1, outputHolder)
                // 0x96 includes 0x10, set by field id 390. A null holder counts as not empty, so
                // shiftLayout is hidden.
                if (dirty and 0x96L != 0L) {
                    val notEmpty = !(outputHolder?.isEmpty ?: false)
                    dirty = dirty or if (notEmpty) 0x8000000L else 0x4000000L
                    emptyVisibility = if (notEmpty) View.GONE else View.VISIBLE
                }
                // 0xa6 includes 0x20, set by field id 569. A null holder counts as not loading.
                if (dirty and 0xa6L != 0L) {
                    outputHolderLoading = outputHolder?.isLoading ?: false
                    dirty = dirty or if (!outputHolderLoading) 0x800L else 0x400L
                    outputHolderLoadingVisibility = if (!outputHolderLoading) View.GONE else View.VISIBLE
                }
                // 0x8e includes 0x8, set by field id 317. The two visibilities are always
                // opposite: exactly one of openShiftLayout and infoLayout is shown.
                if (dirty and 0x8eL != 0L) {
                    val hasReceipt = outputHolder?.hasReceipt ?: false
                    dirty = dirty or if (hasReceipt) 0x80000L else 0x40000L
                    noReceiptVisibility = if (hasReceipt) View.GONE else View.VISIBLE
                    dirty = dirty or if (!hasReceipt) 0x20000000L else 0x10000000L
                    receiptVisibility = if (!hasReceipt) View.GONE else View.VISIBLE
                }
                // 0xc6 includes 0x40, set by field id 389. refreshLayout is shown only when the
                // holder reports an error.
                if (dirty and 0xc6L != 0L) {
                    val noError = !(outputHolder?.isError ?: false)
                    dirty = dirty or if (noError) 0x80000000L else 0x40000000L
                    errorVisibility = if (noError) View.GONE else View.VISIBLE
                }
            }
        }
        if (dirty and 0xa6L != 0L) {
            dirty = dirty or 0x100L
            if (dirty and 0x80L != 0L) {
                dirty = dirty or 0x10000L
            }
        }
        if (dirty and 0x80L != 0L) {
            dirty = dirty or 0x2800000L
            dirty = dirty or if (!BuildUtils.isMspos()) 0x8000L else 0x4000L
        }
        var loadingPanelVisibility = View.VISIBLE
        // Gives the same result as outputHolderLoadingVisibility: the long and short report tiles
        // are visible only while the holder is loading.
        if (dirty and 0xa6L != 0L) {
            dirty = dirty or if (outputHolderLoading) 0x2000L else 0x1000L
            loadingPanelVisibility = if (!outputHolderLoading) View.GONE else View.VISIBLE
        }
        // Fifteen tiles receive listeners here; this runs only on a view model change or a full
        // rebind.
        if (dirty and 0x84L != 0L) {
            this.helpLayout.setOnClickListener(closeClick)
            this.infoLayout.setOnClickListener(closeShiftClick)
            this.longReportLayout.setOnClickListener(longReportClick)
            this.queryLayout.setOnClickListener(openReportsClick)
            this.openShiftLayout.setOnClickListener(openShiftClick)
            this.printFdLayout.setOnClickListener(printFdDialogClick)
            this.titleLayout.setOnClickListener(userProfileClick)
            this.closeLayout.setOnClickListener(openSessionClick)
            this.actionLayout.setOnClickListener(goodsReportClick)
            this.exportLayout.setOnClickListener(introductionPaymentClick)
            this.refreshLayout.setOnClickListener(ofdStatusClick)
            this.shiftLayout.setOnClickListener(xReportClick)
            this.shortReportLayout.setOnClickListener(shortReportClick)
            this.statisticsLayout.setOnClickListener(statisticsClick)
            this.printLayout.setOnClickListener(notRealizedClick)
        }
        // infoLayout takes the receipt state and openShiftLayout takes its inverse.
        if (dirty and 0x8eL != 0L) {
            this.infoLayout.setVisibility(receiptVisibility)
            this.openShiftLayout.setVisibility(noReceiptVisibility)
        }
        // On holder loading changes, closeLayout uses outputHolderLoadingVisibility and both
        // report tiles use loadingPanelVisibility.
        if (dirty and 0xa6L != 0L) {
            this.longReportLayout.setVisibility(loadingPanelVisibility)
            this.closeLayout.setVisibility(outputHolderLoadingVisibility)
            this.shortReportLayout.setVisibility(loadingPanelVisibility)
        }
        // Runs only on a full rebind, so later view model or holder changes leave these layouts as
        // set here. printLayout depends on BuildUtils.isMspos().
        if (dirty and 0x80L != 0L) {
            BindingAdapters.bindVisibility(this.queryLayout, true)
            this.contentLayout.setVisibility(View.GONE)
            this.printFdLayout.setVisibility(View.GONE)
            this.titleLayout.setVisibility(View.GONE)
            this.actionLayout.setVisibility(View.GONE)
            this.exportLayout.setVisibility(View.GONE)
            this.hiddenLayout.setVisibility(View.GONE)
            this.statisticsLayout.setVisibility(View.GONE)
            this.printLayout.setVisibility(if (BuildUtils.isMspos()) View.VISIBLE else View.GONE)
        }
        if (dirty and 0x85L != 0L) {
            this.reportsLayout.setVisibility(loadingVisibility)
        }
        if (dirty and 0xc6L != 0L) {
            this.refreshLayout.setVisibility(errorVisibility)
        }
        if (dirty and 0x96L != 0L) {
            this.shiftLayout.setVisibility(emptyVisibility)
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces every pending bit with 0x80; executeBindings treats that bit as "recompute
     * everything".
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Example: the holder notifies field id 569, which sets 0x20. In executeBindings, only the
     * 0xfe and 0xa6 checks match, so only closeLayout and the two report tiles are updated. An
     * unknown id on slot 1 returns false and sets nothing.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return markFlagDirty(fieldId)
            }
            1 -> {
                when (fieldId) {
                    0 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    317 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    390 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    569 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    389 -> synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    else -> return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 runs every block that depends on the view model but not the fixed 0x80 block.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (617 == variableId) {
            mViewModel = variable as ReportsViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            this.notifyPropertyChanged(617)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * value is lateinit; executeBindings assigns it before attaching the listener, and a click
     * before that throws UninitializedPropertyAccessException.
     */
    class LongReportClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            this.value.showGaltatraDialog(view, ReportOperation.LONG_REPORT)
        }
    }

    /**
     * Calls ReportsViewModel.openReports with the clicked view; value is not read.
     */
    class OpenReportsClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            ReportsViewModel.openReports(view)
        }
    }

    class GoodsReportClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            value.onGoodsReportClick(view)
        }
    }

    /**
     * Calls ReportsViewModel.openUserProfile with the clicked view; value is not read.
     */
    class UserProfileClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            ReportsViewModel.openUserProfile(view)
        }
    }

    /**
     * Navigates through the clicked view's NavController, which throws IllegalStateException
     * outside a NavHost.
     */
    class StatisticsNavigationClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_statisticsFragment)
        }
    }

    class XReportClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            this.value.onXReportClick(view)
        }
    }

    /**
     * Navigates to the print dialog through the view's NavController; value is not read.
     */
    class PrintFdDialogClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_printFdDialog)
        }
    }

    /**
     * Uses the same view model call as LongReportClickListener, but with the short report
     * operation.
     */
    class ShortReportClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            this.value.showGaltatraDialog(view, ReportOperation.SHORT_REPORT)
        }
    }

    class IntroductionPaymentClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            this.value.onIntroductionPaymentClick(view)
        }
    }

    class OpenSessionClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            value.onOpenSessionClick(view)
        }
    }

    /**
     * Navigates to the open-shift dialog through the view's NavController; value is not read.
     */
    class OpenShiftDialogClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            view.findNavController().navigate(R.id.action_reportsFragment_to_openShiftDialog)
        }
    }

    class NotRealizedClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            this.value.onNotRealizedClick(view)
        }
    }

    class CloseShiftClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            value.closeShift(view)
        }
    }

    class OfdStatusClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            value.onOfdStatusClick(view)
        }
    }

    class CloseClickListener : View.OnClickListener {
        lateinit var value: ReportsViewModel

        override fun onClick(view: View) {
            value.onCloseClick(view)
        }
    }
}
