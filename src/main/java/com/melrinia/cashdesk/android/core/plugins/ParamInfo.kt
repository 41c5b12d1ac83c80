/*
 * Groups a parameter's name, key and value as three immutable strings.
 */
package com.melrinia.cashdesk.android.core.plugins

class ParamInfo(
    val name:String
    ,val key:String
    ,val value:String
)
