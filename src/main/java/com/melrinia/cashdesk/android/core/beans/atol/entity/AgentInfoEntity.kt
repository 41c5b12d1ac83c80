/*
 * Mutable holder for agent data: a list of agent strings, initially empty, and three nullable
 * nested records.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class AgentInfoEntity(
    var agents: List<String> = ArrayList(),
    var payingAgent: PayingAgent? = null,
    var receivePaymentsOperator: ReceivePaymentsOperator? = null,
    var moneyTransferOperator: MoneyTransferOperator? = null
)
