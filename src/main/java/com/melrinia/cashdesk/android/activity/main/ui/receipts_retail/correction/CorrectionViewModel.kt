package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Event
import app.correction.CorrectionFormState
import app.correction.loadData
import app.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The correction receipt form: the register's FFD version decides which requisites are asked
 * for; continueCorrection stores them on the receipt.
 */
class CorrectionViewModel(
    val context: Context,
    val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val receiptId: Long? = state.get<Long>("receiptId")

    /** Passed as JSON by the receipt screen; without a connected register the 1.05 form is shown. */
    val ffdVersion: FFDVersion =
        state.get<String>("ffdVersion")?.let { gson.fromJson(it, FFDVersion::class.java) } ?: FFDVersion.V_1_05

    /** The correction's receipt type (JSON argument); the form's button colour follows it. */
    val statusType: ReceiptType =
        state.get<String>("receiptType")?.let { gson.fromJson(it, ReceiptType::class.java) } ?: ReceiptType.CORRECTION_SALE

    var receiptContainer: ReceiptContainerEntity? = null

    val formState = CorrectionFormState()

    val receiptLiveData = MutableLiveData<Event<ReceiptContainerEntity>>()
    val correctionResult = MutableLiveData<Event<Any>>()

    /** The date picker opens on today. */
    val year: Int
    val month: Int
    val day: Int

    init {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        viewModelScope.launch { loadData() }
    }
}
