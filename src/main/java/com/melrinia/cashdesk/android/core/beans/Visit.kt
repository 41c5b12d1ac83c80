/*
 * Mutable record of one visit, whose arrival, leaving and stay times default to null.
 */
package com.melrinia.cashdesk.android.core.beans

class Visit(
        var id: Long,
        var organizationMemberId: Long,
        var evneVexId: String,
        var arrivalTime: Long? = null,
        var leavingTime: Long? = null,
        var stayTime: Long? = null
)
