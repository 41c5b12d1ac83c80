/*
 * Maps a provider key to a Russian bank name for display.
 */
package com.melrinia.cashdesk.android.nspk_sbp

internal object NspkUtils {

    fun getProviderDescription(provider: String?) : String{
        return when(provider){
            "alfa" -> "Альфа-Банк"
            "gazprom" -> "Газпромбанк"
            "nspk" -> "НСПК"
            else -> provider ?: ""
        }
    }
}
