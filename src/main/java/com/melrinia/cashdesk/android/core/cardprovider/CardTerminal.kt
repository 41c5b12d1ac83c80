package com.melrinia.cashdesk.android.core.cardprovider

/**
 * Настройки терминала
 */
class CardTerminal(
        val organizationId: String? = null,
        val evneVexId: String? = null,
        val deviceNumber: String? = null,
        val type: CardTerminalProvider? = null)
