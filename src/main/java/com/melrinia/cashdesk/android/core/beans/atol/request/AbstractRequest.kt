package com.melrinia.cashdesk.android.core.beans.atol.request

/**
 * Абстракный рид
 * @param type Тип рида
 */
abstract class AbstractRequest(val type: String? = null)
