/*
 * Reference to a payment code document by a nullable externalId, null until set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class PaymentCodeDocRef {

    var externalId: String? = null

}
