package app.base

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * onPositive must be given; onNegative does nothing by default.
 */
data class DialogData(val title: String? = null,
                 val message: String,
                 val positiveText: String? = null,
                 val negativeText: String? = null,
                 val onPositive: () -> Unit,
                 val onNegative: () -> Unit = NoOpAction,
                 val isCancelable: Boolean = true,
                 val receiptType: ReceiptType? = null
)
