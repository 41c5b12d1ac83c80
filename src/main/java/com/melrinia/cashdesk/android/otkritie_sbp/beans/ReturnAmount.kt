/*
 * An amount with its currency code; both are required non-null values.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

class ReturnAmount (var amount: Long,
                    var currencyCode: String
)
