package com.melrinia.cashdesk.android.core.beans.atol.request

/**
 * Реквест на получение данных об обмене с ОФД
 */
class OfdExchangeStatusRequest : AbstractRequest("ofdExchangeStatus")
