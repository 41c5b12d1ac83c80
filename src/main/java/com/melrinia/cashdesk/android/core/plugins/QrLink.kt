/*
 * Immutable value pairing a name and a qrcId string with a Long workplace id.
 */
package com.melrinia.cashdesk.android.core.plugins

data class QrLink(
    val name:String
    ,val qrcId:String
    ,val workplaceId:Long
)
