/*
 * Plain holder of five nullable Boolean flags, so each flag has three states: null, true or false.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class ItemInfoCheckResult(
    var imcCheckFlag: Boolean? = null,
    var imcCheckResult: Boolean? = null,
    var imcStatusInfo: Boolean? = null,
    var imcEstimatedStatusCorrect: Boolean? = null,
    var ecrStandAloneFlag :Boolean? = null
) {

}
