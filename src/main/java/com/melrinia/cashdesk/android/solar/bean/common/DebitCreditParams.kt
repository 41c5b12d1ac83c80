/*
 * Holds one Parameters container that starts empty; entries are added through addParameter.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class DebitCreditParams {

    val parameters = Parameters()

}
