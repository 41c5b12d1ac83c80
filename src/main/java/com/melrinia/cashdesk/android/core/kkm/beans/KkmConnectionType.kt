/*
 * Enumerates cash register connection kinds with a lenient lookup by name.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Способ подключения.
 */
enum class KkmConnectionType {

    USB,
    BLUETOOTH,
    SOCKET;

    companion object {
        /**
         * Matches the exact enum name; null or unknown names give USB.
         */
        fun findByName(name: String?): KkmConnectionType {
            return values().firstOrNull { c -> c.name == name } ?: USB
        }
    }
}
