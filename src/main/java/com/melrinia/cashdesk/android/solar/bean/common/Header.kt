/*
 * Each Header gets a new random UUID messageId and a creation-time messageDate, both fixed;
 * responseParams stays null until set.
 */
package com.melrinia.cashdesk.android.solar.bean.common

import java.util.Date
import java.util.UUID

class Header {
    val protocol: Protocol = Protocol()
    val messageId: String = UUID.randomUUID().toString()
    val messageDate: Date = Date()
    val originator: Originator = Originator()
    var responseParams: ResponseParams? = null
}
