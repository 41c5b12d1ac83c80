/*
 * Every field has a default (null, false or an empty HashSet), so an empty instance can be created
 * and its var fields filled in later.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.enums.AgentTagManual
import com.melrinia.cashdesk.android.core.enums.CorrRegReasonManual
import com.melrinia.cashdesk.android.core.enums.OperatingModeManual
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem

/**
 * Being a data class with vars, equals and hashCode change when any field is reassigned, so avoid
 * mutating instances kept as hash keys.
 */
data class KkmRegistrationInfo(
    var registartionNumber: String? = null,
    var inn: String? = null,
    var cashier: String? = null,
    var taxSystems: Set<TaxSystem> = HashSet(),
    var agentTagManuals: Set<AgentTagManual> = HashSet(),
    var operatingModeManuals: Set<OperatingModeManual> = HashSet(),
    var isGambling: Boolean = false,
    var isLottery: Boolean = false,
    var isExcisable: Boolean = false,
    var reregistrationReason: CorrRegReasonManual? = null
)
