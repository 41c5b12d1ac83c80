/*
 * Generic envelope: each instance gets a new Header, while body of type T stays null until set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Document<T> {

    var header: Header = Header()
    var body: T? = null

}
