/*
 * Mutable data holder for an agent type, operator details and four phone lists.
 */
package com.melrinia.cashdesk.android.salut.beans

/**
 * Phone lists start as empty mutable lists, not null, so entries can be added directly.
 */
data class Agent(
        var agentType: String? = null,
        var phonesListOperatorTransaction: MutableList<String> = mutableListOf(),
        var phonesListOperatorReceivePayments: MutableList<String> = mutableListOf(),
        var phonesListPaymentAgent: MutableList<String> = mutableListOf(),
        var phonesListProvider: MutableList<String> = mutableListOf(),
        var innOperatorTransaction: String? = null,
        var operationPaymentAgent: String? = null,
        var nameOperatorTransaction: String? = null,
        var addressOperatorTransaction: String? = null
)
