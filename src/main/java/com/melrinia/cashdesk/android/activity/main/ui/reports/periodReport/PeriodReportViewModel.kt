/*
 * Holds state for the period report screen. PeriodReportState carries the chosen period,
 * resultLiveData signals a result, and reportText carries the report text. formatTime renders a
 * receipt's time as its fiscal time when present, otherwise its last change time, using the given
 * format.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.context.UserContext

import app.repository.ReceiptsRepository

import app.periodreport.PeriodReportState
import java.text.SimpleDateFormat
import java.util.Date

class PeriodReportViewModel(
        private val context: Context,
        val userContext: UserContext,
        val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {

    val period = PeriodReportState()

    val resultLiveData: MutableLiveData<Event<Any>> = MutableLiveData()
    val reportText: MutableLiveData<Event<String>> = MutableLiveData()

    /** A receipt's time on the report: its fiscal time when it has one, else its last change. */
    fun formatTime(fiscalTime: Long?, changed: Long, format: SimpleDateFormat): String =
        format.format(Date(fiscalTime ?: changed))
}
