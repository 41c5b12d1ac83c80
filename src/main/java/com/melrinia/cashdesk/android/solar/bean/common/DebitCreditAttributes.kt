/*
 * Holds an Attributes container that starts empty and can be replaced whole.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class DebitCreditAttributes {

    var attributes = Attributes()

}
