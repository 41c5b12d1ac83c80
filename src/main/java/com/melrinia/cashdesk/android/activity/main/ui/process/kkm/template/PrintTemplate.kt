/*
 * Holds a receipt template's optional header and footer text and its pictures, all null by
 * default.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture

data class PrintTemplate(
    var header: String? = null,
    var footer: String? = null,
    var pictures: List<ReceiptTemplatePicture>? = null,
)
