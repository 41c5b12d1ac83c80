/*
 * Error record with nullable code, error and description, all three printed by toString.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

data class Error(val code:Long? = null, val error:String? = null, val description:String? = null) {
    override fun toString(): String {
        return "Error(code=$code, error=$error, description=$description)"
    }
}
