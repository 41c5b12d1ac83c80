/*
 * Pairs a dashboard report with a list of payment statistics; either may be null.
 */
package com.melrinia.cashdesk.android.core.dashboard.report

data class PremiumDashboard(
    val report: PremiumDashboardReport?,
    val paymentStatistics: List<PaymentStatistic>?
)
