package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Box names offered or chosen in the box dialog; scanAction tells the caller to scan after the choice.
 */
@Parcelize
data class ChooseBoxWrapper(
    val boxes: List<String>,
    val scanAction: Boolean
) : Parcelable
