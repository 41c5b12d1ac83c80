/*
 * Amount block where totalAmount is nullable, while attributes starts as an empty, non-null
 * container.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class AmountInfo {

    var totalAmount: TotalAmount? = null
    var attributes: Attributes = Attributes()

}
