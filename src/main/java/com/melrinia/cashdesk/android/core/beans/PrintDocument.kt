/*
 * Carries what to print: optional plain text, a Base64 image and styled lines, plus an optional
 * card terminal protocol and provider.
 */
package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.enums.CardTerminalProtocol

/**
 * Only cardTerminalProvider is a var, so it alone can be swapped after construction; copy()
 * changes any field.
 */
data class PrintDocument(
    val text: String? = null,
    val imageBase64: String? = null,
    val lines: List<Line> = emptyList(),
    val cardTerminalProtocol: CardTerminalProtocol? = null,
    var cardTerminalProvider: CardTerminalProvider? = null
)
