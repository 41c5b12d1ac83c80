package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import app.base.Event
import app.filter.EdoPurchaseOrderItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderType
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

/**
 * Предварительная загрузка данных
 * @property loading флаг загрузки
 * @property ordersLiveData заказы на закупку
 * @property labels список сокращенных названий организаций
 * @property contractors список контрагентов
 * @property edoRepository репозиторий заказов на закупку
 * @property filter фильтр списка заказов на закупку
 * @property userContext данные места торговли
 * @property filterState состояние фильтра
 * @property applicationContext контекст
 * @property errorMessage сообщения об ошибках
 */
internal suspend fun EdoPurchaseOrdersViewModel.loadPurchaseOrders(
    filterType: EdoPurchaseOrdersViewModel.FilterType
) {
    try {
        loading.set(true)
        val training = mutableListOf<EdoPurchaseOrderItemViewModel>()

        // получаем заказы на закупку
        val start = DateUtils.getStartOfTheDay().timeInMillis
        val end = DateUtils.getEndOfTheDay()
        val orders: List<GlobalPurchaseOrderWithConversion> = edoRepository.getOrderList(start, end)
        // An empty result returns before labels, contractors, the list and the sum label are
        // updated, so earlier values stay on screen; the finally block still clears the loading
        // flag.
        if (orders.isNullOrEmpty()) return
        // Labels are fetched only for GLOBAL orders with a provider id; other orders take their
        // short name from the contractors list instead.
        labels = edoRepository.getOrganizationsShortNames(
            orders.filter { it.orderType == GlobalPurchaseOrderType.GLOBAL && it.providerId != null }
                .map { it.providerId!! }.toSet(),
            userContext.currentOrganization!!,
        )
        contractors = edoRepository.getContractors(userContext.currentOrganization!!)

        // Only filtered orders are shown, and a missing or empty name is shown as "—".
        training.addAll(filterAndSort(orders, filterType).map {
            EdoPurchaseOrderItemViewModel(
                it,
                (
                    if (it.orderType != GlobalPurchaseOrderType.GLOBAL)
                        contractors.find { v ->
                            v.id.toString() == it.providerId
                        }?.shortName
                    else
                        labels[it.providerId]
                    )
                    .let { v -> if (v.isNullOrEmpty()) "—" else v })
        })
        ordersLiveData.postValue(training)
        // The sum covers all loaded orders, not just the filtered ones, and a null amount counts
        // as zero.
        var sum = BigDecimal.valueOf(0L)
        orders.forEach {
            sum = sum.add(it.totalAmount ?: BigDecimal.ZERO)
        }
        filterState.label = PriceFormat.formatIntCurrency(sum)

    } catch (e: Exception) {
        // A non-null exception message is shown as is; the string resource is used only when the
        // message is null.
        errorMessage.postValue(
            Event(
                e.message ?: context.getString(R.string.purchase_orders_load_error)
            )
        )
    } finally {
        loading.set(false)
    }
}
