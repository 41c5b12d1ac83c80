/*
 * Fee list container; fee stays null until assigned, which differs from an empty list.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Fees {

    var fee: MutableList<Fee>? = null

}
