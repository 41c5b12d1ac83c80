/*
 * Holds an Identifiers container that starts empty and can be replaced whole.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class OrigOperatorRef {

    var identifiers = Identifiers()

}
