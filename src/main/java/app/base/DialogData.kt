package app.base

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

/**
 * doPositive must be given; doNegative does nothing by default.
 */
data class DialogData(val textTitle: String? = null,
                 val textMessage: String,
                 val textPositiveButton: String? = null,
                 val textNegativeButton: String? = null,
                 val doPositive: () -> Unit,
                 val doNegative: () -> Unit = NoOpAction,
                 val isCancelable: Boolean = true,
                 val receiptType: ReceiptType? = null
)
