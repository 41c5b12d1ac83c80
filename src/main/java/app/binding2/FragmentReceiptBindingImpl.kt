/*
 * Binds a ReceiptViewModel to the receipt screen: organization details, receipt lines, payments,
 * history, fiscal data, client fields and discount values. Three observed sources feed it:
 * organizationLive in slot 0, receiptLive in slot 1 and qrState in slot 2. Each change, like
 * setViewState and invalidateAll, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits, recomputes only the blocks whose masks they hit and
 * pushes the results into the views. While handling a receipt it also writes and notifies
 * qrState.showQr and showProgress, and those values then set the discount views' visibility. Two
 * click callbacks toggle content panels through the view model.
 */
package app.binding2

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.format.BindingAdapters
import app.callback.ClickCallback
import app.nav.receipt.ReceiptHistoryItemModel
import app.nav.receipt.ReceiptItemItemModel
import app.nav.receipt.ReceiptPaymentItemModel
import app.nav.receipt.ReceiptViewModel
import app.util.MoneyFormatter
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.BoolPref
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date

/**
 * The base constructor receives the views at the listed slots; slots 38 to 52 are located through
 * sViewsWithIds and the rest by mapBindings from the layout.
 */
class FragmentReceiptBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentReceiptBinding(
    bindingComponent, root,
    bindings[6] as TextView,
    bindings[34] as TextView,
    bindings[35] as TextView,
    bindings[28] as ConstraintLayout,
    bindings[49] as ConstraintLayout,
    bindings[48] as ImageSwitcher,
    bindings[31] as TextView,
    bindings[29] as TextView,
    bindings[30] as TextView,
    bindings[25] as TextView,
    bindings[12] as TextView,
    bindings[8] as TextView,
    bindings[3] as TextView,
    bindings[23] as TextView,
    bindings[22] as TextView,
    bindings[24] as TextView,
    bindings[5] as TextView,
    bindings[52] as ConstraintLayout,
    bindings[9] as RecyclerView,
    bindings[18] as TextView,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[20] as TextView,
    bindings[21] as TextView,
    bindings[16] as RecyclerView,
    bindings[27] as TextView,
    bindings[51] as ImageSwitcher,
    bindings[26] as ImageView,
    bindings[37] as RecyclerView,
    bindings[36] as TextView,
    bindings[7] as TextView,
    bindings[32] as TextView,
    bindings[33] as TextView,
    bindings[14] as View,
    bindings[4] as TextView,
    bindings[19] as TextView,
    bindings[15] as TextView,
    bindings[17] as TextView,
    bindings[10] as ConstraintLayout
), ClickCallback.Listener {

    /**
     * 53 is the slot count, one more than slot 52, the highest in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 53, null, sViewsWithIds)
    )

    // Bits 0x01, 0x02 and 0x04 track the organization, the receipt and the QR state,
    // 0x08 the view state and 0x80 a full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * The views in slots 11 and 13 are held here rather than passed to the base class; they
     * receive the total before discount and the discount amount.
     */
    val totalWithoutDiscountTextView: TextView

    val discountAmountTextView: TextView

    /**
     * Created once in init with source ids 1 and 2; both route to onCallbackClick, which tells
     * them apart by that id.
     */
    val mCallback1: ClickCallback?
    val mCallback2: ClickCallback?

    init {
        this.statusText.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.headerLayout.setTag(null)
        this.labelText.setTag(null)
        this.valueText.setTag(null)
        this.amountText.setTag(null)
        this.dateText.setTag(null)
        this.timeText.setTag(null)
        this.codeText.setTag(null)
        this.noteText.setTag(null)
        this.totalText.setTag(null)
        this.balanceText.setTag(null)
        this.feeText.setTag(null)
        this.rateText.setTag(null)
        this.itemsList.setTag(null)
        this.caption.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        this.totalWithoutDiscountTextView = bindings[11] as TextView
        this.totalWithoutDiscountTextView.setTag(null)
        this.discountAmountTextView = bindings[13] as TextView
        this.discountAmountTextView.setTag(null)
        this.detailText.setTag(null)
        this.infoText.setTag(null)
        this.priceText.setTag(null)
        this.taxText.setTag(null)
        this.historyList.setTag(null)
        this.emptyText.setTag(null)
        this.badgeIcon.setTag(null)
        this.actionList.setTag(null)
        this.firstActionText.setTag(null)
        this.secondActionText.setTag(null)
        this.thirdActionText.setTag(null)
        this.fourthActionText.setTag(null)
        this.divider.setTag(null)
        this.footerText.setTag(null)
        this.footerNoteText.setTag(null)
        this.footerAmountText.setTag(null)
        this.footerDateText.setTag(null)
        this.footerLayout.setTag(null)
        setRootTag(root)
        // The callbacks must exist before invalidateAll, because the first pass, with bit 0x80, is
        // the one that attaches them as click listeners.
        this.mCallback1 = ClickCallback(this, 1)
        this.mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Source 1 comes from valueText and toggles imageSwitcher with bodyLayout; source 2 comes from
     * firstActionText and toggles badgeSwitcher with summaryLayout. With no view state a click
     * does nothing, and any other id is ignored.
     */
    override fun onCallbackClick(sourceId: Int, callbackArg: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewState = this.viewState
                viewState?.toggleContent(root.context, badgeSwitcher, summaryLayout)
            }
        } else {
            val viewState = this.viewState
            viewState?.toggleContent(root.context, imageSwitcher, bodyLayout)
        }
    }

    /**
     * True while any bit is set, including the -1 start value before init runs invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Sets 0x80 alone. Every apply mask in executeBindings includes 0x80, so the next pass redoes
     * all blocks and also reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Slots match the registrations made in executeBindings: 0 for organizationLive, 1 for
     * receiptLive and 2 for qrState. An unknown slot returns false, so no rebind is requested.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onOrganizationChanged(fieldId)
            }

            1 -> {
                return onReceiptContainerChanged(fieldId)
            }

            2 -> {
                return onActionTrackerChanged(fieldId)
            }
        }

        return false
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0x01.
     */
    fun onOrganizationChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                return true
            }
        }

        return false
    }

    fun onReceiptContainerChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                return true
            }
        }

        return false
    }

    /**
     * Besides 0x04 for the whole object, property ids 269, 170 and 434 set 0x10, 0x20 and 0x40.
     * Each lands in only one apply mask: 0x9c, the discount title visibility, carries 0x10; 0xac,
     * the discount amount visibility, carries 0x20; 0xcc, the bitmap, carries 0x40. So a change of
     * one property refreshes only its own view.
     */
    private fun onActionTrackerChanged(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }
                return true
            }

            269 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16L
                }
                return true
            }

            170 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32L
                }
                return true
            }

            434 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 64L
                }
                return true
            }
        }

        return false
    }

    /**
     * Accepts only id 617, the same id that setViewState notifies; other ids return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (617 == variableId) {
            setViewState(value as ReceiptViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x08 is in every apply mask except the listener one (0x80), so a new view state
     * recomputes all views while the click listeners stay as they are.
     */
    override fun setViewState(viewState: ReceiptViewModel?) {
        this.viewState = viewState
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }

    /**
     * Masks: 0x89 covers the organization, 0x8a the receipt, 0xfc qrState, 0x88 the fixed
     * visibilities and 0x80 alone the listeners. The flags are copied and zeroed under the lock
     * first, so bits set during this pass, such as those from the qrState notifications below,
     * trigger another pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewState: ReceiptViewModel? = this.viewState
        // These defaults stand whenever a block does not run or the view state is null: texts stay
        // null and visibilities stay VISIBLE.
        var taxSystemDescription: String? = null
        var totalText: String? = null
        var transactionIdText: String? = null
        var discountAmountText: String? = null
        var shiftNumberText: String? = null
        var fiscalSign: String? = null
        var receiptTypeDescription: String? = null
        var totalWithoutDiscountText: String? = null
        var paymentAddress: String? = null
        var payments: List<ReceiptPaymentItemModel>? = null
        var itemModels: List<ReceiptItemItemModel>? = null
        var orderNumberVisibility = 0
        var historyItems: List<ReceiptHistoryItemModel>? = null
        var organizationName: String? = null
        var kkmText: String? = null
        var transactionIdVisibility = View.VISIBLE
        var clientNameVisibility = View.VISIBLE
        var qrBitmap: Bitmap? = null
        var physicalAddress: String? = null
        var physicalAddressVisibility = View.VISIBLE
        var organizationInnText: String? = null
        var discountTitleText: String? = null
        var discountTitleVisibility = View.VISIBLE
        var clientName: String? = null
        var fiscalDriveNumber: String? = null
        var orderNumberText: String? = null
        var fiscalDateText: String? = null
        var discountAmountVisibility = View.VISIBLE
        var clientVisibility = View.VISIBLE
        var fiscalDocumentNumber: String? = null
        var internalSessionText: String? = null
        var clientAddress: String? = null
        var cashierFio: String? = null
        var errorText: String? = null
        var errorVisibility = View.VISIBLE
        var paymentAddressVisibility = View.VISIBLE
        var clientAddressVisibility = View.VISIBLE
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0x89L) != 0L) {
                // Registering even a null LiveData in slot 0 drops the previous observer, so an
                // earlier view state's organization stops reaching this binding.
                val organizationLive = viewState?.organizationLive
                updateLiveDataRegistration(0, organizationLive)
                val organization = organizationLive?.value
                organizationName = organization?.name
                if (viewState != null) {
                    // The text is a fixed prefix plus the INN. A null organization shows "-", and
                    // a null view state leaves the text null.
                    organizationInnText = if (organization != null) {
                        "\u0418\u041d\u041d " + organization.inn
                    } else {
                        "-"
                    }
                }
            }
            if ((dirtyFlags and 0x8aL) != 0L) {
                val receiptLive = viewState?.receiptLive
                // Receipt emissions arrive as onFieldChange(1, …) and set bit 0x02, which reruns
                // this block and its apply block.
                updateLiveDataRegistration(1, receiptLive)
                val container = receiptLive?.value
                var hasFiscalError = false
                if (viewState != null) {
                    // Every value down to the end of this if depends on viewState being non-null;
                    // without it they keep their defaults, and hasFiscalError stays false.
                    transactionIdVisibility = if (container?.transactionInfo != null) View.VISIBLE else View.GONE
                    totalText = if (container != null) MoneyFormatter.formatMoney(container.receipt.total) else ""
                    val receiptPayments = container?.receipt?.payments
                    // Each payment map entry becomes one ReceiptPaymentItemModel built from its
                    // key and value, in the map's iteration order; a null or empty map gives an
                    // empty list.
                    payments = if (container != null && receiptPayments != null && receiptPayments.isNotEmpty()) {
                        receiptPayments.map { entry -> ReceiptPaymentItemModel(entry.key, entry.value) }
                    } else {
                        emptyList()
                    }
                    // A fixed prefix plus the transaction id. With no transactionInfo the text is
                    // empty, and transactionIdVisibility hides the view.
                    transactionIdText = if (container != null && container.transactionInfo != null) {
                        "\u041d\u043e\u043c\u0435\u0440 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 " +
                                container.transactionInfo!!.transactionId
                    } else {
                        ""
                    }
                    // Items form one level of nesting: items without parentUid become rows, and
                    // each row gets the items whose parentUid equals its uid. For example, A (uid
                    // 1), B (parent 1) and C (uid 3) give row A with [B] and row C with []. An
                    // item whose parentUid matches no top-level uid appears in no row.
                    itemModels = if (container != null && container.receipt.items.isNotEmpty()) {
                        val parentItems = container.receipt.items.filter { it.parentUid == null }
                        val childItems = container.receipt.items.filter { it.parentUid != null }
                        parentItems.map { item ->
                            val children = childItems.filter { item.uid == it.parentUid }
                            // The print feature preference is read once per top-level item and
                            // passed into that row's model.
                            val printFeature = viewState.userContext.getBooleanProperty(BoolPref.PRINT_FEATURE)
                            ReceiptItemItemModel(item, printFeature, children)
                        }
                    } else {
                        emptyList()
                    }
                    discountTitleText = ""
                    if (container != null) {
                        // The difference is totalWithoutDiscount minus total, with a null total
                        // counted as zero. For example, 100 before and 90 after gives 10 and
                        // signum 1, so the title uses receipt_item_sale; 100 and 110 gives -10 and
                        // uses the other fixed label.
                        val difference = MathUtils.subtract(
                            container.receipt.totalWithoutDiscount(),
                            container.receipt.total ?: BigDecimal.ZERO
                        )
                        val compareResult = difference.signum()
                        val qrState = viewState.qrState
                        // A zero difference hides the discount title; any other value,
                        // positive or negative, shows it.
                        if (compareResult == 0) {
                            // Notifying 269 reaches onActionTrackerChanged and sets 0x10. The 0x9c
                            // part below reads showQr back as the title's visibility, in this pass
                            // when qrState or the view state is also dirty, and otherwise in the
                            // pass that the new bit starts.
                            qrState.showQr = false
                            qrState.notifyPropertyChanged(269)
                        } else {
                            qrState.showQr = true
                            qrState.notifyPropertyChanged(269)
                            val context = viewState.context
                            val template = context.getString(R.string.receipt_history_discount_on_items)
                            // The template takes one label: receipt_item_sale for a positive
                            // difference, and a fixed string for a negative one.
                            discountTitleText = String.format(
                                template,
                                if (difference.signum() == 1) context.getString(R.string.receipt_item_sale)
                                else "\u041d\u0430\u0434\u0431\u0430\u0432\u043a\u0430"
                            )
                        }
                    }
                    // The same difference is computed again; showProgress and property 170 mirror
                    // the showQr step but govern the amount view. The amount shown is the absolute
                    // value, so 100 before and 110 after shows 10.
                    discountAmountText = ""
                    if (container != null) {
                        val difference = MathUtils.subtract(
                            container.receipt.totalWithoutDiscount(),
                            container.receipt.total ?: BigDecimal.ZERO
                        )
                        val compareResult = difference.signum()
                        val qrState = viewState.qrState
                        if (compareResult == 0) {
                            qrState.showProgress = false
                            qrState.notifyPropertyChanged(170)
                        } else {
                            qrState.showProgress = true
                            qrState.notifyPropertyChanged(170)
                            discountAmountText = PriceFormat.format(difference.abs())
                        }
                    }
                    // The fiscal drive number, document number and sign each fall back to "-" when
                    // the container, obvimexInfo or fiscalInfo is missing.
                    fiscalDriveNumber = container?.obvimexInfo?.fiscalInfo?.fn ?: "-"
                    fiscalDocumentNumber = container?.obvimexInfo?.fiscalInfo?.fd ?: "-"
                    physicalAddressVisibility = if (container?.receipt?.client?.physicalAddress != null) View.VISIBLE else View.GONE
                    // With obvimex info present the shown error is its own error field,
                    // which may be null; without it the receipt is treated as rejected and the
                    // text depends on whether the payment was returned.
                    errorText = if (container != null) {
                        if (container.obvimexInfo != null) {
                            container.obvimexInfo?.error
                        } else {
                            val returnedPayment = container.returnedPaymentForRejected
                            val context = viewState.context
                            if (returnedPayment) {
                                context.getString(R.string.reject_receipt_status_desc_return_pay).replace("\n", " ")
                            } else {
                                context.getString(R.string.reject_receipt_status_desc)
                            }
                        }
                    } else {
                        ""
                    }
                    // Date treats ts as epoch milliseconds, and the result is formatted in the
                    // device's default date-time style; a missing ts shows "-".
                    fiscalDateText = if (container != null && container.obvimexInfo?.fiscalInfo?.ts != null) {
                        DateFormat.getDateTimeInstance().format(Date(container.obvimexInfo?.fiscalInfo?.ts!!))
                    } else {
                        "-"
                    }
                    // A fixed prefix plus the shift number, or plus "-" when obvimexInfo or its
                    // shiftNumber is null; without a container the whole text is "-".
                    shiftNumberText = "-"
                    if (container != null) {
                        shiftNumberText = "\u0421\u043c\u0435\u043d\u0430 \u2116" +
                                (container.obvimexInfo?.shiftNumber ?: "-")
                    }
                    kkmText = "-"
                    // The model and serial number are joined by a space only when obvimexInfo
                    // exists; otherwise the text stays "-".
                    if (container != null && container.obvimexInfo != null) {
                        val model = container.obvimexInfo?.deviceVendorInfo?.model
                        val serialNumber = container.obvimexInfo?.deviceVendorInfo?.sn
                        kkmText = "$model $serialNumber"
                    }
                    clientVisibility = if (container?.receipt?.client != null) View.VISIBLE else View.GONE
                    // Built like the shift text: a fixed prefix plus internalSession or "-", and
                    // "-" alone with no container.
                    internalSessionText = "-"
                    if (container != null) {
                        internalSessionText =
                            "\u0412\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u044f\u044f \u0441\u043c\u0435\u043d\u0430 \u2116" +
                                    (container.internalSession ?: "-")
                    }
                    // A missing obvimex info counts as an error; with info present only a
                    // FAIL status does, and a null container never does.
                    hasFiscalError = if (container != null) {
                        if (container.obvimexInfo != null) {
                            container.obvimexInfo?.status == OperationStatus.FAIL
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                    clientNameVisibility = if (container?.receipt?.client?.name != null) View.VISIBLE else View.GONE
                    fiscalSign = container?.obvimexInfo?.fiscalInfo?.fp ?: "-"
                    paymentAddressVisibility = if (container?.receipt?.paymentAddress != null) View.VISIBLE else View.GONE
                    // A fixed prefix plus the order number, or an empty text when there is none;
                    // the view's visibility comes separately from
                    // AppSettings.objectEmptyVisibility below.
                    orderNumberText = if (container != null && container.receipt.orderNumber != null) {
                        "\u041d\u043e\u043c\u0435\u0440 \u0437\u0430\u043a\u0430\u0437\u0430 \u2116" +
                                container.receipt.orderNumber
                    } else {
                        ""
                    }
                    clientAddressVisibility = if (container?.receipt?.client?.address != null) View.VISIBLE else View.GONE
                }
                dirtyFlags = dirtyFlags or if (hasFiscalError) 2048L else 1024L
                // From here the values are read even with a null view state; a null container then
                // makes each of them null.
                val receipt = container?.receipt
                cashierFio = container?.cashierFio
                val receiptHistory = container?.receiptHistory
                // The error view follows hasFiscalError, so when obvimexInfo exists its error text
                // is shown only for a FAIL status.
                errorVisibility = if (hasFiscalError) View.VISIBLE else View.GONE
                val client = receipt?.client
                val receiptType = receipt?.type
                val totalWithoutDiscount = receipt?.totalWithoutDiscount()
                paymentAddress = receipt?.paymentAddress
                val taxSystem = receipt?.taxSystem
                val orderNumber = receipt?.orderNumber
                if (viewState != null) {
                    // History items are built only when there is a view state; a null or empty
                    // history gives an empty list.
                    historyItems = if (receiptHistory != null && receiptHistory.isNotEmpty()) {
                        receiptHistory.map { ReceiptHistoryItemModel(it) }
                    } else {
                        emptyList()
                    }
                }
                clientAddress = client?.address
                physicalAddress = client?.physicalAddress
                clientName = client?.name
                receiptTypeDescription = receiptType?.description
                totalWithoutDiscountText = PriceFormat.formatIntCurrency(totalWithoutDiscount)
                orderNumberVisibility = AppSettings.objectEmptyVisibility(orderNumber)
                taxSystemDescription = taxSystem?.description
            }
            // Runs for a qrState change, a new view state or a full rebind. A receipt-only change
            // (0x02) skips it, leaving the discount visibilities to the pass that the qrState
            // notifications start.
            if ((dirtyFlags and 0xfcL) != 0L) {
                val qrState = viewState?.qrState
                // Registering in slot 2 routes qrState property changes to onActionTrackerChanged.
                updateRegistration(2, qrState)
                // The bitmap is read only under 0xcc (0x04, 0x08, 0x40, 0x80); a null qrState
                // sends null to bindBitmap.
                qrBitmap = if ((dirtyFlags and 0xccL) != 0L && qrState != null) qrState.qrBitmap else null
                if ((dirtyFlags and 0xacL) != 0L) {
                    val showProgress = qrState?.showProgress ?: false
                    dirtyFlags = dirtyFlags or if (showProgress) 131072L else 65536L
                    // showProgress true shows the discount amount; false, or a missing qrState,
                    // hides it.
                    discountAmountVisibility = if (!showProgress) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x9cL) != 0L) {
                    val showQr = qrState?.showQr ?: false
                    dirtyFlags = dirtyFlags or if (showQr) 2097152L else 1048576L
                    // showQr true shows the discount title; false, or a missing qrState, hides it.
                    discountTitleVisibility = if (showQr) View.VISIBLE else View.GONE
                }
            }
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            dirtyFlags = dirtyFlags or 0x40100L
        }
        if ((dirtyFlags and 0x200L) != 0L && viewState != null) {
            val receiptLive = viewState.receiptLive
            if (receiptLive.value?.receipt?.type != ReceiptType.ENTRY_CASH) {
                receiptLive.value?.receipt?.type
            }
        }
        if ((dirtyFlags and 0x80000L) != 0L && viewState != null) {
            viewState.receiptLive.value?.status
        }
        var qrHintVisibility = 0
        var actionsVisibility = 0
        // Whenever the view state or a full rebind is applied, emptyText, divider and footerLayout
        // are set to 8, which is View.GONE; no other value is ever computed for them.
        if ((dirtyFlags and 0x88L) != 0L) {
            dirtyFlags = dirtyFlags or 0x4000L
            dirtyFlags = dirtyFlags or 0x1000L
            qrHintVisibility = 8
            actionsVisibility = 8
        }
        // Views receive values by position, so view names and values differ: timeText gets the
        // discount title, codeText the error, historyList the payments and actionList the history
        // items. Follow the argument, not the view name, when changing one.
        if ((dirtyFlags and 0x8aL) != 0L) {
            this.statusText.setVisibility(orderNumberVisibility)
            TextViewBindingAdapter.setText(this.statusText, orderNumberText)
            this.titleText.setVisibility(physicalAddressVisibility)
            this.subtitleText.setVisibility(physicalAddressVisibility)
            TextViewBindingAdapter.setText(this.subtitleText, physicalAddress)
            this.headerLayout.setVisibility(clientVisibility)
            this.labelText.setVisibility(clientNameVisibility)
            TextViewBindingAdapter.setText(this.labelText, clientName)
            this.amountText.setVisibility(clientNameVisibility)
            TextViewBindingAdapter.setText(this.dateText, fiscalDateText)
            TextViewBindingAdapter.setText(this.timeText, discountTitleText)
            TextViewBindingAdapter.setText(this.codeText, errorText)
            this.codeText.setVisibility(errorVisibility)
            TextViewBindingAdapter.setText(this.noteText, cashierFio)
            TextViewBindingAdapter.setText(this.totalText, fiscalDocumentNumber)
            TextViewBindingAdapter.setText(this.balanceText, fiscalDriveNumber)
            TextViewBindingAdapter.setText(this.feeText, fiscalSign)
            TextViewBindingAdapter.setText(this.rateText, internalSessionText)
            // All three lists go through bindItems with no item callbacks and the same fixed
            // remaining arguments.
            BindingAdapters.bindItems(this.itemsList, itemModels, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(this.caption, kkmText)
            TextViewBindingAdapter.setText(this.totalWithoutDiscountTextView, totalWithoutDiscountText)
            TextViewBindingAdapter.setText(this.discountAmountTextView, discountAmountText)
            this.priceText.setVisibility(paymentAddressVisibility)
            TextViewBindingAdapter.setText(this.taxText, paymentAddress)
            this.taxText.setVisibility(paymentAddressVisibility)
            BindingAdapters.bindItems(this.historyList, payments, null, null, false, false, null, null)
            BindingAdapters.bindItems(this.actionList, historyItems, null, null, false, false, null, null)
            TextViewBindingAdapter.setText(this.secondActionText, receiptTypeDescription)
            this.thirdActionText.setVisibility(clientAddressVisibility)
            this.fourthActionText.setVisibility(clientAddressVisibility)
            TextViewBindingAdapter.setText(this.fourthActionText, clientAddress)
            TextViewBindingAdapter.setText(this.footerText, shiftNumberText)
            TextViewBindingAdapter.setText(this.footerNoteText, taxSystemDescription)
            TextViewBindingAdapter.setText(this.footerAmountText, totalText)
            TextViewBindingAdapter.setText(this.footerDateText, transactionIdText)
            this.footerDateText.setVisibility(transactionIdVisibility)
        }
        // The click callbacks never change after init, so they are attached only on a full rebind,
        // and later passes leave them in place.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.valueText.setOnClickListener(mCallback1)
            this.firstActionText.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x9cL) != 0L) {
            this.timeText.setVisibility(discountTitleVisibility)
        }
        if ((dirtyFlags and 0xacL) != 0L) {
            this.discountAmountTextView.setVisibility(discountAmountVisibility)
        }
        // Organization texts are applied only under 0x89, so a receipt change does not rewrite
        // them.
        if ((dirtyFlags and 0x89L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, organizationInnText)
            TextViewBindingAdapter.setText(this.infoText, organizationName)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            this.emptyText.setVisibility(qrHintVisibility)
            this.divider.setVisibility(actionsVisibility)
            this.footerLayout.setVisibility(actionsVisibility)
        }
        // Applied under the same mask that computed qrBitmap, so the image changes only when the
        // bitmap property, qrState, the view state or a full rebind is dirty.
        if ((dirtyFlags and 0xccL) != 0L) {
            BindingAdapters.bindBitmap(this.badgeIcon, qrBitmap)
        }
    }

    /**
     * Layout ids located by id, mapped to slots 38 to 52; slots 48, 49, 51 and 52 go to the base
     * constructor, and the others are only mapped.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.headerLayout, 38)
            put(R.id.totalTitle, 39)
            put(R.id.totalTitleTextView, 40)
            put(R.id.separatorView, 41)
            put(R.id.kkmTitleTextView, 42)
            put(R.id.taxSystemTitleTextView, 43)
            put(R.id.fiscalDriveNumberTitleTextView, 44)
            put(R.id.fiscalDocumentNumberTitleTextView, 45)
            put(R.id.fiscalSignTitleTextView, 46)
            put(R.id.dateTitleTextView, 47)
            put(R.id.clientImageSwitcher, 48)
            put(R.id.clientContentConstraintLayout, 49)
            put(R.id.receiptHistoryConstraintLayout, 50)
            put(R.id.receiptImageSwitcher, 51)
            put(R.id.itemsContentConstraintLayout, 52)
        }
    }
}
