package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import app.base.BaseViewModel
import app.base.Event

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.context.UserContext

import app.repository.ReceiptsRepository

import i6.ReportBuilder

/**
 * Holds the events for building a report over a period of time.
 */
class PeriodReportViewModel(
        private val context: Context,
        private val userContext: UserContext,
        private val receiptsRepository: ReceiptsRepository
) : BaseViewModel() {

    /**
     * One builder is created per view model and reused for each report it produces.
     */
    private val reportBuilder: ReportBuilder = ReportBuilder()

    val loadingEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val reportEvent: MutableLiveData<Event<String>> = MutableLiveData()
}
