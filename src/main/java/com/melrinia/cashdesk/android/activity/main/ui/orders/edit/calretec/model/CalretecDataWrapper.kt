package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chosen nomenclatures keyed by nomenclature id, passed between the selection screens in a Bundle.
 */
@Parcelize
data class CalretecDataWrapper(
    val data: Map<Long, NomenclatureData>
) : Parcelable
