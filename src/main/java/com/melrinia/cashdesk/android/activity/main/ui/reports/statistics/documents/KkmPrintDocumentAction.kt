/*
 * Wraps a KkmInterface as a plain (PrintDocument) -> Unit function, so callers can send a document
 * to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class KkmPrintDocumentAction(
    private val kkm: KkmInterface
) : (PrintDocument) -> Unit {

    override fun invoke(document: PrintDocument) {
        kkm.print(document)
    }

}
